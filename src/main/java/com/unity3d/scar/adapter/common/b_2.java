package com.unity3d.scar.adapter.common;

import adbase.AdConfig;

public class b_2 extends l_2
{

	/**
	 * Same as passing a null message.
	 */
	public b_2(c_2 errorCode, Object... arguments)
	{
		super(errorCode, null, arguments);
	}

	public b_2(c_2 errorCode, String message, Object... arguments)
	{
		super(errorCode, message, arguments);
	}

	public static b_2 b(String message)
	{
		// Carries a message but no arguments.
		return new b_2(c_2.SCAR_UNSUPPORTED, message);
	}

	public static b_2 a(AdConfig adConfig)
	{
		String message = String.format("Cannot show ad that is not loaded for placement %s",
				adConfig.getPlacementId());
		// The load and show factories pass placement id, query metadata and message, so the
		// message appears both as text and as the last argument.
		return new b_2(c_2.AD_NOT_LOADED_ERROR, message, adConfig.getPlacementId(),
				adConfig.getQueryInfoMetadata(), message);
	}

	public static b_2 g(AdConfig adConfig)
	{
		String message =
				String.format("Missing queryInfoMetadata for ad %s", adConfig.getPlacementId());
		return new b_2(c_2.QUERY_NOT_FOUND_ERROR, message, adConfig.getPlacementId(),
				adConfig.getQueryInfoMetadata(), message);
	}

	public static b_2 c(AdConfig adConfig, String message)
	{
		return new b_2(c_2.INTERNAL_LOAD_ERROR, message, adConfig.getPlacementId(),
				adConfig.getQueryInfoMetadata(), message);
	}

	public static b_2 d(AdConfig adConfig, String message)
	{
		return new b_2(c_2.INTERNAL_SHOW_ERROR, message, adConfig.getPlacementId(),
				adConfig.getQueryInfoMetadata(), message);
	}

	public static b_2 e(String message)
	{
		// Signal errors carry only the message as an argument.
		return new b_2(c_2.INTERNAL_SIGNALS_ERROR, message, message);
	}

	public static b_2 f(String placementId, String adUnitId, String message)
	{
		// Takes no AdConfig; its arguments are placement id, the second id and the message.
		return new b_2(c_2.NO_AD_ERROR, message, placementId, adUnitId, message);
	}

	@Override
	public String getDomain()
	{
		// Every error built here reports the domain GMA.
		return "GMA";
	}
}
