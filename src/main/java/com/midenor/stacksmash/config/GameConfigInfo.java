/*
 * Top-level configuration record: a version number plus lists of skins, balls, levels, sectors and
 * pieces.
 */
package com.midenor.stacksmash.config;

import java.util.List;

public class GameConfigInfo {
    public int version;
    public List<SkinInfo> skins;
    public List<BallInfo> balls;
    public List<LevelInfo> levels;
    public List<SectorInfo> sectors;
    public List<PieceInfo> pieces;
}
