/*
 * Plain holder pairing a ball's model name with its style name.
 */
package com.midenor.stacksmash.config;

public class BallInfo {
    public String model;
    public String style;
}
