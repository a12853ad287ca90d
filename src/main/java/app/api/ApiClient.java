/*
 * Holds the two listener types that a client factory receives.
 */
package app.api;

public abstract class ApiClient {

    public interface ConnectionCallbacks {
    }

    public interface ConnectionFailedListener {
    }
}
