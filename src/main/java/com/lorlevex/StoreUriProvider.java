package com.lorlevex;

import android.content.Context;
import android.net.Uri;

/**
 * Provides a Uri to an application store.
 */
public interface StoreUriProvider {
	/**
	 * Builds a Uri to an application store.
	 * @param context The calling application's context.
	 * @return The Uri to the application store.
	 */
	Uri getStoreUri(Context context);
}
