/*
 * Writes app-wide settings into static fields of the network, AppRTC and camera-vision libraries:
 * server host, sender id, debug flags, and the motion broadcast setup.
 */
package com.talvonia.owlcam;

import com.lorlevex.ServerUrls;

import org.appspot.apprtc.Constants;

public class AppConfig {

	static {
		configure();
	}

	static public void configure() {

		ServerUrls.enabled = false;

		ServerUrls.setServerHost(getServerHostName());
		ServerUrls.senderId = "YOUR_GCM_SENDER_ID";

		// AppRTC
		Constants.IS_DEBUG_MODE = false;
		Constants.setServerHostName(getServerHostName());

		// CameraVision
		com.talvonia.cameravision.client.Constants.IS_DEBUG_MODE = false;
		// Ties camera-vision motion broadcasts to the action MotionEventPublisher registers for,
		// and to the extra key it reads the snapshot path from.
		com.talvonia.cameravision.client.Constants.INTENT_ACTION_MOTION_DETECTED = ActionIntents.MOTION_DETECTED_ACTION;
		com.talvonia.cameravision.client.Constants.MOTION_DETECTED_INTENT_EXTRA_IMAGE_FILE_PATH = "image_file_path";

	}

	private static String getServerHostName() {
		// The "owlcam.server.host" setting points the app at another backend, e.g. one on this machine.
		return System.getProperty("owlcam.server.host", "signaling-host.example");
	}

}
