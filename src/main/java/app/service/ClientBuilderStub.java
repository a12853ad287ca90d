/*
 * Client factory with the same buildClient signature as ClientBuilder; it passes the options to
 * s0_2.a and then throws, so it never returns a client.
 */
package app.service;

import android.content.Context;
import android.os.Looper;

import androidx.core.app.s0_2;

import app.api.ApiClient;
import app.api.ServiceApi;
import app.common.ClientSettings;

final class ClientBuilderStub extends ServiceApi.ClientFactory
{
    @Override
    public final ServiceApi.Client buildClient(final Context context, final Looper looper, final ClientSettings settings, final Object options, final ApiClient.ConnectionCallbacks callbacks, final ApiClient.ConnectionFailedListener failedListener) {
        s0_2.a(options);
        throw null;
    }
}
