/*
 * Skin record of asset names: floor, bur, ball, tube, tail, blot, plus an array of bg names.
 */
package com.midenor.stacksmash.config;

public class SkinInfo {
    public String floor;
    public String[] bg;
    public String bur;
    public String ball;
    public String tube;
    public String tail;
    public String blot;
}
