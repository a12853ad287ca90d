/*
 * An image button that shrinks around its centre to touchScale while pressed. The scale is set in
 * act every frame, and it only shows when the caller passes transform as true.
 */
package buttons;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A shop item button that shrinks to its touch scale while pressed.
 */
public class SkinButton extends ImageButton {
    /**
     * Starts at 1, so there is no shrink until a scale is set.
     */
    private float touchScale = 1f;

    public SkinButton(Skin skin, String styleName, boolean transform) {
        super(skin, styleName);
        setTransform(transform);
    }

    public void setTouchScale(float touchScale) {
        this.touchScale = touchScale;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The origin is reset every frame, so the scale stays centred after a resize.
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        setScale(isPressed() ? touchScale : 1f);
    }
}
