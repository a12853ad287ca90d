package app.callback;

/**
 * Listener handed in with LaunchParams.
 */
public interface LaunchListener {
}
