package view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.Vector3;

import app.resources.GameAssets;
import game.core.ModelFactory;
import game.core.Tuning;
import ui.PopupActions;

/**
 * The ball in 3D: the player model, its shadow on the stack and its glow, drawn from
 * PopupActions.instances. The style names the player model's material that takes the ball colour.
 */
public class BallView {
    private ModelInstance ball;
    private ModelInstance glow;
    private ModelInstance shadow;
    private String style;
    private final Vector3 position = new Vector3();
    private final Vector3 scale = new Vector3(1, 1, 1);

    public BallView(ModelInstance ball, ModelInstance glow) {
        this.ball = ball;
        this.glow = glow;
    }

    /**
     * Replaces the shown ball with the given one.
     */
    public void load(BallModel model, String style) {
        PopupActions.instances.removeValue(ball, true);
        PopupActions.instances.removeValue(glow, true);
        PopupActions.instances.removeValue(shadow, true);
        this.style = style;
        ball = new ModelInstance(GameAssets.INSTANCE.getPlayerModel(model.model));
        PopupActions.instances.add(ball);
        shadow = ModelFactory.createShadow();
        shadow.transform.translate(0, 0, model.transform.position.z);
        glow = ModelFactory.createGlow();
        position.set(model.transform.position);
        scale.set(model.transform.scale);
        setColors(model.colors.ballColor, model.colors.tailColor, true);
        setGlow(0f);
    }

    /**
     * Squashed on the stack, stretched as it falls and a little wide as it rises; speedMod is how
     * far the bounce's half has gone, 0 to 1.
     */
    public void setHeight(float height, float speedMod, boolean fallDown) {
        position.y = height;
        if (height < 0.05f) {
            scale.set(Tuning.squashScale);
        } else {
            scale.set(1, 1, 1).lerp(fallDown ? Tuning.stretchScale : Tuning.bounceScale, fallDown ? speedMod : 1 - speedMod);
        }
        setGlow(0f);
    }

    /**
     * At the level's end the ball flattens onto the stack, p going from 0 to 1.
     */
    public void setAppearProgress(float p) {
        scale.set(1, 1, 1).lerp(Tuning.squashScale, p);
        place();
    }

    public void setColors(Color color, Color tailColor, boolean force) {
        if (ball == null) {
            return;
        }
        ball.getMaterial(style).set(ColorAttribute.createDiffuse(color));
        glow.materials.get(0).set(ColorAttribute.createDiffuse(tailColor));
    }

    /**
     * The ball falls freely through the stacks: stretched, with its glow showing.
     */
    public void stretch() {
        scale.set(Tuning.stretchScale);
        setGlow(0.6f);
    }

    private void setGlow(float opacity) {
        // Nothing to show before the first load.
        if (ball == null) {
            return;
        }
        ((BlendingAttribute) glow.materials.get(0).get(BlendingAttribute.Type)).opacity = opacity;
        place();
    }

    private void place() {
        ball.transform.setToTranslation(position).scale(scale.x, scale.y, scale.z);
        glow.transform.setTranslation(position);
    }
}
