/*
 * Runs one level of a ball-and-stack game, advancing a fixed 0.016 step per update call. start
 * stores the stacks, skin and camera and creates the ball presenter; setListener, setActionPicker
 * and setParticles are then needed before update. Each update applies a pending ball reset,
 * reveals the first twelve stacks once and fades stopped stacks. It then either waits to report
 * the end or plays a turn: on a tap the ActionPicker judges the current stack, where "BUR" ends
 * the level and any other result starts a fall that keeps stopping stacks while the screen stays
 * touched. Score, progress and end events go to the GameEventListener.
 */
package game.level;

import ui.PopupActions;

import game.core.Physics;
import game.core.SaveData;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.midenor.stacksmash.config.BallInfo;
import com.midenor.stacksmash.config.SkinInfo;

import com.badlogic.gdx.Gdx;

import java.util.List;

import app.resources.UiAnimations;

import com.badlogic.gdx.math.Vector3;

import app.game.GameEventListener;
import app.game.ParticleManager;

public class LevelController {
    /**
     * Index of the stack the ball is acting on; advanceTurn moves it forward by one.
     */
    private int currentIndex;
    private BallPresenter ballPresenter;

    /**
     * Accumulated angle from advanceTime, kept wrapped; each newly revealed stack starts rotated
     * by it.
     */
    private float wave;
    private List<BallStack> stacks;
    private SkinInfo skin;
    private Color[] bgColors;
    private Camera camera;
    /**
     * Next stack to reveal: prepareBalls shows twelve at once, and advanceBall shows one at a time
     * after that.
     */
    private int nextIndex = 0;
    /**
     * Time spent in the current phase, raised by 0.016 on each unpaused update and reset at every
     * phase change.
     */
    private float turnTimer;
    /**
     * Level length at 0.35 per stack, used to normalize progress.
     */
    private float totalLength;
    /**
     * Alternates the idle bounce between an upward and a downward phase every 0.3 time units.
     */
    private boolean flip;
    private boolean levelEnding;
    private boolean falling;
    /**
     * Set once the level has ended, by a hit or by reaching full progress; update then only waits
     * to report the end.
     */
    private boolean gameOverPending;
    private boolean paused;
    private boolean pendingReset;
    private ActionPicker actionPicker;
    private float progressValue;
    private String lastAction;
    private GameEventListener listener;
    /**
     * Counts the extra stacks passed in one continuous press, and is reset to 0 when the touch is
     * released.
     */
    private int multiplier;
    private int baseScore;
    private boolean tailStarted;
    private boolean initialized;
    private boolean levelStarted;
    private boolean turnActive;
    private ParticleManager particles;

    /**
     * Plays hit effects on a segment: a small rebound during play, or a full rebound from the ball
     * height once the level is ending.
     */
    private void onBallDone(BallSegment segment) {
        UiAnimations.playHitSound();
        particles.setReboundColor(ColorScheme.getInstance().getReboundColor());
        segment.addBlot();
        if (!levelEnding)
            particles.startSmallRebound();
        else
            particles.startRebound(ballPresenter.getHeight());
    }

    /**
     * The saved score grows by baseScore, while the listener is shown baseScore*(multiplier+1).
     * With baseScore 1 and multiplier 2, 1 is saved and 3 is shown. Progress is the last value
     * update computed.
     */
    private void reportScore() {
        SaveData.instance.addScore(baseScore);
        listener.updateScore(baseScore * (multiplier + 1), getProgress());
    }

    /**
     * Only stacks that are animating and not stopped move their moving segments.
     */
    private void updateBalls(float dt) {
        for (BallStack stack : stacks) {
            if (stack.isStopped() || !stack.isAnimating()) {
                continue;
            }

            List<BallSegment> segments = stack.getSegments();

            for (BallSegment segment : segments) {
                if (segment.isMoving()) {
                    segment.move(dt);
                }
            }
        }
    }

    private void advanceTurn() {
        // The current stack is stopped before the index moves on, so later loops skip it;
        // reportScore then uses whatever multiplier is current.
        stacks.get(currentIndex).setStopped(true);
        currentIndex++;
        reportScore();
        UiAnimations.playLifeSound();
    }

    /**
     * Enters the ending state: remaining stacks snap to their rows, the tail stops, and the timer
     * restarts for the end-screen delay.
     */
    private void endLevel() {
        levelEnding = true;
        resetPositions();
        particles.stopTail();
        turnTimer = 0f;
    }

    // eases the camera height towards the target
    private void moveCamera(Camera camera, float target) {
        Vector3 pos = camera.position;
        // Each call covers one hundredth of the remaining distance. From 0 toward 10, y becomes
        // 0.1, then 0.199.
        pos.y = pos.y + (target - pos.y) * 0.01f;
        pos.set(pos);
    }

    private void updateBallStates(float dt) {
        int count = stacks.size();
        for (int i = 0; i < count; ++i) {
            // Stopped stacks that are still animating fade out, and each one's finish runs once,
            // guarded by its done flag.
            if (stacks.get(i).isStopped() && stacks.get(i).isAnimating()) {
                stacks.get(i).fade(dt);
                if (!stacks.get(i).done) {
                    stacks.get(i).finish();
                }
            }
        }
    }

    private void updateDrops(float dt) {
        for (BallStack stack : stacks) {
            if (stack.isAnimating()) {
                // Every animating stack, stopped or not, moves by the same drag step, derived from
                // the time value update passes in.
                float step = Physics.drag(dt);
                stack.moveView(step);
            }
        }
    }

    private void applyColors() {
        // Resets the ball to the skin's colors with a forced view update, and the tail particles
        // to the scheme's tail color.
        ballPresenter.setColors(Color.valueOf(skin.ball), Color.valueOf(skin.tail), true);
        particles.setTailColor(ColorScheme.getInstance().getTailColor());
    }

    private void resetPositions() {
        int index = 0;
        for (BallStack stack : stacks) {
            if (stack.isStopped() || !stack.isAnimating()) {
                index++;
                continue;
            }
            // Each active stack is placed 0.35 per row relative to the current one; with
            // currentIndex 3, stack 5 goes to -0.7. The index also counts skipped stacks, so rows
            // stay aligned.
            float offset = (-index + currentIndex) * 0.35f;
            if (offset == 0) {
                // Zero is replaced by -0.001, which leaves the current stack below 0, the
                // condition the falling branch of update uses to keep dropping it.
                offset = -0.001f;
            }

            stack.setPosition(offset);
            index++;
        }
    }

    private void applyColorPalette() {
        // Only the current stack is recolored.
        BallStack stack = stacks.get(currentIndex);
        Color[] colors = ColorScheme.getInstance().getPalette();
        List<BallSegment> segments = stack.getSegments();

        int idx = 0;

        // the palette wraps around when there are more segments than colors
        for (BallSegment segment : segments) {
            segment.setTint(colors[idx]);
            idx++;
            // For example, 3 colors over 5 segments give the indices 0, 1, 2, 0, 1.
            if (colors.length <= idx) {
                idx = 0;
            }
        }
    }

    private void prepareBalls() {
        // Reveals twelve stacks from nextIndex without changing their offset or rotation, so the
        // list needs at least twelve stacks from there.
        for (int idx = 0; idx < 12; ++idx) {
            BallStack stack = stacks.get(nextIndex);
            stack.rotate(0);
            nextIndex++;
        }
    }

    private void advanceBall() {
        if (nextIndex < stacks.size()) {
            BallStack stack = stacks.get(nextIndex);
            // Reveals the next hidden stack 0.35 per row below the current one, rotated by the
            // current wave, and does nothing once all stacks are revealed.
            float offset = (-nextIndex + currentIndex) * 0.35f;

            stack.setPosition(offset);
            stack.rotate(wave);

            nextIndex++;
        }
    }

    public void setBallInfo(BallInfo ballInfo) {
        ballPresenter.setModel(ballInfo.model);
        ballPresenter.setStyle(ballInfo.style);
        ballPresenter.setColors(Color.valueOf(skin.ball), Color.valueOf(skin.tail), true);
        // The reset itself is deferred to the next update, which reloads the view with this model,
        // style and these colors at height 0.
        pendingReset = true;
    }

    /**
     * Creates a new BallPresenter, so ball info must be set after start.
     */
    public void start(int levelIndex, List<BallStack> stacks, SkinInfo skinInfo, Camera cam) {
        baseScore = 1;
        camera = cam;
        this.stacks = stacks;
        currentIndex = 0;
        skin = skinInfo;
        levelEnding = false;
        gameOverPending = false;
        ballPresenter = new BallPresenter();
        // For example, 40 stacks give a total length of 14.
        totalLength = (stacks.size()) * 0.35f;

        bgColors = new Color[skin.bg.length];
        for (int i = 0; i < bgColors.length; ++i) {
            bgColors[i] = Color.valueOf(skin.bg[i]);
        }
    }

    public void setListener(GameEventListener gameListener) {
        listener = gameListener;
        // Also finishes the last stack through its view, so start must have set the stacks first.
        stacks.get(stacks.size() - 1).finish();
    }

    public void update() {
        // Applied before the pause check, so a ball change shows even while paused.
        if (pendingReset) {
            ballPresenter.setHeight(0f);
            ballPresenter.reset();
            turnTimer = 0f;
            flip = false;
            particles.setTailColor(ColorScheme.getInstance().getTailColor());
            pendingReset = false;
        }

        if (paused) {
            return;
        }
        // Each call counts as a fixed 0.016 step, regardless of real frame time.
        turnTimer += 0.016f;

        if (!initialized) {
            prepareBalls();
            initialized = true;
        }

        // The ball's appear animation advances only while the level is ending.
        if (levelEnding || gameOverPending) {
            ballPresenter.accumulate(0.016f);
        }

        updateBallStates(0.016f);

        if (gameOverPending) {
            // After the end delay, a hit ending reports game over with the fraction of stacks
            // passed; 10 of 40 gives 0.25. A completed level instead waits until 5 time units,
            // then asks for an ad. Either way, update then pauses.
            if (turnTimer > 1.0f) {
                if (levelEnding) {
                    listener.gameOver((float) currentIndex / getStacks().size());
                    paused = true;
                    UiAnimations.playLoseSound();
                } else if (turnTimer > 5.0f) {
                    listener.showAd();
                    paused = true;
                }
            }
        } else {
            // The camera trails the ball height plus a fixed 4.8125.
            moveCamera(camera, getPresenter().getHeight() + 4.8125f);

            // One frame after endLevel the end becomes pending, with a full rebound from the ball
            // height and the timer restarted.
            if (levelEnding) {
                gameOverPending = true;
                turnTimer = 0f;
                particles.startRebound(ballPresenter.getHeight());
            } else {
                updateBalls(0.016f);

                progressValue = 0f;

                if (currentIndex != 0) {
                    // For example, currentIndex 3, stack position -0.2 and 40 stacks give (4*0.35
                    // - 0.2)/14, about 0.086. At index 0 progress stays 0.
                    progressValue = (currentIndex + 1) * 0.35f + stacks.get(currentIndex).getPosition();
                    progressValue /= this.totalLength;
                }

                if (!(progressValue >= 1f)) {
                    // A tap is consumed only when no turn is running, and the first one also tells
                    // the listener the level has started.
                    if (!levelEnding && !turnActive && PopupActions.tapped) {
                        turnActive = true;
                        PopupActions.tapped = false;

                        if (!this.levelStarted) {
                            listener.startLevel();
                            this.levelStarted = true;
                        }

                        ballPresenter.setHeight(0f);
                        lastAction = actionPicker.pickAction(stacks.get(currentIndex));

                        // "BUR" on the tapped stack ends the level at once; any other result
                        // starts a fall and stops the current stack.
                        if (lastAction.equals("BUR")) {
                            endLevel();
                            onBallDone(actionPicker.getHitSegment());
                            return;
                        } else {
                            falling = true;
                            advanceTurn();
                        }
                    }

                    // Idle bounce: when a downward phase ends, the ball lands, the current stack
                    // is judged and hit effects play unless the result is "FALL". When an upward
                    // phase ends, only the fall sound plays.
                    if (!falling) {
                        if (turnTimer > 0.3f) {
                            if (flip) {
                                ballPresenter.setHeight(0f);
                                lastAction = actionPicker.pickAction(stacks.get(currentIndex));
                                if (!lastAction.equals("FALL")) {
                                    onBallDone(actionPicker.getHitSegment());
                                }
                            } else {
                                UiAnimations.playFallSound();
                            }

                            turnTimer = 0f;
                            flip = !flip;
                        } else {
                            // Between flips the presenter gets the phase time and direction, not a
                            // frame delta.
                            ballPresenter.update(turnTimer, flip);
                        }
                    } else {
                        // While the stack is below 0 it keeps dropping, and the tail starts
                        // only once per fall.
                        if (stacks.get(currentIndex).getPosition() < 0f) {
                            updateDrops(turnTimer);
                            ballPresenter.stretch();

                            if (!tailStarted) {
                                particles.startTail();
                                tailStarted = true;
                            }
                        } else {
                            // Once the current stack reaches 0 or above, the next hidden stack is
                            // revealed and the current one is judged, with hit effects unless the
                            // result is "FALL".
                            advanceBall();
                            lastAction = actionPicker.pickAction(stacks.get(currentIndex));

                            if (!lastAction.equals("FALL")) {
                                onBallDone(actionPicker.getHitSegment());
                            }

                            // Holding on "BUR" ends the level. Releasing resets positions and ends
                            // the turn with multiplier 0. Holding on any other result passes to
                            // the next stack with a higher multiplier, except on the last stack.
                            if (Gdx.input.isTouched() && lastAction.equals("BUR")) {
                                endLevel();
                                return;
                            } else {
                                if (!Gdx.input.isTouched()) {
                                    resetPositions();
                                    tailStarted = false;
                                    falling = false;
                                    turnTimer = 0f;
                                    flip = false;
                                    multiplier = 0;

                                    particles.stopTail();
                                    turnActive = false;
                                } else if (currentIndex < stacks.size() - 1) {
                                    multiplier++;
                                    advanceTurn();
                                }
                            }
                        }
                    }

                    // Rotation advances by a full unit per update while the level is in play, not
                    // by the 0.016 step.
                    advanceTime(1);
                } else {
                    // Progress reaching 1 completes the level: the score is reported, the current
                    // stack takes the palette, colors reset and the firework starts.
                    gameOverPending = true;
                    turnTimer = 0f;
                    reportScore();

                    applyColorPalette();
                    applyColors();
                    resetPositions();

                    particles.stopTail();
                    particles.startFirework();

                    UiAnimations.playFireworkSound();
                }
            }
        }
    }

    public void advanceTime(float dt) {
        // wave and each running stack's rotation advance by dt and are wrapped through
        // Physics.wrapAngle.
        wave += dt;
        wave = Physics.wrapAngle(wave);

        for (BallStack stack : stacks) {
            if (!stack.isStopped() && stack.isAnimating()) {
                stack.advance(dt);
            }
        }
    }

    public BallPresenter getPresenter() {
        return ballPresenter;
    }

    public Color[] getColors() {
        return bgColors;
    }

    public float getProgress() {
        return progressValue;
    }

    public List<BallStack> getStacks() {
        return stacks;
    }

    public SkinInfo getSkin() {
        return skin;
    }

    public void setActionPicker(ActionPicker picker) {
        actionPicker = picker;
    }

    public void setParticles(ParticleManager particles) {
        this.particles = particles;
    }

    public void setPaused(boolean value) {
        paused = value;
    }
}
