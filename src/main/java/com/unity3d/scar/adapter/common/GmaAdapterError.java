/*
 * Builds the adapter's errors in the GMA domain. Each factory picks one AdapterErrorCode and a
 * message. Most of them pass the placement id, the query info metadata and the message as the
 * arguments, in that order.
 */
package com.unity3d.scar.adapter.common;

import adbase.AdConfig;

public class GmaAdapterError extends AdapterError
{

	/**
	 * The message stays null, so only the code and the arguments describe the error.
	 */
	public GmaAdapterError(AdapterErrorCode errorCode, Object... arguments)
	{
		super(errorCode, null, arguments);
	}

	public GmaAdapterError(AdapterErrorCode errorCode, String message, Object... arguments)
	{
		super(errorCode, message, arguments);
	}

	/**
	 * Carries the message but no arguments.
	 */
	public static GmaAdapterError scarUnsupportedError(String message)
	{
		return new GmaAdapterError(AdapterErrorCode.SCAR_UNSUPPORTED, message);
	}

	public static GmaAdapterError adNotLoadedError(AdConfig adConfig)
	{
		// With placement "p1" this reads "Cannot show ad that is not loaded for placement p1"; a
		// null adConfig throws here.
		String message = String.format("Cannot show ad that is not loaded for placement %s",
				adConfig.getPlacementId());
		return new GmaAdapterError(AdapterErrorCode.AD_NOT_LOADED_ERROR, message, adConfig.getPlacementId(),
				adConfig.getQueryInfoMetadata(), message);
	}

	public static GmaAdapterError queryNotFoundError(AdConfig adConfig)
	{
		String message =
				String.format("Missing queryInfoMetadata for ad %s", adConfig.getPlacementId());
		return new GmaAdapterError(AdapterErrorCode.QUERY_NOT_FOUND_ERROR, message, adConfig.getPlacementId(),
				adConfig.getQueryInfoMetadata(), message);
	}

	public static GmaAdapterError internalLoadError(AdConfig adConfig, String message)
	{
		return new GmaAdapterError(AdapterErrorCode.INTERNAL_LOAD_ERROR, message, adConfig.getPlacementId(),
				adConfig.getQueryInfoMetadata(), message);
	}

	public static GmaAdapterError internalShowError(AdConfig adConfig, String message)
	{
		return new GmaAdapterError(AdapterErrorCode.INTERNAL_SHOW_ERROR, message, adConfig.getPlacementId(),
				adConfig.getQueryInfoMetadata(), message);
	}

	public static GmaAdapterError internalSignalsError(String message)
	{
		// No placement is known, so the message is the only argument.
		return new GmaAdapterError(AdapterErrorCode.INTERNAL_SIGNALS_ERROR, message, message);
	}

	public static GmaAdapterError noAdError(String placementId, String adUnitId, String message)
	{
		// The second argument is an ad unit id; showAd passes the game id in its place.
		return new GmaAdapterError(AdapterErrorCode.NO_AD_ERROR, message, placementId, adUnitId, message);
	}

	@Override
	public String getDomain()
	{
		return "GMA";
	}
}
