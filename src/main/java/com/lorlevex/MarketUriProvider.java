package com.lorlevex;

import android.content.Context;
import android.net.Uri;

/**
 * An implementation of {@link StoreUriProvider} that builds the URI for the Android Market.
 */
public class MarketUriProvider implements StoreUriProvider {
	private static String marketUrlPrefix = "market://details?id=";
	
	@Override
	public Uri getStoreUri(Context context) {
		return Uri.parse(marketUrlPrefix + context.getPackageName());
	}
}
