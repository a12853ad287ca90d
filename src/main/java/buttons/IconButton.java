package buttons;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import math.Interpolations;

/**
 * A button of a skin style that shrinks to its press scale while pressed and can pop in.
 */
public class IconButton extends Button {
    private float pressScale = 1f;

    public IconButton(Skin skin, String styleName) {
        super(skin, styleName);
        setTransform(true);
    }

    public void setPressScale(float pressScale) {
        this.pressScale = pressScale;
    }

    /**
     * Grows from nothing to full size after the delay.
     */
    public void animateIn(float delay) {
        clearActions();
        setScale(0f);
        addAction(Actions.sequence(Actions.delay(delay), Actions.scaleTo(1f, 1f, 0.3f, Interpolations.scaleInterpolation)));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        // The press scale waits until the pop-in has ended.
        if (!hasActions()) setScale(isPressed() ? pressScale : 1f);
    }
}
