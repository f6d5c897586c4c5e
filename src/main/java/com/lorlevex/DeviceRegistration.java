/*
 * Registers or unregisters a device registration id with the backend through DeviceRegistrar, then
 * waits on a BlockingCallback for the reply. It authenticates with the token saved under authtoken
 * in the app preferences. Both calls catch every exception and report it through Logger and
 * Analytics.
 */
package com.lorlevex;

import android.content.Context;

import com.lorlevex.network.DeviceRegistrar;

public class DeviceRegistration {
	private static String getAuthToken(Context context) {
		// An empty string is returned when no token has been saved.
		return AppPreferences.getPreferences(context).getString("authtoken", "");
	}
	
	/**
	 * Only an abbreviated id is logged. waitForRegistration blocks the caller for up to 30000 ms,
	 * 30 s, so do not call this on the main thread. Errors are logged and tracked, never thrown.
	 */
	public static void register(Context context, String registrationId) {
		try {
			Logger.log(DeviceRegistration.class.getSimpleName() + ".registerWithServer() : " + "Registering id = "+ Logger.abbreviate(registrationId));	
			// The callback is created before the request so it is in place to receive the reply;
			// the wait comes last.
			BlockingCallback callback = new BlockingCallback(registrationId);
			DeviceRegistrar registrar = new DeviceRegistrar(getAuthToken(context), callback);
			registrar.registerDevice(registrationId);
			callback.waitForRegistration(30000L);
		}
		catch (Exception e) {
			Logger.logError(DeviceRegistration.class.getSimpleName(), e);
			Analytics.track("error_logged", "device_register_failed", e.getMessage(), null);
		}
	}
	
	public static void unregister(Context context, String registrationId) {
		// A null id means there is nothing to remove, so no request is sent.
		if(registrationId == null)
			return;
		
		try {
			Logger.log(DeviceRegistration.class.getSimpleName() + ".unregisterWithServer() : " + "Unregistering id = "+ Logger.abbreviate(registrationId));	
			BlockingCallback callback = new BlockingCallback(registrationId);
			DeviceRegistrar registrar = new DeviceRegistrar(getAuthToken(context), callback);
			registrar.unregisterDevice(registrationId);
			// As in register, the caller is held for up to 30000 ms.
			callback.waitForRegistration(30000L);
		}
		catch (Exception e) {
			Logger.logError(DeviceRegistration.class.getSimpleName(), e);
			Analytics.track("error_logged", "device_unregister_failed", e.getMessage(), null);
		}		
	}
}
