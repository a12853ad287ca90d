package buttons;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * One checked button at a time, chosen by its index as well.
 */
public class ButtonGroup extends com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<Button> {
    public void setCheckedIndex(int index) {
        getButtons().get(index).setChecked(true);
    }
}
