/*
 * Describes one piece of a stack: its offset, radius, tints, texture, deadly and removable flags,
 * and an optional SegmentView. A moving segment oscillates: move advances a timer and shifts both
 * the view and the stored offset until one period has passed, then reverses direction. Tint
 * changes reach the view only when one is attached, while move and addBlot need a view to be set.
 */
package game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class BallSegment {
    private float offset;
    private float speed;
    private float radius;
    private float frequency;
    private float timer;
    private boolean direction;
    private boolean moving;
    private Color tint;
    private Color blotTint;
    private Texture texture;
    private boolean deadly;
    private boolean removable;
    private String pieceId;
    private view.SegmentView view;

    /**
     * Returns the scheme's segment color when one is set, otherwise the blot tint, never the
     * value from setTint; getCurrentTint returns that.
     */
    public Color getBlotTint() {
        Color custom = ColorScheme.getInstance().getSegmentColor();

        if (custom == null) {
            return blotTint;
        } else {
            return custom;
        }
    }

    public void setTint(Color tint) {
        this.tint = tint;
        if (view != null) {
            view.setTint(tint);
        }
    }

    /**
     * The period is 1/|frequency|, so frequency 2 gives 0.5. Within the period each step moves by
     * speed*dt*frequency, signed by direction, so a negative frequency reverses the sense of
     * motion. On the step that crosses the period, the timer resets and the direction flips with
     * no movement that frame. With frequency 0 the period is infinite, the delta is 0 and the
     * direction never flips.
     */
    public void move(float dt) {
        timer += dt;
        float t = 1 / Math.abs(frequency);

        if (timer <= t) {
            float delta = (direction ? 1 : -1) * speed * dt * frequency;
            view.move(delta);
            // The offset is kept in step with the view, so getOffset reflects the same accumulated
            // movement that was sent to it.
            shift(delta);
        } else {
            timer = 0;
            direction = !direction;
        }
    }

    public void addBlot() {
        view.addBlot();
    }

    public void shift(float delta) {
        offset += delta;
    }

    public float getRadius() {
        return radius;
    }

    public Color getCurrentTint() {
        return tint;
    }

    public String getPieceId() {
        return pieceId;
    }

    public float getOffset() {
        return offset;
    }

    public Texture getTexture() {
        return texture;
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isDeadly() {
        return deadly;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setDeadly(boolean deadly) {
        this.deadly = deadly;
    }

    public void setBlotTint(Color tint) {
        this.blotTint = tint;
    }

    public void setPieceId(String pieceId) {
        this.pieceId = pieceId;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setView(view.SegmentView view) {
        this.view = view;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }
}
