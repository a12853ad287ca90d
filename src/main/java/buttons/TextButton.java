/*
 * A text button that is always transformed, so its press scale takes effect. Its centre and scale
 * are recomputed every frame.
 */
package buttons;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A text button that shrinks to its press scale while pressed.
 */
public class TextButton extends com.badlogic.gdx.scenes.scene2d.ui.TextButton {
    private float pressScale = 1f;

    public TextButton(String text, Skin skin, String styleName) {
        super(text, skin, styleName);
        setTransform(true);
    }

    public void setPressScale(float pressScale) {
        this.pressScale = pressScale;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        // Unlike IconButton, this overwrites any running scale action every frame.
        setScale(isPressed() ? pressScale : 1f);
    }
}
