package adbase;

import android.app.Activity;

/**
 * An ad that can be loaded and, once loaded, shown.
 */
public interface AdWrapper {
    void load(AdLoadCallback listener);

    void show(Activity activity);
}
