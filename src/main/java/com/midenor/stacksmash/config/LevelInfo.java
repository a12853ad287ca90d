/*
 * Level record: an integer size, an integer skin value and its layer list.
 */
package com.midenor.stacksmash.config;

import java.util.List;

public class LevelInfo {
    public int size;
    public int skin;
    public List<LayerInfo> layers;
}
