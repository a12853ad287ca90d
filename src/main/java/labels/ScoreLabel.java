/*
 * Draws the label with the font shader and then puts back the shader the batch had before. This
 * keeps later draws in the same batch unaffected.
 */
package labels;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.resources.ShaderLoader;

/**
 * A label drawn with the font shader.
 */
public class ScoreLabel extends Label {
    public ScoreLabel(CharSequence text, Skin skin, String styleName) {
        super(text, skin, styleName);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        ShaderProgram shader = batch.getShader();
        batch.setShader(ShaderLoader.fontShader);
        super.draw(batch, parentAlpha);
        // Without this restore, every actor drawn after the label would also use the font shader.
        batch.setShader(shader);
    }
}
