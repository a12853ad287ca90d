package app.client;

/**
 * Listener that a ServiceClient registers.
 */
public interface SessionListener {
}
