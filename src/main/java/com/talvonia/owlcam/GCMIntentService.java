/*
 * Receives Google Cloud Messaging callbacks and routes them into the app's command and
 * registration code. An incoming message carries its payload in the "message" extra. That payload
 * goes to one CommandHandler after DefaultCameraController's instance is set as CameraService's
 * camera host. Registration and unregistration are passed to DeviceRegistration. Each callback
 * catches any Exception, logs it and tracks an analytics error event instead of rethrowing it.
 */
package com.talvonia.owlcam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gcm.GCMBaseIntentService;
import com.lorlevex.Analytics;
import com.lorlevex.AppPreferences;
import com.lorlevex.CameraService;
import com.lorlevex.DeviceRegistration;
import com.lorlevex.Logger;
import com.lorlevex.ServerUrls;
import com.lorlevex.command.CommandHandler;

/**
 * Handles intent callback from GCM
 * 
 */
public class GCMIntentService extends GCMBaseIntentService {

	private static final String logTag = GCMIntentService.class.getSimpleName();

	/**
	 * One handler per service instance, reused for every message it receives.
	 */
	private CommandHandler messageHandler = new CommandHandler();

	public GCMIntentService() {
		// ServerUrls.senderId is passed as the GCM sender ID.
		super(ServerUrls.senderId);
	}

	@Override
	protected void onError(Context context, String errorId) {
		Logger.log(logTag + ".onError() : " + errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {

		try {
			Logger.log(logTag + ".onMessage()");

			Bundle extras = intent.getExtras();
			// If the intent has no extras, getExtras returns null and the resulting exception is
			// caught below.
			String message = extras.getString("message");

			if (message != null) {
	    		// The host is set before handling, so it is in place for whatever command the
	    		// message triggers.
	    		CameraService.setCameraHost(DefaultCameraController.getInstance());
	    		messageHandler.handleMessage(message);
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
			Analytics.track("error_logged", "gcm_on_message_failed", e.getMessage(), null);
		}
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		try {
			Logger.log(logTag + ".onRegistered() : " + Logger.abbreviate(registrationId));

			DeviceRegistration.register(context, registrationId);
		} catch (Exception e) {
			Logger.logError(logTag, e);
			Analytics.track("error_logged", "gcm_on_register_failed", e.getMessage(), null);
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		try {
			Logger.log(logTag + ".onUnregistered() : " + Logger.abbreviate(registrationId));

			// Unregisters with the ID stored under deviceRegistrationID, not the registrationId
			// argument. If nothing is stored, null is passed.
			DeviceRegistration.unregister(context,
					AppPreferences.getPreferences(context).getString("deviceRegistrationID", null));
		} catch (Exception e) {
			Logger.logError(logTag, e);
			Analytics.track("error_logged", "gcm_on_unregister_failed", e.getMessage(), null);
		}
	}

}
