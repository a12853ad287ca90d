/*
 * Refers to a piece by id, with float range and position values.
 */
package com.midenor.stacksmash.config;

public class PieceIdInfo {
    public String id;
    public float range;
    public float position;
}
