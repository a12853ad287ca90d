package sdk;

import java.util.Map;

/**
 * Told once when an initialisation has ended: with the query generated for each placement, or
 * with the message of a failed request.
 */
public interface InitializationListener {
    void onInitializationComplete(Map<String, String> queries);

    void onInitializationFailed(String message);
}
