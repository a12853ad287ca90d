package app.game;

/**
 * Level events; progress comes with both score updates and game over.
 */
public interface GameEventListener {
    void updateScore(int score, float progress);
    void gameOver(float progress);
    void startLevel();
    void showAd();
}
