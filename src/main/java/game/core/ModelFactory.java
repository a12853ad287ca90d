/*
 * Creates 3D model instances for the game's visual elements: blots, piece models, shadows, glow
 * trails and the base tube. Each one starts from a shared model in GameAssets, and its material
 * and transform are then adjusted. Blot, shadow and glow are also added to the shared
 * PopupActions.instances list. The tube is stored as the single PopupActions.tube, and piece
 * models are returned without being registered.
 */
package game.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;

import ui.PopupActions;
import app.resources.GameAssets;
import com.badlogic.gdx.math.Vector3;

public abstract class ModelFactory {
    public static ModelInstance createBlot(final Color color, final int angle, final int layer) {
        final Model model = GameAssets.INSTANCE.getBlotModel();
        final ModelInstance instance = new ModelInstance(model);
        // An alpha test of 0.5 drops fragments whose alpha is below half, giving the blot a hard
        // edge.
        final FloatAttribute alphaTest = new FloatAttribute(FloatAttribute.AlphaTest, 0.5f);
        instance.materials.get(0).set(alphaTest);
        instance.materials.get(0).set(ColorAttribute.createDiffuse(color));
        // Height grows by 0.01 per layer; layer 3 gives y 0.04. z is offset by 0.75.
        instance.transform.translate(0, 0.01f + (layer * 0.01f), 0.75f);
        // Rotation is applied after the translation, so the blot turns about its own vertical axis
        // by angle degrees.
        instance.transform.rotate(Vector3.Y, angle);
        // The colour is kept in userData so it can be read back from the instance.
        instance.userData = color;
        // Blot, shadow and glow are registered in PopupActions.instances here. createModel does not
        // register its instance, so the caller must.
        PopupActions.instances.add(instance);
        return instance;
    }

    public static ModelInstance createModel(final String id) {
        // Each call makes a new instance of the shared piece model looked up by id.
        final Model model = GameAssets.INSTANCE.getPieceModel(id);
        return new ModelInstance(model);
    }

    public static ModelInstance createShadow() {
        final Model model = GameAssets.INSTANCE.getShadowModel();
        final ModelInstance shadow = new ModelInstance(model);
        // Raising the shadow by 0.03 places it slightly above the blot's base height.
        shadow.transform.translate(0, 0.03f, 0);
        PopupActions.instances.add(shadow);
        return shadow;
    }

    public static ModelInstance createGlow() {
        final Model model = GameAssets.INSTANCE.getTailModel();
        final ModelInstance glow = new ModelInstance(model);
        // Only the x axis is scaled, by wobbleScale.z. With z at 1.0 the scale currently leaves
        // the glow unchanged.
        glow.transform.scale(Tuning.wobbleScale.z, 1, 1);
        // Standard source-alpha blending makes the glow translucent. The 0.01 alpha test then
        // discards only almost fully transparent fragments.
        final BlendingAttribute blend = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        glow.materials.get(0).set(blend);
        final FloatAttribute alphaTest = new FloatAttribute(FloatAttribute.AlphaTest, 0.01f);
        glow.materials.get(0).set(alphaTest);
        glow.materials.get(0).set(ColorAttribute.createSpecular(new Color(0.75f, 0.75f, 0.75f, 1)));
        glow.materials.get(0).set(new FloatAttribute(FloatAttribute.Shininess, 7));
        PopupActions.instances.add(glow);
        return glow;
    }

    public static ModelInstance createBase(final Color color, final int unit) {
        final Model model = GameAssets.INSTANCE.getTubeModel();
        final ModelInstance instance = new ModelInstance(model);
        instance.materials.get(0).set(ColorAttribute.createDiffuse(color));
        instance.materials.get(0).set(ColorAttribute.createSpecular(Color.BLACK));
        // setTranslation sets the absolute position at y -4.2 rather than adding to the current
        // transform.
        instance.transform.setTranslation(new Vector3(0, -4.2f, 0));
        instance.userData = color;
        // Only one tube is tracked, so each call replaces the previously stored instance.
        PopupActions.tube = instance;
        return instance;
    }
}
