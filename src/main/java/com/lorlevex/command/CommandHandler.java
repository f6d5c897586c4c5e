package com.lorlevex.command;

import android.content.Context;
import android.content.Intent;

import com.lorlevex.CameraService;
import com.lorlevex.GlobalApplication;
import com.lorlevex.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Turns a push message into a CameraService action. The message is the command word, and SAY is
 * followed by the text to say, e.g. "SAY hello there".
 */
public class CommandHandler {
	private static final String TAG = CommandHandler.class.getSimpleName();

	private static final List<String> COMMANDS = Arrays.asList("START_CAMERA_SESSION", "STOP_CAMERA_SESSION",
			"START_MODET_SESSION", "STOP_MODET_SESSION", "RING", "SAY");

	public void handleMessage(String message) {
		String[] words = message.trim().split("\\s+", 2);
		String command = words[0].toUpperCase(Locale.US);
		if (!COMMANDS.contains(command)) {
			Logger.log(TAG + " : Unknown command ignored: " + words[0]);
			return;
		}
		// A remote camera start obeys the remote-start setting that the host reports.
		if (command.equals("START_CAMERA_SESSION") && !CameraService.getCameraHost().isEnabled()) {
			Logger.log(TAG + " : Remote camera start is disabled");
			return;
		}

		Context context = GlobalApplication.getAppContext();
		Intent intent = new Intent(context, CameraService.class);
		intent.setAction("com.lorlevex." + command);
		if (command.equals("SAY")) {
			intent.putExtra("utterance", words.length > 1 ? words[1] : "");
		}
		context.startService(intent);
	}
}
