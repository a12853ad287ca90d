/*
 * Immutable holder that keeps a context, a raw filter list, an extras bundle and a launch listener
 * exactly as passed to its constructor; no accessors are declared.
 */
package app.launch;

import android.content.Context;
import android.os.Bundle;

import app.callback.LaunchListener;

import java.util.List;

public class LaunchParams
{
    private final Context context;
    private final List filters;
    private final Bundle extras;
    private final LaunchListener listener;

    public LaunchParams(
        final Context context,
        final List filters,
        final Bundle extras,
        final LaunchListener listener)
    {
        this.context = context;
        this.filters = filters;
        this.extras = extras;
        this.listener = listener;
    }
}
