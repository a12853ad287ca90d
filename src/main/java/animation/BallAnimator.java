package animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;

import view.StackView;

/**
 * Sets a stack's view in motion where its stack stands.
 */
public class BallAnimator {
    private final StackView view;

    public BallAnimator(StackView view) {
        this.view = view;
    }

    public void advance() {
        view.update();
    }

    /**
     * The bottom stack also carries the tower's base.
     */
    public void attachBase(ModelInstance base) {
        view.setBase(base);
        advance();
    }
}
