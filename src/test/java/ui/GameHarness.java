package ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Timer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;

import game.core.SaveData;
import game.core.Tuning;
import game.level.BallSegment;
import game.level.BallStack;

/**
 * Runs the game on libGDX's headless backend: a 540 by 960 screen, a GL that compiles every
 * shader, a touch that the test holds and lets go, sounds that count their plays, and preferences
 * in a file of target/.
 */
class GameHarness {
    static final File PREFS = new File("target/test-prefs.xml");
    static int plays;
    static boolean touched;
    PopupActions game;

    GameHarness() {
        // The test runs the frames itself, so the backend runs no loop of its own; the game takes
        // it for the desktop.
        new HeadlessApplication(new com.badlogic.gdx.ApplicationAdapter() {}, null) {
            protected void mainLoop() {}

            public ApplicationType getType() { return ApplicationType.Desktop; }
        };
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class }, (proxy, method, args) -> {
            // Shaders compile and link, objects get the name 1, limits are generous; nothing is drawn.
            if (method.getName().matches("glGet(Shader|Program)iv")) {
                ((IntBuffer) args[2]).put(0, (Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
            } else if (method.getName().equals("glGetIntegerv")) {
                ((IntBuffer) args[1]).put(0, 4096);
            }
            Class<?> type = method.getReturnType();
            return type == int.class ? (method.getName().equals("glGetError") ? 0 : 1) : type == boolean.class ? false : type == float.class ? 0f : type == String.class ? "" : null;
        });
        Gdx.graphics = new MockGraphics() {
            public int getWidth() { return 540; }
            public int getHeight() { return 960; }
            public float getDeltaTime() { return 1 / 60f; }
        };
        Gdx.input = new MockInput() {
            InputProcessor processor;
            public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
            public InputProcessor getInputProcessor() { return processor; }
            public boolean isTouched() { return touched; }
        };
        Gdx.audio = new MockAudio() {
            public Sound newSound(FileHandle file) {
                return new MockSound() {
                    public long play(float volume, float pitch, float pan) { return ++plays; }
                };
            }
        };
        Timer.instance().clear();
        touched = false;
        Tuning.tapsBlocked = false;
        SaveData.prefs = prefs();
        game = new PopupActions();
        game.create();
        // A second for the start screen's buttons to pop in.
        frames(60);
    }

    /**
     * The saved preferences as a new start of the game reads them.
     */
    static Preferences prefs() {
        return new HeadlessPreferences(new FileHandle(PREFS));
    }

    static void clearPrefs() {
        PREFS.delete();
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            ((HeadlessApplication) Gdx.app).executeRunnables();
            game.render();
        }
    }

    /**
     * Frames for the given real time, so that the popups' timers run out.
     */
    void wait(float seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            frames(1);
            Thread.sleep(10);
        }
        frames(1);
    }

    /**
     * A touch at the screen point, as the player gives it.
     */
    void touch(float x, float y) {
        InputProcessor input = Gdx.input.getInputProcessor();
        input.touchDown((int) x, (int) y, 0, 0);
        input.touchUp((int) x, (int) y, 0, 0);
        frames(1);
    }

    /**
     * A tap on the middle of the named actor.
     */
    void tap(String name) {
        Actor actor = game.stage.getRoot().findActor(name);
        Vector2 point = game.stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        touch(point.x, point.y);
    }

    /**
     * Every stack plain, and the one at the index deadly all round.
     */
    void deadlyStack(int index) {
        List<BallStack> stacks = game.level.getStacks();
        for (int i = 0; i < stacks.size(); i++) {
            for (BallSegment segment : stacks.get(i).getSegments()) {
                segment.setDeadly(i == index);
                // A stack's pieces may leave gaps; the deadly one's first piece covers them.
                if (i == index) segment.setRadius(360);
            }
        }
    }

    /**
     * Holds the touch until the level has run through to game over or to its end.
     */
    void smash() {
        touch(270, 450);
        touched = true;
        for (int i = 0; i < 3000 && !game.popupManager.isOpen(com.midenor.stacksmash.ui.popups.presenter.GameOverPresenter.class) && game.level.getProgress() < 1; i++) frames(1);
        touched = false;
    }
}
