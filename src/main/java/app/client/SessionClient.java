/*
 * Keeps everything a session client is built with, unchanged after construction, and derives the
 * extras bundle from client settings. buildExtras is static, so a caller can build the bundle
 * first and pass it to the constructor. Nothing here ties the extras to the settings passed
 * alongside them.
 */
package app.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ServiceApi;
import app.common.ClientSettings;

/**
 * The session service's client; keeps everything it is built with.
 */
public class SessionClient implements ServiceApi.Client {
    private final Context context;
    private final Looper looper;
    private final boolean flag;
    private final ClientSettings settings;
    private final Bundle extras;
    private final ApiClient.ConnectionCallbacks callbacks;
    private final ApiClient.ConnectionFailedListener failedListener;

    public SessionClient(Context context, Looper looper, boolean flag, ClientSettings settings, Bundle extras, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.flag = flag;
        this.settings = settings;
        this.extras = extras;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    /**
     * The extras a client is built with: the settings' account name under "accountName".
     */
    public static Bundle buildExtras(ClientSettings settings) {
        // A fresh bundle on each call, so changing one caller's result leaves other clients'
        // extras alone.
        Bundle extras = new Bundle();
        // A null account name is stored as null; null settings throw NullPointerException on this
        // line.
        extras.putString("accountName", settings.getAccountName());
        return extras;
    }

    public Context getContext() { return context; }

    public Looper getLooper() { return looper; }

    public boolean getFlag() { return flag; }

    public ClientSettings getSettings() { return settings; }

    public Bundle getExtras() { return extras; }

    public ApiClient.ConnectionCallbacks getCallbacks() { return callbacks; }

    public ApiClient.ConnectionFailedListener getFailedListener() { return failedListener; }
}
