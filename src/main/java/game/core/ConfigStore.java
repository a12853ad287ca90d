/*
 * Loads the game configuration from a JSON asset and serves levels, pieces, balls and skins from
 * it by position or id. It also keeps pools of sectors grouped by difficulty, which takeSector
 * draws from without replacement. The pools are rebuilt from config.sectors. loadConfig must run
 * before any lookup, because every method reads the shared static config.
 */
package game.core;

import com.midenor.stacksmash.config.BallInfo;
import com.midenor.stacksmash.config.GameConfigInfo;
import com.midenor.stacksmash.config.LevelInfo;
import com.midenor.stacksmash.config.PieceInfo;
import com.midenor.stacksmash.config.SectorInfo;
import com.midenor.stacksmash.config.SkinInfo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ConfigStore {
    /**
     * Maps a difficulty value to a mutable list of sectors. takeSector removes entries from these
     * lists, and indexSectors rebuilds them.
     */
    static Map sectorsByHard;
    static RandomSource random = new RandomSource();
    static GameConfigInfo config;
    static List spawned = new ArrayList();

    /**
     * Each call rebuilds every sector pool before the level is looked up. Sectors taken during the
     * previous level are therefore available again.
     */
    public static LevelInfo getLevel(final int index) {
        indexSectors();
        int i = 0;
        for (final LevelInfo level : config.levels) {
            if (index == i) return level;
            i++;
        }
        return null;
    }

    public static PieceInfo findPiece(final String id) {
        // The id is compared with equals, so a null id throws. When no piece matches, the result
        // is null.
        for (final PieceInfo piece : config.pieces) if (id.equals(piece.id)) return piece;
        return null;
    }

    // groups consecutive sectors that share the same difficulty
    private static void indexSectors() {
        sectorsByHard = new HashMap();
        List sectors = new ArrayList();
        // Starting at -1 means the first put stores an empty list under -1 unless the first
        // sector's difficulty is -1. A difficulty that appears in two separate runs keeps only its
        // last run, because a later put replaces the earlier list.
        int lastHard = -1;
        for (final SectorInfo sector : config.sectors) {
            if (lastHard != sector.hard) {
                sectorsByHard.put(lastHard, sectors);
                sectors = new ArrayList();
                lastHard = sector.hard;
            }
            sectors.add(sector);
        }
        sectorsByHard.put(lastHard, sectors);
    }

    // takes a random sector of the given difficulty out of its pool, refilling the pools when it is empty
    public static SectorInfo takeSector(final int hard) {
        // An empty pool triggers a rebuild of all pools, not just this one. Sectors already taken
        // from other difficulties become available again.
        if (((List) sectorsByHard.get(hard)).size() == 0) indexSectors();
        final int index = random.nextIntExclusive(((List) sectorsByHard.get(hard)).size());
        final SectorInfo sector = (SectorInfo) ((List) sectorsByHard.get(hard)).get(index);
        ((List) sectorsByHard.get(hard)).remove(sector);
        return sector;
    }

    public static BallInfo getBall(final int index) {
        int i = 0;
        for (final BallInfo ball : config.balls) {
            if (index == i) return ball;
            i++;
        }
        return null;
    }

    public static SkinInfo getSkin(final int index) {
        // Skins are numbered from 1. Index 1 returns the first skin, and index 0 returns null.
        int i = 1;
        for (final SkinInfo skin : config.skins) {
            if (index == i) return skin;
            i++;
        }
        return null;
    }

    public static void loadConfig() {
        final Gson jsonLoader = new Gson();
        // The JSON text is read from the internal asset named local.config and parsed into
        // GameConfigInfo.
        final String configContent = AssetReader.readText("local.config");
        config = jsonLoader.fromJson(configContent, GameConfigInfo.class);
    }

    public static void clearSpawned() {
        spawned.clear();
    }
}
