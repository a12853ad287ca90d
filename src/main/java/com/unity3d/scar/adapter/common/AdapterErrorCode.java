package com.unity3d.scar.adapter.common;

/**
 * Error codes of the adapter's errors.
 */
public enum AdapterErrorCode
{
    SCAR_UNSUPPORTED,
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR,
    INTERNAL_LOAD_ERROR,
    INTERNAL_SHOW_ERROR,
    INTERNAL_SIGNALS_ERROR,
    NO_AD_ERROR
}
