/*
 * Builds a level from its configuration. It picks the level and skin, then lays out runs of sector
 * stacks downwards, each made of pieces that take their colours from the skin. Build resets the
 * shared random source, skin and blank texture before createLayers runs. createLayers calls
 * createSector, which calls createPiece, and both read these statics. The finished list of stacks
 * goes to a new LevelController.
 */
package game.core;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.midenor.stacksmash.config.LayerInfo;
import com.midenor.stacksmash.config.LevelInfo;
import com.midenor.stacksmash.config.PieceIdInfo;
import com.midenor.stacksmash.config.PieceInfo;
import com.midenor.stacksmash.config.SectorInfo;
import com.midenor.stacksmash.config.SkinInfo;

import game.level.BallSegment;
import game.level.BallStack;
import game.level.LevelController;

import java.util.ArrayList;
import java.util.List;

public abstract class LevelBuilder {
    static List sectors;
    static RandomSource random;
    static SkinInfo skin;
    static Texture blankTexture;

    public static LevelController build(final int index, final int hard, final Camera camera) {
        // A fresh source seeded with the current time is made on every build, so the piece shifts
        // from the seeded stream differ between builds.
        random = new RandomSource();
        final LevelInfo level = ConfigStore.getLevel(index);
        // level.skin goes through the 1-based getSkin, so a skin value of 1 selects the first
        // configured skin.
        final SkinInfo skin = ConfigStore.getSkin(level.skin);
        LevelBuilder.skin = skin;
        // A new 1x1 texture replaces the last build's on every build and is used only by
        // non-deadly pieces.
        final Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        // The previous texture is disposed before it is replaced, which releases its GPU memory.
        // The pixmap is disposed as soon as the texture has copied it.
        if (blankTexture != null) blankTexture.dispose();
        blankTexture = new Texture(pixmap);
        pixmap.dispose();
        blankTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        blankTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        sectors = createLayers(level);
        final LevelController controller = new LevelController();
        // The controller receives the same list that is kept in the static sectors field.
        controller.start(index, sectors, skin, camera);
        return controller;
    }

    private static BallSegment createPiece(final PieceIdInfo pi) {
        // A piece id that is not in the config gives null here, and the following reads would then
        // throw.
        final PieceInfo piece = ConfigStore.findPiece(pi.id);
        final BallSegment block = new BallSegment();
        block.setPieceId(pi.id);
        block.setRadius(piece.angle);
        // random shift of the position within +/- range
        final float shift = random.nextSeededIntInclusive((int) pi.range * 2) - pi.range;
        final float x = pi.position + shift;
        block.setOffset(x);
        block.setDeadly(piece.bur);
        // A piece moves only when animate is positive. animate then becomes its speed and the
        // config's speed becomes its frequency, and a static piece gets 0 for both.
        block.setMoving(piece.animate > 0);
        block.setSpeed(block.isMoving() ? piece.animate : 0);
        block.setFrequency(block.isMoving() ? piece.speed : 0);
        block.setRemovable(piece.wall);
        final Color burColor = Color.valueOf(skin.bur);
        // The bur colour is forced fully opaque, whatever alpha its hex string carries. Floor and
        // blot colours keep their parsed alpha.
        burColor.a = 1;
        final Color floorColor = Color.valueOf(skin.floor);
        block.setTint(block.isDeadly() ? burColor : floorColor);
        block.setTexture(block.isDeadly() ? null : blankTexture);
        block.setBlotTint(Color.valueOf(skin.blot));
        return block;
    }

    private static BallStack createSector(final LayerInfo layer, final boolean isFirst, final boolean isEnd, final boolean isSmall) {
        // The first sector and middle sectors draw from the layer's average difficulty, while the
        // end sector draws from the pool keyed -1.
        final SectorInfo sector = ConfigStore.takeSector(isFirst ? layer.average : (isEnd ? -1 : layer.average));
        final List<BallSegment> pieces = new ArrayList<>();
        // nextIntInclusive(12) gives 0..12, so the rotation is a multiple of 30 from 0 to 360
        // degrees.
        final float rotate = random.nextIntInclusive(12) * 30;
        for (final PieceIdInfo piece : sector.pieces) pieces.add(createPiece(piece));
        final BallStack stack = new BallStack(pieces);
        // isSmall is tested before isEnd, so the small-run speed takes precedence over the end-run
        // speed.
        if (isSmall) stack.speedScale = -1.5f;
        else if (isEnd) stack.speedScale = 0;
        else stack.speedScale = 1.5f;
        if (!isFirst && !isEnd) stack.setRotation(rotate);
        return stack;
    }

    // stacks runs of sectors downwards until the level size (grown by laps) is reached
    private static List createLayers(final LevelInfo level) {
        // The lap bonus is added to this build only. For example, lap 2 adds 20 sectors.
        final int size = level.size + SaveData.instance.lap * 10;
        // Layers are spread evenly over the size. For example, size 30 with 3 layers gives a gap
        // of 10. The float remainder in the next test only hits 0 at exact multiples, so a gap of
        // 12.5 advances the layer only at index 25.
        final float gap = ((float)size) / level.layers.size();
        int layer = 0;
        int count = 0;
        final List stacks = new ArrayList();
        for (int index = 0; index < size; index++) {
            // index counts runs, not sectors, so the layer changes after a number of runs rather
            // than after a number of placed sectors.
            if (index != 0 && index % gap == 0) layer++;
            final LayerInfo layerInfo = level.layers.get(layer);
            boolean isEnd = false;
            // The end sector is placed on its own once exactly one slot is left.
            if (count == size - 1) isEnd = true;
            // Ordinary runs hold 1 to 10 sectors.
            int sectorCount = isEnd ? 1 : random.nextIntInclusive(9) + 1;
            if (!isEnd) {
                // A run is clipped so that one slot stays free for the end sector. For example,
                // size 20 at count 15 with a roll of 7 is cut to 4, leaving count 19 for the end
                // run.
                if (count + sectorCount >= size - 1) {
                    sectorCount = size - 1 - count;
                }
            }
            // Runs of 1 to 3 sectors count as small. This includes the end run of 1 and any
            // clipped run.
            final boolean isSmall = sectorCount < 4;
            for (int runIndex = 0; runIndex < sectorCount; runIndex++) {
                // Only the very first sector of the level is flagged as first.
                final BallStack stack = createSector(layerInfo, index == 0 && runIndex == 0, isEnd, isSmall);
                // Each sector sits 0.35 below the one before. Count 5 and runIndex 2 give -2.45.
                // Only the very first sector would land on 0, and it is placed at -0.001 instead.
                final float x = -0.35f * runIndex - 0.35f * count;
                stack.setPosition(x == 0 ? -0.001f : x);
                // Sectors within a run are turned by -15 degrees per step, so the third sector of
                // a run sits at -30.
                stack.setRotation(-runIndex * 15f);
                stacks.add(stack);
            }
            count += sectorCount;
            // The loop stops as soon as every slot is filled. size is only an upper bound on the
            // number of runs.
            if (count == size) break;
        }
        return stacks;
    }
}
