/*
 * Loads and holds the game's shared assets through one static instance. load(manager) queues the
 * UI atlas, the sounds and every model on the given AssetStore and blocks until all are loaded. It
 * then builds the Skin from the atlas and a JSON file, adjusts the main font and resizes
 * nine-patches to the screen scale. loadModels and loadSounds must run after load, because they
 * only fetch already loaded assets from that manager into name maps and fields. The getters return
 * null until loadModels has filled them, and dispose releases the skin and the manager.
 */
package app.resources;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.assets.AssetStore;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;

import game.core.ConfigStore;

import java.util.HashMap;
import java.util.Map;

public class GameAssets
{
    /**
     * Created eagerly in the static initializer; other classes such as UiAnimations reach the
     * sounds through it.
     */
    public static GameAssets INSTANCE;
    /**
     * skinDir and atlasFile together form the atlas path skin/ui_1080.txt, used both to queue and
     * to fetch the atlas in load.
     */
    private String skinDir;
    private String atlasFile;
    public Skin skin;
    private TextureAtlas atlas;
    /**
     * Assigned in load; loadModels, loadSounds and dispose dereference it, so they need load to
     * have run first.
     */
    public AssetStore manager;
    /**
     * Filled by loadModels; several keys point at the same Model, for example 45 and 45b both map
     * to piece_03.
     */
    private Map<String, Model> pieceModels;
    private Map<String, Model> playerModels;
    public Sound buttonSound;
    public Sound kickSound;
    public Sound lifeSound;
    public Sound fallSound;
    public Sound fireworkSound;
    public Sound congratulationsSound;
    public Sound loseSound;
    private Model tubeModel;
    private Model blotModel;
    private Model tailModel;
    private Model shadowModel;
    /**
     * Set by both load and loadModels, so true only says that at least one of them has run.
     */
    public boolean loaded;
    
    static {
        GameAssets.INSTANCE = new GameAssets();
    }
    
    public GameAssets() {
        this.skinDir = "skin";
        this.atlasFile = "ui_1080.txt";
        this.pieceModels = new HashMap();
        this.playerModels = new HashMap();
    }
    
    // Scales the font and widens the spacing of the first 256 glyphs; the "0" glyph is also shifted down.
    private void applyFontMetrics(final BitmapFont bitmapFont, final float scale) {
        // Integer positions are turned off so glyphs placed with a fractional scale are not
        // snapped to whole pixels.
        bitmapFont.setUseIntegerPositions(false);
        final BitmapFont.BitmapFontData data = bitmapFont.getData();
        data.setScale(scale);
        // Ids run from the font's first glyph up to 255 within glyph page 0; an exception on
        // lookup is printed and that id is skipped.
        for (int i = data.getFirstGlyph().id; i < 256; ++i) {
            BitmapFont.Glyph glyph = null;
            try {
                glyph = data.glyphs[0][i];
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            if (glyph != null) {
                // Glyph.toString gives the glyph's character, so only the digit zero gets the
                // extra 3 units of y offset.
                if (glyph.toString().equals("0")) {
                    glyph.yoffset += 3;
                }
                // Every present glyph gets 5 more units of advance, widening the spacing; a
                // repeated call adds another 5.
                glyph.xadvance += 5;
                data.setGlyph(glyph.id, glyph);
            }
        }
    }
    
    /**
     * Only queues; nothing is loaded until finishLoading in load. Queues 8 piece, 4 world and 16
     * player models, and each path must match the string used in loadModels exactly.
     */
    private void queuePieceModels() {
        this.manager.queue("models/pieces/piece_03.g3db", Model.class);
        this.manager.queue("models/pieces/piece_04.g3db", Model.class);
        this.manager.queue("models/pieces/piece_06.g3db", Model.class);
        this.manager.queue("models/pieces/piece_13.g3db", Model.class);
        this.manager.queue("models/pieces/m_60.g3db", Model.class);
        this.manager.queue("models/pieces/b_90.g3db", Model.class);
        this.manager.queue("models/pieces/s_60.g3db", Model.class);
        this.manager.queue("models/pieces/v_45.g3db", Model.class);
        this.manager.queue("models/world/tube.g3db", Model.class);
        this.manager.queue("models/world/blot.g3db", Model.class);
        this.manager.queue("models/world/tail.g3db", Model.class);
        this.manager.queue("models/world/shadow.g3db", Model.class);
        this.manager.queue("models/players/ball.g3db", Model.class);
        this.manager.queue("models/players/pool.g3db", Model.class);
        this.manager.queue("models/players/star.g3db", Model.class);
        this.manager.queue("models/players/heart.g3db", Model.class);
        this.manager.queue("models/players/basket.g3db", Model.class);
        this.manager.queue("models/players/beach.g3db", Model.class);
        this.manager.queue("models/players/soft.g3db", Model.class);
        this.manager.queue("models/players/tennis.g3db", Model.class);
        this.manager.queue("models/players/football.g3db", Model.class);
        this.manager.queue("models/players/teapot.g3db", Model.class);
        this.manager.queue("models/players/solid.g3db", Model.class);
        this.manager.queue("models/players/geo.g3db", Model.class);
        this.manager.queue("models/players/hedra.g3db", Model.class);
        this.manager.queue("models/players/gear.g3db", Model.class);
        this.manager.queue("models/players/knot.g3db", Model.class);
        this.manager.queue("models/players/hose.g3db", Model.class);
    }
    
    private void queueSounds() {
        this.manager.queue("sound/button.mp3", Sound.class);
        this.manager.queue("sound/kick.mp3", Sound.class);
        this.manager.queue("sound/life.mp3", Sound.class);
        this.manager.queue("sound/fall.mp3", Sound.class);
        this.manager.queue("sound/firework.mp3", Sound.class);
        this.manager.queue("sound/congratulations.mp3", Sound.class);
        this.manager.queue("sound/lose.mp3", Sound.class);
    }
    
    /**
     * The Skin is created directly rather than through the manager, so it is disposed on its own
     * before the manager; calling this before load fails on the null skin.
     */
    public void dispose() {
        this.skin.dispose();
        this.manager.dispose();
    }
    
    /**
     * Scans the keys and returns the entry whose key equals name, the same result a direct map
     * lookup gives; unknown or null names, and any call before loadModels, return null.
     */
    public Model getPieceModel(final String name) {
        for (final String key : this.pieceModels.keySet()) {
            if (key.equals(name)) {
                return this.pieceModels.get(name);
            }
        }
        return null;
    }
    
    /**
     * Same scan as getPieceModel over the player map, so ball yields the model from
     * models/players/ball.g3db.
     */
    public Model getPlayerModel(final String name) {
        for (final String key : this.playerModels.keySet()) {
            if (key.equals(name)) {
                return this.playerModels.get(name);
            }
        }
        return null;
    }
    
    public Model getTubeModel() {
        return this.tubeModel;
    }
    
    public Model getBlotModel() {
        return this.blotModel;
    }
    
    public Model getTailModel() {
        return this.tailModel;
    }
    
    public Model getShadowModel() {
        return this.shadowModel;
    }
    
    /**
     * Queues the atlas first, then the sounds and models, so one finishLoading call waits for all
     * of them.
     */
    public void load(final AssetStore manager) {
        (this.manager = manager).queue(this.skinDir + "/" + this.atlasFile, TextureAtlas.class);
        this.queueSounds();
        this.queuePieceModels();
        // Blocks until every queued asset is loaded; the atlas fetch below depends on this.
        this.manager.finishLoading();
        ConfigStore.loadConfig();
        // Uses the same skinDir and atlasFile path as the queue call, so the two must change
        // together.
        this.atlas = this.manager.get(this.skinDir + "/" + this.atlasFile);
        this.skin = new Skin();
        // Atlas regions are added before the JSON is read so that drawables and fonts named in it
        // can be resolved from them.
        this.skin.addRegions(this.atlas);
        this.skin.load(Gdx.files.internal("skin/ui_skin.json"));
        // The font name must exist in ui_skin.json; ScreenScale.zoom starts at 1, which leaves the
        // font size unchanged while the glyph spacing still widens.
        this.applyFontMetrics(this.skin.getFont("VanillaExtract112"), ScreenScale.zoom);
        // Runs once both atlas and skin are ready, since it walks the atlas regions and looks each
        // one up in the skin.
        this.scaleNinePatches();
        this.loaded = true;
    }
    
    public void loadModels() {
        // Maps piece names onto the queued files; variants share a file, so 60, 60a60, 60b, 60b60
        // and 60b90 all get piece_04, while 360 gets piece_13.
        this.pieceModels.put("45", manager.getAs("models/pieces/piece_03.g3db", Model.class));
        this.pieceModels.put("45b", manager.getAs("models/pieces/piece_03.g3db", Model.class));
        this.pieceModels.put("45v", manager.getAs("models/pieces/v_45.g3db", Model.class));
        this.pieceModels.put("45vb", manager.getAs("models/pieces/v_45.g3db", Model.class));
        this.pieceModels.put("60s", manager.getAs("models/pieces/s_60.g3db", Model.class));
        this.pieceModels.put("60sb", manager.getAs("models/pieces/s_60.g3db", Model.class));
        this.pieceModels.put("60m", manager.getAs("models/pieces/m_60.g3db", Model.class));
        this.pieceModels.put("60mb", manager.getAs("models/pieces/m_60.g3db", Model.class));
        this.pieceModels.put("90_b", manager.getAs("models/pieces/b_90.g3db", Model.class));
        this.pieceModels.put("90_bb", manager.getAs("models/pieces/b_90.g3db", Model.class));
        this.pieceModels.put("60", manager.getAs("models/pieces/piece_04.g3db", Model.class));
        this.pieceModels.put("60a60", manager.getAs("models/pieces/piece_04.g3db", Model.class));
        this.pieceModels.put("90", manager.getAs("models/pieces/piece_06.g3db", Model.class));
        this.pieceModels.put("60b", manager.getAs("models/pieces/piece_04.g3db", Model.class));
        this.pieceModels.put("60b60", manager.getAs("models/pieces/piece_04.g3db", Model.class));
        this.pieceModels.put("60b90", manager.getAs("models/pieces/piece_04.g3db", Model.class));
        this.pieceModels.put("90b", manager.getAs("models/pieces/piece_06.g3db", Model.class));
        this.pieceModels.put("360", manager.getAs("models/pieces/piece_13.g3db", Model.class));
        this.tubeModel = this.manager.getAs("models/world/tube.g3db", Model.class);
        this.blotModel = this.manager.getAs("models/world/blot.g3db", Model.class);
        this.tailModel = this.manager.getAs("models/world/tail.g3db", Model.class);
        this.shadowModel = this.manager.getAs("models/world/shadow.g3db", Model.class);
        this.playerModels.put("ball", this.manager.getAs("models/players/ball.g3db", Model.class));
        this.playerModels.put("pool", this.manager.getAs("models/players/pool.g3db", Model.class));
        this.playerModels.put("star", this.manager.getAs("models/players/star.g3db", Model.class));
        this.playerModels.put("heart", this.manager.getAs("models/players/heart.g3db", Model.class));
        this.playerModels.put("basket", this.manager.getAs("models/players/basket.g3db", Model.class));
        this.playerModels.put("beach", this.manager.getAs("models/players/beach.g3db", Model.class));
        this.playerModels.put("soft", this.manager.getAs("models/players/soft.g3db", Model.class));
        this.playerModels.put("tennis", this.manager.getAs("models/players/tennis.g3db", Model.class));
        this.playerModels.put("football", this.manager.getAs("models/players/football.g3db", Model.class));
        this.playerModels.put("teapot", this.manager.getAs("models/players/teapot.g3db", Model.class));
        this.playerModels.put("solid", this.manager.getAs("models/players/solid.g3db", Model.class));
        this.playerModels.put("geo", this.manager.getAs("models/players/geo.g3db", Model.class));
        this.playerModels.put("hedra", this.manager.getAs("models/players/hedra.g3db", Model.class));
        this.playerModels.put("gear", this.manager.getAs("models/players/gear.g3db", Model.class));
        this.playerModels.put("knot", this.manager.getAs("models/players/knot.g3db", Model.class));
        this.playerModels.put("hose", this.manager.getAs("models/players/hose.g3db", Model.class));
        this.loaded = true;
    }
    
    /**
     * Copies the seven loaded sounds into public fields; UiAnimations calls play on them without
     * null checks, so this must run before any sound is played.
     */
    public void loadSounds() {
        this.buttonSound = this.manager.get("sound/button.mp3");
        this.kickSound = this.manager.get("sound/kick.mp3");
        this.lifeSound = this.manager.get("sound/life.mp3");
        this.fallSound = this.manager.get("sound/fall.mp3");
        this.fireworkSound = this.manager.get("sound/firework.mp3");
        this.congratulationsSound = this.manager.get("sound/congratulations.mp3");
        this.loseSound = this.manager.get("sound/lose.mp3");
    }
    
    // Resizes every nine-patch drawable of the skin to its atlas region size times the screen scale.
    public void scaleNinePatches() {
        // Returns without work when load has not yet fetched the atlas.
        if (this.atlas == null) {
            return;
        }
        for (final TextureAtlas.AtlasRegion textureRegion : this.atlas.getRegions()) {
            if (this.skin.getDrawable(textureRegion.name) != null) {
                final Drawable drawable = this.skin.getDrawable(textureRegion.name);
                // Only nine-patch drawables are resized; other drawable types are left as they
                // are.
                if (!(drawable instanceof NinePatchDrawable)) {
                    continue;
                }
                final NinePatch patch = ((NinePatchDrawable)drawable).getPatch();
                // The factor is ScreenScale.scale times region size over the current patch size,
                // so it sets the size rather than compounding it. With scale 0.5 and a 100 px
                // region, a 100 px patch gets factor 0.5 and becomes 50; a second call gives
                // 0.5*100/50 = 1 and leaves it at 50.
                patch.scale(ScreenScale.scale * textureRegion.getRegionWidth() / patch.getTotalWidth(), ScreenScale.scale * textureRegion.getRegionHeight() / patch.getTotalHeight());
            }
        }
    }
}
