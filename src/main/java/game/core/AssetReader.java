/*
 * Reads an internal asset file as a string; if reading throws, it prints the stack trace and
 * returns null.
 */
package game.core;

import com.badlogic.gdx.Gdx;

public abstract class AssetReader {
    public static String readText(final String path) {
        try {
            return Gdx.files.internal(path).readString();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
