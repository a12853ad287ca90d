package app.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;

/**
 * The game's asset manager: queue files, finishLoading, then take them by path.
 */
public class AssetStore extends AssetManager {
    public <T> void queue(String path, Class<T> type) {
        load(path, type);
    }

    public <T> void queue(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
        load(path, type, parameter);
    }

    public <T> T getAs(String path, Class<T> type) {
        return get(path, type);
    }
}
