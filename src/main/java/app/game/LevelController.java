package app.game;

import game.core.ConfigStore;
import game.core.ModelFactory;

import game.level.BallStack;

import com.badlogic.gdx.graphics.Color;
import com.midenor.stacksmash.config.BallInfo;

import java.util.List;

import ui.PopupActions;

import animation.BallAnimator;

import view.StackView;
import view.BallView;

import services.ServiceLocator;

/**
 * Bridges level events to the screen's callbacks; start, score and game over pass straight
 * through.
 */
public class LevelController implements GameEventListener {

    public interface GameCallbacks {
        void loadNextLevel();
        void gameOver(float stability);
        void updateScore(int score, float stability);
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
        for(BallStack bs : (List<BallStack>) levelController.getBalls()) {
            // Only the last stack gets a base, sized by the total stack count; every other stack
            // is advanced.
            if(i == levelController.getBalls().size() - 1) {
                new BallAnimator(new StackView(bs)).attachBase(ModelFactory.createBase(Color.valueOf(levelController.getSkin().tube), levelController.getBalls().size()));
            }else{
                new BallAnimator(new StackView(bs)).advance();
            }
            ++i;
        }
    }

    public void applyBallInfo(int ballId) {
        BallInfo info = ConfigStore.getBall(ballId);
        level.setBallInfo(info);
        // A placeholder view is set only when none exists, so an existing view is kept.
        if(level.getPresenter().ballView == null) {
            BallView viewHolder = new BallView(null, null);
            level.getPresenter().ballView = viewHolder;
        }
    }

    /**
     * Unpauses before notifying, so the level is running when resumeGame fires.
     */
    public void resumeLevel() {
        level.setPaused(false);
        callbacks.resumeGame();
    }

    @Override
    public void showAd() {
        ((PopupActions) ServiceLocator.getInstance().get(PopupActions.class)).showAdNow();
    }

    /**
     * The argument goes straight to setPaused: true pauses the level.
     */
    public void setInputEnabled(boolean paused) {
        level.setPaused(paused);
    }

    @Override
    public void gameOver(float stability) {
        callbacks.gameOver(stability);
    }

    @Override
    public void startLevel() {
        callbacks.startLevel();
    }

    @Override
    public void updateScore(int score, float stability) {
        callbacks.updateScore(score, stability);
    }
}
