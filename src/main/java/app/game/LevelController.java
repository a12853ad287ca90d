/*
 * Adapter between a game-level controller and the app. It implements the level event interface by
 * forwarding score, game-over and start events to GameCallbacks. It also exposes pause, resume and
 * ball selection. The constructor sets up an animator for each of the level's stacks right away.
 */
package app.game;

import game.core.ConfigStore;
import game.core.ModelFactory;

import game.level.BallStack;

import com.badlogic.gdx.graphics.Color;
import com.midenor.stacksmash.config.BallInfo;

import ui.PopupActions;

import animation.BallAnimator;

import view.StackView;
import view.BallView;

import services.ServiceLocator;

public class LevelController implements GameEventListener {

    /**
     * App-side receiver for level events; each forwarded event maps to one method here.
     */
    public interface GameCallbacks {
        void loadNextLevel();
        void gameOver(float progress);
        void updateScore(int score, float progress);
        void startLevel();
        void resumeGame();
    }

    private game.level.LevelController level;
    private GameCallbacks callbacks;

    public LevelController(game.level.LevelController level, GameCallbacks callbacks) {
        this.level = level;
        this.callbacks = callbacks;

        initTubes(level);
    }

    private void initTubes(game.level.LevelController levelController) {
        int i = 0;
        for(BallStack stack : levelController.getStacks()) {
            // Every stack except the last only gets a new animator with advance called. The last
            // stack gets the base model, coloured from the skin's tube colour and sized by the
            // stack count. The animators are not kept here.
            if(i == levelController.getStacks().size() - 1) {
                new BallAnimator(new StackView(stack)).attachBase(ModelFactory.createBase(Color.valueOf(levelController.getSkin().tube), levelController.getStacks().size()));
            }else{
                new BallAnimator(new StackView(stack)).advance();
            }
            ++i;
        }
    }

    public void applyBallInfo(int ballId) {
        BallInfo info = ConfigStore.getBall(ballId);
        level.setBallInfo(info);
        // A placeholder ball view is created only when the presenter has none, so an existing view
        // survives ball changes.
        if(level.getPresenter().ballView == null) {
            level.getPresenter().ballView = new BallView(null, null);
        }
    }

    /**
     * Unpauses the level first, then tells the app to resume.
     */
    public void resumeLevel() {
        level.setPaused(false);
        callbacks.resumeGame();
    }

    @Override
    public void showAd() {
        // Ad requests go to the PopupActions service, so one must be registered in the service
        // locator before this runs.
        ServiceLocator.getInstance().get(PopupActions.class).showAdNow();
    }

    public void setPaused(boolean paused) {
        level.setPaused(paused);
    }

    @Override
    public void gameOver(float progress) {
        callbacks.gameOver(progress);
    }

    @Override
    public void startLevel() {
        callbacks.startLevel();
    }

    @Override
    public void updateScore(int score, float progress) {
        callbacks.updateScore(score, progress);
    }
}
