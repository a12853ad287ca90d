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
    private boolean visible;
    private Color tint;
    private Color defaultTint;
    private Texture texture;
    private boolean grounded;
    private boolean removable;
    private String label;
    private view.SegmentView view;

    /**
     * Returns the scheme's segment color when one is set, otherwise the default tint, never the
     * value from setTint; getCurrentTint returns that.
     */
    public Color getTint() {
        Color custom = ColorScheme.getInstance().getSegmentColor();

        if (custom == null) {
            return defaultTint;
        } else {
            return custom;
        }
    }

    public void setTint(Color tint) {
        // The tint is stored even without a view.
        this.tint = tint;
        if (view != null) {
            view.setTint(tint);
        }
    }

    /**
     * Moves one way for 1 / |frequency| s, then reverses, e.g. frequency 2 gives 0.5 s per leg.
     * The reversing frame itself has no movement. A negative frequency flips the direction. A zero
     * frequency gives an infinite leg and a zero delta, so the segment never moves.
     */
    public void move(float dt) {
        timer += dt;
        float t = 1 / Math.abs(frequency);

        if (timer <= t) {
            float delta = (direction ? 1 : -1) * speed * dt * frequency;
            // View and offset take the same delta, so offset matches what is drawn.
            view.move(delta);
            shift(delta);
        } else {
            timer = 0;
            direction = !direction;
        }
    }

    public void release() {
        view.release();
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

    public String getLabel() {
        return label;
    }

    public float getOffset() {
        return offset;
    }

    public Texture getTexture() {
        return texture;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isGrounded() {
        return grounded;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setGrounded(boolean grounded) {
        this.grounded = grounded;
    }

    public void setDefaultTint(Color tint) {
        this.defaultTint = tint;
    }

    public void setLabel(String label) {
        this.label = label;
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
