package app.game;

/**
 * Level events; stability comes with both score updates and game over.
 */
public interface GameEventListener {
    void updateScore(int score, float stability);
    void gameOver(float stability);
    void startLevel();
    void showAd();
}
