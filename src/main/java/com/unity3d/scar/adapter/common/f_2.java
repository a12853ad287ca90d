package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import adbase.AdConfig;
import sdk.InitializationListener;

public interface f_2
{

    void c(Context context, AdConfig adConfig, g_2 listener);
    void d(Context context, AdConfig adConfig, h_2 listener);
    void a(Context context, String[] gameIds, String[] placementIds, InitializationListener initializationListener);
    void b(Context context, InitializationListener initializationListener);
    /**
     * Shows the ad kept for placementId on the given activity.
     */
    void e(Activity activity, String gameId, String placementId);
}
