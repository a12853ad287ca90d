package game.core;

import app.platform.ApplicationHolder;

public abstract class AssetReader {
    public static String readText(final String path) {
        try {
            return ApplicationHolder.files.internal(path).readString();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
