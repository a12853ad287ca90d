/*
 * Holds the ball's height, appear timer, colors, model and style, and pushes changes to a BallView
 * when one is attached. The per-frame update adds a physics impulse to the height and sends it,
 * with a speed factor, to the view. reset rebuilds the view's model from the stored model, style
 * and colors at the current height. setColors and setHeight check the view for null, but
 * accumulate, reset and stretch need a view already set.
 */
package game.level;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.math.Vector3;

public class BallPresenter {
    public view.BallView ballView;
    private float height;
    private float timer;
    private Color ballColor;
    private Color tailColor;
    private String model;
    private String style;

    /**
     * The impulse is computed even when there is no view; height is clamped at 0, so the ball
     * never drops below its start height.
     */
    public void update(float dt, boolean fallDown) {
        float force = game.core.Physics.impulse(dt, fallDown);

        if (ballView == null) {
            return;
        }
        height += force;
        if (height < 0) {
            height = 0;
        }
        float speedMod = game.core.Physics.normalize(dt);
        ballView.setHeight(height, speedMod, fallDown);
    }

    /**
     * Appear progress runs from 0 to 1 over the first 0.032 time units. For example, one call with
     * dt 0.016 leaves the timer at 0.016 and sets progress 0.5. Past 0.032 the view is no longer
     * updated, and the timer is never cleared here.
     */
    public void accumulate(float dt) {
        timer += dt;
        if (timer <= 0.032f) {
            float count = timer / 0.032f;
            ballView.setAppearProgress(count);
        }
    }

    public void reset() {
        view.BallTransform ballConfig = new view.BallTransform();
        // The ball is placed at the stored height, with z fixed at 0.75 and unit scale.
        ballConfig.position = new Vector3(0, height, 0.75f);
        ballConfig.scale = new Vector3(1, 1, 1);

        view.BallColors colorSet = new view.BallColors();
        colorSet.ballColor = getBallColor();
        colorSet.tailColor = getTailColor();

        view.BallModel ball = new view.BallModel(getModel(), ballConfig, colorSet);

        ballView.load(ball, getStyle());
    }

    public void setColors(Color color, Color tailColor, boolean force) {
        ballColor = color;
        this.tailColor = tailColor;
        if (ballView != null) {
            ballView.setColors(color, tailColor, force);
        }
    }

    public void setHeight(float newHeight) {
        this.height = newHeight;
        if (ballView != null) {
            // A direct height set uses speed factor 1 and passes true in the fall-direction
            // position that update fills with fallDown.
            ballView.setHeight(newHeight, 1.0f, true);
        }
    }

    public void stretch() {
        ballView.stretch();
    }

    public Color getBallColor() {
        return ballColor;
    }

    public Color getTailColor() {
        return tailColor;
    }

    public String getModel() {
        return model;
    }

    public float getHeight() {
        return height;
    }

    public String getStyle() {
        return style;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
