/*
 * Starts the game on the desktop in a fixed 540 by 960 window at 60 frames a second, with
 * PopupActions as the application.
 */
package com.midenor.stack;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import ui.PopupActions;

/**
 * Desktop entry point: the game in a portrait window.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Stack");
        config.setWindowedMode(540, 960);
        config.setResizable(false);
        config.setForegroundFPS(60);
        // This constructor runs the game loop and returns only when the window closes.
        new Lwjgl3Application(new PopupActions(), config);
    }
}
