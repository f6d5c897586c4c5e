/*
 * Opens the app's private SharedPreferences file under one fixed name, so every caller shares a
 * single store.
 */
package com.lorlevex;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("talvonia", Context.MODE_PRIVATE);
	}
}
