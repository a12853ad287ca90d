package adbase;

/**
 * Told when the load it was handed to has succeeded.
 */
public interface AdLoadCallback {
    void onAdLoaded();
}
