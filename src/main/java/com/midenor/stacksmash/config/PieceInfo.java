/*
 * Piece definition: an id, wall and bur flags, and angle, animate, speed floats.
 */
package com.midenor.stacksmash.config;

public class PieceInfo {
    public boolean wall;
    public boolean bur;
    public String id;
    public float angle;
    public float animate;
    public float speed;
}
