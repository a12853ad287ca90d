/*
 * Groups one stack's segments with its vertical position, rotation and animation flags, and drives
 * a StackView. The constructor collects the removable segments once. A stack becomes animating on
 * its first rotate call, and fade clears that flag after 0.75 time units. A stopped stack still
 * tracks its position, but moveView no longer moves its view.
 */
package game.level;

import game.core.Physics;

import java.util.ArrayList;
import java.util.List;

public class BallStack {
    private List<BallSegment> segments;
    private List<BallSegment> removableSegments;
    private float position;
    private float rotation;
    private boolean stopped;
    private boolean animating;
    private boolean hasRemovable;
    private view.StackView view;
    private float fadeTimer;
    public float speedScale = 1;
    public boolean done;

    public BallStack(List<BallSegment> segments) {
        this.segments = segments;
        // Filled once from the given list, so later changes to segments are not reflected here.
        removableSegments = new ArrayList();

        for (BallSegment segment : segments) {
            if (segment.isRemovable()) {
                removableSegments.add(segment);
                hasRemovable = true;
            }
        }

        animating = false;
        done = false;
    }

    public void advance(float dt) {
        // The stored rotation is wrapped by Physics.wrapAngle, while the view receives only the
        // unwrapped delta.
        rotation += dt * speedScale;
        rotation = Physics.wrapAngle(rotation);
        view.rotate(dt * speedScale);
    }

    public void moveView(float offset) {
        position += offset;
        if (!stopped) {
            view.setPosition(position);
        }
    }

    public void fade(float dt) {
        fadeTimer += dt;
        if (fadeTimer <= 0.75f) {
            // Fade progress is fadeTimer/0.75, so 0.375 gives 0.5. Once past 0.75 the stack stops
            // animating, and the timer is never reset.
            view.setFade(fadeTimer / 0.75f);
        } else {
            animating = false;
        }
    }

    public void finish() {
        view.finish();
        done = true;
    }

    public void setPosition(float newPosition) {
        position = newPosition;
        if (view != null) {
            view.setPosition(position);
        }
    }

    public void rotate(float angle) {
        rotation += angle;
        // The view is shown at the current position and the summed rotation, so rotate(0) only
        // reveals the stack and marks it animating.
        view.show(position, rotation);
        animating = true;
    }

    public List<BallSegment> getSegments() {
        return segments;
    }

    public float getRotation() {
        return rotation;
    }

    public float getPosition() {
        return position;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setStopped(boolean value) {
        stopped = value;
    }

    public void setRotation(float value) {
        rotation = value;
    }

    public void setView(view.StackView value) {
        view = value;
    }
}
