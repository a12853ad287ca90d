package com.unity3d.scar.adapter.common;

/**
 * Told of every error the adapter meets.
 */
public interface AdapterErrorHandler
{
    void handleError(GmaAdapterError error);
}
