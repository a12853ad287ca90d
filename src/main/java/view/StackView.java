package view;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import game.level.BallSegment;
import game.level.BallStack;

/**
 * A stack in 3D: its segments turned by the stack's rotation and raised to its position; hidden
 * until shown, and fading away once the ball has passed it.
 */
public class StackView {
    private final Array<SegmentView> segments = new Array<SegmentView>();
    private ModelInstance base;
    private float position;
    private float rotation;
    private float fade;
    private boolean shown;

    public StackView(BallStack stack) {
        for (BallSegment segment : stack.getSegments()) {
            SegmentView view = new SegmentView(this, segment);
            segment.setView(view);
            segments.add(view);
        }
        stack.setView(this);
        position = stack.getPosition();
        rotation = stack.getRotation();
    }

    public void show(float position, float rotation) {
        this.position = position;
        this.rotation = rotation;
        if (!shown) {
            for (SegmentView segment : segments) segment.show(true);
            shown = true;
        }
        update();
    }

    public void rotate(float angle) {
        rotation += angle;
        update();
    }

    public void setPosition(float position) {
        this.position = position;
        update();
    }

    /**
     * The ball has passed: the segments can now turn see-through.
     */
    public void finish() {
        for (SegmentView segment : segments) segment.setOpacity(1f);
    }

    /**
     * Progress from 0 to 1: the segments fly out and fade; near the end they are taken away.
     */
    public void setFade(float progress) {
        fade = progress;
        for (SegmentView segment : segments) {
            segment.setOpacity(1f - progress);
            if (progress > 0.95f) segment.show(false);
        }
        update();
    }

    public void setBase(ModelInstance base) {
        this.base = base;
    }

    public void update() {
        for (SegmentView segment : segments) segment.place(position, rotation, fade);
        // The tower's base turns with its bottom stack.
        if (base != null) base.transform.setToTranslation(0, -4.2f, 0).rotate(Vector3.Y, rotation);
    }
}
