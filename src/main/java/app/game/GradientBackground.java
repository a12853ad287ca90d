/*
 * Draws a background rectangle with a four-corner gradient, tilted by -30 degrees about the x
 * axis. setColors and createRenderer must both run before render. Each render recomputes the
 * corner colours from the given ratio, then draws one filled rect with the camera's combined
 * projection.
 */
package app.game;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.math.MathUtils;

public class GradientBackground {
    private ShapeRenderer renderer;

    /**
     * Only blendedColors is allocated here. sourceColors stays null until setColors, and any
     * length other than 4 needs at least 8 entries or indexing fails.
     */
    private Color[] sourceColors, blendedColors = new Color[4];

    private Color blendColor(Color color1, Color color2, float ratio) {
        float r = MathUtils.lerp(color1.r, color2.r, ratio);
        float g = MathUtils.lerp(color1.g, color2.g, ratio);
        float b = MathUtils.lerp(color1.b, color2.b, ratio);

        return new Color(r, g, b, 1.0f);
    }

    // Four colours are used as they are; otherwise each corner blends a pair of the given colours.
    private void updateColors(float ratio) {
        if(sourceColors.length == 4) {
            System.arraycopy(sourceColors, 0, blendedColors, 0, 4);
        }else {
            // With 8 colours, ratio 0 picks indices 0, 2, 4 and 6, and ratio 1 picks 1, 3, 5 and
            // 7. At 0.5 each corner is the midpoint of its pair. Alpha is always 1.
            blendedColors[0] = blendColor(sourceColors[0], sourceColors[1], ratio);
            blendedColors[1] = blendColor(sourceColors[2], sourceColors[3], ratio);
            blendedColors[2] = blendColor(sourceColors[4], sourceColors[5], ratio);
            blendedColors[3] = blendColor(sourceColors[6], sourceColors[7], ratio);
        }
    }

    public void createRenderer(){
        renderer = new ShapeRenderer();
        // The rotation is set once, on the renderer's transform, so every rect drawn later is
        // tilted.
        renderer.rotate(1, 0, 0, -30);
    }

    public void render(Camera camera, float ratio){
        updateColors(ratio);
        renderer.setProjectionMatrix(camera.combined);
        renderer.setColor(Color.BLACK);
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        // The 5 by 7 rect spans x from -2.5 to 2.5 and y from -3.75 to 3.25. Corner colours follow
        // ShapeRenderer's order: bottom-left, bottom-right, top-right, top-left.
        renderer.rect(-2.5f, -3.75f, 5f, 7f, blendedColors[0], blendedColors[1], blendedColors[2], blendedColors[3]);
        renderer.end();
    }

    public void setColors(Color[] colors) {
        this.sourceColors = colors;
    }
}
