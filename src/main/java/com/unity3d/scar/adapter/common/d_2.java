package com.unity3d.scar.adapter.common;

/**
 * Told of every error the adapter meets.
 */
public interface d_2
{
    void handleError(b_2 error);
}
