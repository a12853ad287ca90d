package game.level;

/**
 * Tells what lies under the ball on a stack. The ball stands at angle 0 of the world, so on a
 * stack turned by r it is over the stack's own angle -r; a segment covers its offset up to its
 * offset plus its radius, in degrees.
 */
public class ActionPicker {
    private BallSegment hitSegment;

    /**
     * "FALL" over a gap, "BUR" over a deadly segment, "HIT" over a plain one.
     */
    public String pickAction(BallStack stack) {
        hitSegment = null;
        for (BallSegment segment : stack.getSegments()) {
            float angle = ((-stack.getRotation() - segment.getOffset()) % 360f + 360f) % 360f;
            if (angle < segment.getRadius()) {
                hitSegment = segment;
                return segment.isDeadly() ? "BUR" : "HIT";
            }
        }
        return "FALL";
    }

    public BallSegment getHitSegment() {
        return hitSegment;
    }
}
