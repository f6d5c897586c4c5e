package com.lorlevex;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * The account, its auth token, the session cookie and the device registration, kept in
 * AppPreferences.
 */
public class AuthPrefs {
	private static SharedPreferences getPreferences() {
		return AppPreferences.getPreferences(GlobalApplication.getAppContext());
	}

	public static String getAuthToken() {
		return getPreferences().getString("authtoken", "");
	}

	public static String getAuthAccount() {
		return getPreferences().getString("authaccount", "");
	}

	public static boolean hasAuthToken() {
		return getAuthToken().length() > 0;
	}

	/**
	 * The stored cookie belongs to the previous token's sign-in, so it is dropped.
	 */
	public static void saveAuthToken(String authToken, String authAccount) {
		getPreferences().edit().putString("authtoken", authToken).putString("authaccount", authAccount)
				.remove("SACSID").commit();
	}

	/**
	 * The cookie stored by AuthCookieTask after a sign-in.
	 */
	public static String getSacsid() {
		return getPreferences().getString("SACSID", "");
	}

	public static boolean hasSacsid() {
		return getSacsid().length() > 0;
	}

	public static void clearSacsid() {
		getPreferences().edit().remove("SACSID").commit();
	}

	public static void markInviteSent() {
		getPreferences().edit().putBoolean("inviteSent", true).commit();
	}

	/**
	 * GCMIntentService.onUnregistered reads the id back under "deviceRegistrationID".
	 */
	public static void saveRegistration(Date date, String registrationId) {
		getPreferences().edit().putString("deviceRegistrationID", registrationId)
				.putLong("deviceRegistrationDate", date.getTime()).commit();
	}

	/**
	 * Notifications are enabled once the device's registration is saved.
	 */
	public static boolean areNotificationsEnabled() {
		return getPreferences().contains("deviceRegistrationID");
	}
}
