/*
 * Runs the game as a libGDX application. create loads assets and the save, sets up the camera,
 * lights, background, particles and the five popups, registers itself with ServiceLocator, then
 * builds the saved level and opens the start popup. Each frame, render advances the level and
 * draws the background, the shared instances list, the tube, the particles and then the popup
 * stage on top. instances is the draw list that the ball and segment views add to and remove from.
 * restart and showAdNow rebuild through buildLevel and reopen the start popup, and pause saves.
 */
package ui;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.midenor.stacksmash.ui.popups.presenter.AddCoinsPresenter;
import com.midenor.stacksmash.ui.popups.presenter.BuyPresenter;
import com.midenor.stacksmash.ui.popups.presenter.GameOverPresenter;
import com.midenor.stacksmash.ui.popups.presenter.ShopPresenter;
import com.midenor.stacksmash.ui.popups.presenter.StartPresenter;
import com.telteren.engine.ui.mvp.presenter.PresenterPopupManager;

import app.assets.AssetStore;
import app.camera.GameCameraController;
import app.game.GradientBackground;
import app.game.LevelController;
import app.game.ParticleManager;
import app.resources.GameAssets;
import app.resources.ScreenScale;
import game.core.LevelBuilder;
import game.core.SaveData;
import game.core.Tuning;
import model.GameData;
import popups.PopupManager;
import services.PlatformServices;
import services.ServiceLocator;
import game.level.ActionPicker;
import game.level.ColorScheme;

/**
 * The game: loads the assets, builds the saved level, draws it with its popups every frame and
 * moves on to the next level or back to the start.
 */
public class PopupActions extends ApplicationAdapter {
    /**
     * The model instances drawn each frame.
     */
    public static final Array<ModelInstance> instances = new Array<ModelInstance>();
    public static ModelInstance tube;
    /**
     * Set by a tap on the game, consumed by the level when it starts a turn.
     */
    public static boolean tapped;
    /**
     * Levels a lap, as the start popup counts them.
     */
    public static final int LAP_LEVELS = 50;

    private PerspectiveCamera camera;
    Stage stage;
    private ModelBatch modelBatch;
    private Environment environment;
    private GradientBackground background;
    private ParticleManager particles;
    PopupManager popupManager;
    game.level.LevelController level;
    private final GameData data = new GameData();

    @Override
    public void create() {
        // Assets and the save are loaded before buildLevel, which reads the saved level, lap and
        // ball and the loaded skin.
        GameAssets.INSTANCE.load(new AssetStore());
        GameAssets.INSTANCE.loadModels();
        GameAssets.INSTANCE.loadSounds();
        SaveData.instance.load();

        camera = new PerspectiveCamera(30, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(0, 4.8125f, 8.3f);
        camera.lookAt(0, -0.6f, 0);
        camera.near = 0.1f;
        camera.far = 100f;
        camera.update();
        stage = new Stage(new ScreenViewport());
        // The stage is first in the multiplexer, so popups see each touch before the camera
        // controller, which gets only the events the stage does not handle.
        Gdx.input.setInputProcessor(new InputMultiplexer(stage, new GameCameraController(camera)));

        modelBatch = new ModelBatch();
        environment = new Environment();
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.6f, 0.6f, 0.6f, 1f));
        environment.add(new DirectionalLight().set(0.6f, 0.6f, 0.6f, -0.3f, -1f, -0.5f));
        background = new GradientBackground();
        background.createRenderer();
        particles = new ParticleManager();
        particles.load(camera);

        // The manager is the stage's first actor; addPopup adds each presenter's view group after
        // it, so those groups are drawn above it.
        popupManager = new PopupManager();
        stage.addActor(popupManager);
        // Each presenter is handed to the manager, which is asked for it by class later through
        // openPopup, closePopup and getPresenter.
        addPopup(new StartPresenter(null, popupManager));
        addPopup(new ShopPresenter(null, popupManager));
        addPopup(new BuyPresenter(null, popupManager));
        addPopup(new AddCoinsPresenter(null, popupManager));
        addPopup(new GameOverPresenter(null, popupManager));
        // Lets code holding no reference reach this object with
        // ServiceLocator.get(PopupActions.class).
        ServiceLocator.getInstance().register(this);

        // Built before the start popup opens, since the popup is handed the data that buildLevel
        // fills.
        buildLevel();
        popupManager.openPopup(StartPresenter.class, data);
    }

    private void addPopup(PresenterPopupManager<?, ?> presenter) {
        popupManager.addPresenter(presenter);
        stage.addActor(presenter.getViewerGroup());
    }

    /**
     * Builds the saved level and joins it to the particles, the start popup and the saved ball.
     */
    private void buildLevel() {
        // Emptying the shared draw list drops the previous level's models; the new level's views
        // add their own.
        instances.clear();
        // A tap left over from the previous level must not start a turn in this one.
        tapped = false;
        level = LevelBuilder.build(SaveData.instance.level, 0, camera);
        ColorScheme.getInstance().setSkin(level.getSkin());
        level.setActionPicker(new ActionPicker());
        level.setParticles(particles);
        LevelController controller = new LevelController(level, popupManager.getPresenter(StartPresenter.class));
        level.setListener(controller);
        data.skin = GameAssets.INSTANCE.skin;
        data.level = SaveData.instance.level;
        data.lap = SaveData.instance.lap;
        // Counts levels across laps: level 7 in lap 2 gives 7 + 2 * 50 = 107.
        data.levelIndex = SaveData.instance.level + SaveData.instance.lap * LAP_LEVELS;
        data.levelController = controller;
        controller.applyBallInfo(SaveData.instance.ball);
    }

    /**
     * After game over: the same level again, from the start popup.
     */
    public void restart() {
        // Only the score is reset; level and lap stay, so the same level is built again.
        SaveData.instance.setScore(0);
        popupManager.closePopup(StartPresenter.class);
        buildLevel();
        popupManager.openPopup(StartPresenter.class, data);
    }

    /**
     * After a cleared level: an interstitial where there is an adapter, then the next level.
     */
    public void showAdNow() {
        // Without an adapter, as on the desktop, the level advances with no ad.
        if (PlatformServices.adapter != null) {
            PlatformServices.adapter.showInterstitial();
        }
        // A lap holds levels 0 to 49: from 48 the next is 49, and from 49 it wraps to 0 and the
        // lap goes up by one.
        if (SaveData.instance.level + 1 < LAP_LEVELS) {
            SaveData.instance.setLevel(SaveData.instance.level + 1);
        } else {
            SaveData.instance.setLevel(0);
            SaveData.instance.setLap(SaveData.instance.lap + 1);
        }
        popupManager.closePopup(StartPresenter.class);
        buildLevel();
        popupManager.openPopup(StartPresenter.class, data);
        // Unlike restart, the start presenter is also told to move on to the next level.
        popupManager.getPresenter(StartPresenter.class).loadNextLevel();
    }

    /**
     * On the desktop a reward video counts as watched at once.
     */
    public void watchAd() {
        rewardVideoCompleted();
    }

    /**
     * Credits a watched reward video to the popup that offered it.
     */
    public void rewardVideoCompleted() {
        // Checked in this order: if both popups are open only the add-coins popup is credited, and
        // if neither is the reward is dropped.
        if (popupManager.isOpen(AddCoinsPresenter.class)) {
            popupManager.getPresenter(AddCoinsPresenter.class).afterWatchAd();
        } else if (popupManager.isOpen(GameOverPresenter.class)) {
            popupManager.getPresenter(GameOverPresenter.class).afterWatchAd();
        }
    }

    @Override
    public void render() {
        // The level steps forward before drawing, so the frame shows its new state.
        level.update();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        camera.update();
        background.setColors(level.getColors());
        background.render(camera, level.getProgress());
        modelBatch.begin(camera);
        modelBatch.render(instances, environment);
        if (tube != null) {
            modelBatch.render(tube, environment);
        }
        particles.render(modelBatch, environment);
        modelBatch.end();
        // The stage acts and draws after the 3D batch, so popups appear over the scene.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        // Only the sizes change here; the camera.update in render applies them to the projection.
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        ScreenScale.updateScreenMetrics();
        Tuning.refreshScale();
    }

    /**
     * Everything is saved when the game goes to the background or closes.
     */
    @Override
    public void pause() {
        SaveData.instance.save();
    }

    @Override
    public void dispose() {
        particles.disposeEffects();
        modelBatch.dispose();
        stage.dispose();
        GameAssets.INSTANCE.dispose();
    }
}
