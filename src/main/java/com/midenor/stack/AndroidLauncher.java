/*
 * Android entry class inheriting all behavior from GameAndroidLauncher unchanged.
 */
package com.midenor.stack;

import launcher.GameAndroidLauncher;

public class AndroidLauncher extends GameAndroidLauncher {

}
