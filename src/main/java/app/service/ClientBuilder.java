/*
 * Factory that builds a SessionClient from the given context, looper, settings and connection
 * callbacks, with extras derived from the settings by SessionClient.buildExtras.
 */
package app.service;

import android.content.Context;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ServiceApi;
import app.client.SessionClient;
import app.common.ClientSettings;

final class ClientBuilder extends ServiceApi.ClientFactory
{
    @Override
    public final ServiceApi.Client buildClient(final Context context, final Looper looper, final ClientSettings settings, final Object options, final ApiClient.ConnectionCallbacks callbacks, final ApiClient.ConnectionFailedListener failedListener) {
        // The cast throws ClassCastException when options is a different Options type; null
        // passes.
        final SessionOptions sessionOptions = (SessionOptions)options;
        return new SessionClient(context, looper, true, settings, SessionClient.buildExtras(settings), callbacks, failedListener);
    }
}
