/*
 * Plain holder of two integers, range and average, for one layer.
 */
package com.midenor.stacksmash.config;

public class LayerInfo {
    public int range;
    public int average;
}
