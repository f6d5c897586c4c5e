/*
 * Forwards a battery level message to the server through a DeviceRegistrar built from the stored
 * auth token, logging the message first. Sending and its analytics event happen only when
 * notifications are enabled. Any exception is logged and tracked as an error event and is not
 * rethrown.
 */
package com.lorlevex.network;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;

import com.lorlevex.Analytics;
import com.lorlevex.AuthPrefs;
import com.lorlevex.Logger;
import com.lorlevex.message.LevelMessage;

public class BatteryStateListener extends PhoneStateListener {
	
	private static final String TAG = BatteryStateListener.class.getSimpleName();
	
	private final DeviceRegistrar registrar;
	private final LogCallback logCallback;
	
	public BatteryStateListener(Context context, Intent intent) {
		// Create the registrar
		logCallback = new LogCallback();
		// Sign-ins started by this registrar use the token read at this point.
		registrar = new DeviceRegistrar(AuthPrefs.getAuthToken(), logCallback);
		
	}
	
	public void onBatteryChanged(LevelMessage message) {
		try {
			// Log the message...
			Logger.log(message.toJson());
			
			if (AuthPrefs.areNotificationsEnabled()) {
				registrar.sendMessage(message);
				Analytics.track("notifications", "battery", "low",null);
			}
		} catch (Exception e) {
			Logger.logError(TAG, e);
			Analytics.track("error_logged", "low_battery_failed", e.getMessage(), null);
		}
	}
}
