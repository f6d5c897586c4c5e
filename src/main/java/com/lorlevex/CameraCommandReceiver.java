/*
 * Receives broadcast commands for CameraService and maps each action name to a service call:
 * speaking text, ringing, or starting and stopping camera and motion-detector sessions. The
 * constructor registers the receiver with the service immediately, so creating the object is what
 * makes it active.
 */
package com.lorlevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

class CameraCommandReceiver extends BroadcastReceiver {
	final CameraService service;
	
	public CameraCommandReceiver(CameraService service) {
		this.service = service;
		registerForAction(service, this, "com.lorlevex.SAY");
        registerForAction(service, this, "com.lorlevex.RING");
	}

	private static void registerForAction(CameraService service, BroadcastReceiver receiver, String action) {
		IntentFilter filter = new IntentFilter(action);
		// From API 33 the receiver is registered as not exported, so broadcasts from other apps do
		// not reach it. Earlier releases lack that flag constant and use the plain overload.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		}
		else {
			service.registerReceiver(receiver, filter);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A null intent or action is ignored rather than failing the comparisons below.
			if(intent==null || intent.getAction()==null) {
				return;
			}
			Logger.log(CameraService.logPrefix+"MessageHandler.onReceive - intent = " + intent.getAction());
			// Action names are matched ignoring case. SAY passes the utterance extra straight to
			// the service, and a missing extras bundle throws inside the try.
			if(intent.getAction().equalsIgnoreCase("com.lorlevex.SAY")) {
				String utterance = intent.getExtras().getString("utterance");
				service.speak(utterance);
			}
			else if(intent.getAction().equalsIgnoreCase("com.lorlevex.RING")) {
				service.ring();
			}
			else if(intent.getAction().equalsIgnoreCase("com.lorlevex.START_CAMERA_SESSION")) {
				service.startCameraSession();
			}
			else if(intent.getAction().equalsIgnoreCase("com.lorlevex.STOP_CAMERA_SESSION")) {
				service.stopCameraSession();				
			}
			else if(intent.getAction().equalsIgnoreCase("com.lorlevex.START_MODET_SESSION")) {
				service.startMotionDetector();
			}
			else if(intent.getAction().equalsIgnoreCase("com.lorlevex.STOP_MODET_SESSION")) {
				service.stopMotionDetector();				
			}
		}
		catch(Exception e) {
			// Every exception is logged and tracked here, so none escapes onReceive.
			Logger.logError(CameraService.logPrefix, e);
			Analytics.track("error_logged", "t2p_service_receive_failed", e.getMessage(), null);
		}
	}
}
