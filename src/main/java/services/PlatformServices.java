package services;

import ads.PlatformAdapter;

/**
 * What the platform hands the game; the adapter stays null where there is none (desktop).
 */
public abstract class PlatformServices {
    public static PlatformAdapter adapter;
}
