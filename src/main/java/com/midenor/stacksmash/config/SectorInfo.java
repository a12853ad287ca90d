/*
 * Sector record: an integer hard value plus its list of piece references.
 */
package com.midenor.stacksmash.config;

import java.util.List;

public class SectorInfo {
    public int hard;
    public List<PieceIdInfo> pieces;
}
