package view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import game.core.ModelFactory;
import game.level.BallSegment;
import ui.PopupActions;

/**
 * One segment of a stack in 3D, with the blots the ball left on it.
 */
public class SegmentView {
    final ModelInstance instance;
    private final BallSegment segment;
    private final StackView stack;
    private float offset;
    private final Array<ModelInstance> blots = new Array<ModelInstance>();
    private final Array<Matrix4> blotPlaces = new Array<Matrix4>();

    SegmentView(StackView stack, BallSegment segment) {
        this.stack = stack;
        this.segment = segment;
        offset = segment.getOffset();
        instance = ModelFactory.createModel(segment.getPieceId());
        setTint(segment.getCurrentTint());
    }

    public void setTint(Color tint) {
        instance.materials.get(0).set(ColorAttribute.createDiffuse(tint));
    }

    public void move(float delta) {
        offset += delta;
        stack.update();
    }

    /**
     * The ball hit the segment: a blot of the segment's blot colour stays where it hit.
     */
    public void addBlot() {
        // The oldest of six blots makes room, so a long bounce does not pile them up.
        if (blots.size == 6) {
            PopupActions.instances.removeValue(blots.removeIndex(0), true);
            blotPlaces.removeIndex(0);
        }
        ModelInstance blot = ModelFactory.createBlot(segment.getBlotTint(), MathUtils.random(359), blots.size);
        blots.add(blot);
        blotPlaces.add(new Matrix4(instance.transform).inv().mul(blot.transform));
    }

    void place(float position, float rotation, float fade) {
        float middle = segment.getRadius() / 2f;
        // A fading segment flies outwards from the tower.
        instance.transform.setToTranslation(0, position, 0).rotate(Vector3.Y, rotation + offset + middle)
                .translate(0, 0, fade * 1.5f).rotate(Vector3.Y, -middle);
        for (int i = 0; i < blots.size; i++) {
            blots.get(i).transform.set(instance.transform).mul(blotPlaces.get(i));
        }
    }

    void setOpacity(float opacity) {
        instance.materials.get(0).set(new BlendingAttribute(opacity));
        for (ModelInstance blot : blots) {
            blot.materials.get(0).set(new BlendingAttribute(opacity));
        }
    }

    void show(boolean shown) {
        if (shown) {
            PopupActions.instances.add(instance);
        } else {
            PopupActions.instances.removeValue(instance, true);
            for (ModelInstance blot : blots) PopupActions.instances.removeValue(blot, true);
        }
    }
}
