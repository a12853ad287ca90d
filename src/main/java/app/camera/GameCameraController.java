/*
 * Camera input controller that keeps touch input flowing but disables camera motion. Drag
 * processing, zoom and the tap, pan and pinch gestures all do nothing. A touch-down still runs the
 * default handling after the tap flag step.
 */
package app.camera;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.utils.CameraInputController;

import ui.PopupActions;

import com.badlogic.gdx.math.Vector2;

public class GameCameraController extends CameraInputController {
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Unless taps are blocked, every touch flags a tap for the level before normal handling.
        if(!game.core.Tuning.tapsBlocked) {
            PopupActions.tapped = true;
        }
        return super.touchDown(screenX, screenY, pointer, button);
    }

    /**
     * Gesture listener whose tap, pan and pinch overrides all return false. Those gestures neither
     * move the camera nor count as handled.
     */
    static protected class CameraScrollListener extends CameraInputController.CameraGestureListener {
        @Override
        public boolean tap (float x, float y, int count, int button) {
            return false;
        }

        @Override
        public boolean pan (float x, float y, float deltaX, float deltaY) {
            return false;
        }

        @Override
        public boolean pinch (Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
            return false;
        }
    }

    public GameCameraController(Camera camera) {
        super(new CameraScrollListener(), camera);
    }

    @Override
    protected boolean process(float deltaX, float deltaY, int button) {
        return true;
    }

    @Override
    public boolean zoom(float amount) {
        return false;
    }
}
