package app.api;

import android.content.Context;
import android.os.Looper;

import app.common.ClientSettings;

public final class ServiceApi {

    /**
     * Builds a service's client from the caller's context, looper, settings and options.
     */
    public abstract static class ClientFactory {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener);
    }

    public interface Client {
    }

    public interface Options {
    }
}
