/*
 * Singleton that starts and stops remote camera sessions and reports session state to the server.
 * start reads the call settings from default shared preferences, packs them into an intent for the
 * AppRTC call activity with a fresh eight-digit room id, then posts that room id to the server;
 * configure posts the motion-detection status the same way. Both posts use the one DeviceRegistrar
 * and Waiter pair made in the private constructor. Stop and resume only send broadcasts, and pause
 * launches the motion detection activity. Each interface method catches and logs exceptions
 * instead of throwing.
 */
package com.talvonia.owlcam;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.URLUtil;

import com.lorlevex.CameraSessionControl;
import com.lorlevex.GlobalApplication;
import com.lorlevex.Logger;
import com.lorlevex.message.RoomMessage;
import com.lorlevex.message.StatusMessage;

import java.util.UUID;

import org.appspot.apprtc.CallActivity;
import org.appspot.apprtc.Constants;

public class DefaultCameraController implements CameraSessionControl {

	private static final String TAG = DefaultCameraController.class
			.getSimpleName();
	/**
	 * Built on the first getInstance call; nothing here resets it.
	 */
	private static CameraSessionControl instance = null;

	/**
	 * Sends the room and status messages; the waiter passed to it is the one callers block on
	 * after each send.
	 */
	private com.lorlevex.network.DeviceRegistrar sessionSender;
	private com.lorlevex.command.Waiter waiter;

	private DefaultCameraController() {
		// Re-applies AppConfig so the server host and library constants are set before the
		// registrar is built.
		AppConfig.configure();

		waiter = new com.lorlevex.command.Waiter();
		// The auth token is passed in once, when the singleton is constructed.
		sessionSender = new com.lorlevex.network.DeviceRegistrar(
				com.lorlevex.AuthPrefs.getAuthToken(), waiter);
	}

	/**
	 * Posts the room id, then waits on the shared waiter; any failure is logged and swallowed, so
	 * start returns normally either way.
	 */
	private void sendSessionInfo(String roomId) {

		try {
			RoomMessage message = new RoomMessage(roomId);
			Logger.log("Posting Camera Session Info Message");
			sessionSender.sendMessage(message);
			// Try to wait for the message to be delivered though the waiter
			// will time out after 5 seconds
			waiter.await(5000L);
		} catch (Exception ex) {
			Logger.logError("Failed to send session info message", ex);
		}
	}

	/**
	 * Accepts only http or https URLs; anything else shows a non-cancelable alert naming the URL,
	 * whose OK button just closes it, and returns false.
	 */
	private static boolean validateUrl(String url, Context context) {
		if (!URLUtil.isHttpsUrl(url) && !URLUtil.isHttpUrl(url)) {
			new AlertDialog.Builder(context)
					.setTitle(context.getText(R.string.invalid_url_title))
					.setMessage(context.getString(R.string.invalid_url_text, url))
					.setCancelable(false)
					.setNeutralButton(R.string.ok, new CancelOnClickListener())
					.create().show();
			return false;
		}
		return true;
	}

	/**
	 * Lazily creates the single controller on first call; later calls return that same object.
	 */
	public static CameraSessionControl getInstance() {
		if (instance == null) {
			instance = new DefaultCameraController();
		}
		return instance;
	}

	/**
	 * Start a camera session
	 */
	@Override
	public void start(Context context) {
		try {
			// Takes the first eight digits of the absolute value; a random value with fewer than
			// eight digits makes substring throw, which the outer catch logs, so neither the call
			// nor the session message happens.
			String roomId = Long.toString(
					Math.abs(UUID.randomUUID().getLeastSignificantBits()))
					.substring(0, 8); // room ID is random

			// Setting values come from the app-wide default preferences, while their keys and
			// defaults are resource strings read through the caller's context.
			SharedPreferences sharedPref = PreferenceManager
					.getDefaultSharedPreferences(GlobalApplication
							.getAppContext());
			String videocallExtraKey = context
					.getString(R.string.pref_videocall_key);
			String resolutionExtraKey = context
					.getString(R.string.pref_resolution_key);
			String fpsExtraKey = context.getString(R.string.pref_fps_key);
			String videoBitrateTypeKey = context
					.getString(R.string.pref_startvideobitrate_key);
			String videoBitrateTypeDefault = context
					.getString(R.string.pref_startvideobitrate_default);
			String videoBitrateValueKey = context
					.getString(R.string.pref_startvideobitratevalue_key);

			String videoCodecExtraKey = context
					.getString(R.string.pref_videocodec_key);
			String hwCodecExtraKey = context.getString(R.string.pref_hwcodec_key);
			String audioBitrateTypeKey = context
					.getString(R.string.pref_startaudiobitrate_key);
			String audioBitrateTypeDefault = context
					.getString(R.string.pref_startaudiobitrate_default);
			String audioBitrateValueKey = context
					.getString(R.string.pref_startaudiobitratevalue_key);
			String audioCodecExtraKey = context
					.getString(R.string.pref_audiocodec_key);
			String cpuOveruseDetectionKey = context
					.getString(R.string.pref_cpu_usage_detection_key);
			String displayHudKey = context.getString(R.string.pref_displayhud_key);

			String roomUrl = Constants.SERVER_ROOM_URL;

			boolean videoCallEnabled = sharedPref.getBoolean(videocallExtraKey,
					Boolean.valueOf(context
							.getString(R.string.pref_videocall_default)));

			String videoCodec = sharedPref.getString(videoCodecExtraKey,
					context.getString(R.string.pref_videocodec_default));

			String audioCodec = sharedPref.getString(audioCodecExtraKey,
					context.getString(R.string.pref_audiocodec_default));

			boolean hwCodec = sharedPref.getBoolean(hwCodecExtraKey,
					Boolean.valueOf(context.getString(R.string.pref_hwcodec_default)));

			// Video resolution.
			String resolution = sharedPref.getString(resolutionExtraKey,
					context.getString(R.string.pref_resolution_default));
			// Splits on runs of spaces and x, e.g. "1280 x 720" gives [1280, 720]; any other token
			// count or a non-number leaves the size at 0 by 0.
			String[] dimensions = resolution.split("[ x]+");
			int videoWidth = 0;
			int videoHeight = 0;
			if (dimensions.length == 2) {
				try {
					videoWidth = Integer.parseInt(dimensions[0]);
					videoHeight = Integer.parseInt(dimensions[1]);
				} catch (NumberFormatException e) {
					videoWidth = 0;
					videoHeight = 0;
					Log.e(TAG, "Wrong video resolution setting: " + resolution);
				}
			}
			// fps.
			String fps = sharedPref.getString(fpsExtraKey,
					context.getString(R.string.pref_fps_default));
			// Same split as the resolution: "30 fps" gives [30, fps] and only the first token is
			// parsed; a single token leaves fps at 0.
			String[] fpsValues = fps.split("[ x]+");
			int fpsValue = 0;
			if (fpsValues.length == 2) {
				try {
					fpsValue = Integer.parseInt(fpsValues[0]);
				} catch (NumberFormatException e) {
					fpsValue = 0;
					Log.e(TAG, "Wrong camera fps setting: " + fps);
				}
			}

			// A start bitrate is sent only when the bitrate type differs from its default; a
			// non-numeric value throws out to the outer catch, so the call is not launched.
			int videoStartBitrate = 0;
			if (!sharedPref.getString(videoBitrateTypeKey, videoBitrateTypeDefault)
					.equals(videoBitrateTypeDefault)) {
				videoStartBitrate = Integer.parseInt(sharedPref.getString(
						videoBitrateValueKey,
						context.getString(R.string.pref_startvideobitratevalue_default)));
			}

			// Audio follows the same rule, re-reading the type against its default before parsing
			// the value; otherwise the extra stays 0.
			int audioStartBitrate = 0;
			if (!sharedPref.getString(audioBitrateTypeKey, audioBitrateTypeDefault)
					.equals(audioBitrateTypeDefault)) {
				String bitrateValueDefault = context
						.getString(R.string.pref_startaudiobitratevalue_default);
				String bitrateTypeDefault = context
						.getString(R.string.pref_startaudiobitrate_default);

				String bitrateType = sharedPref.getString(audioBitrateTypeKey,
						bitrateTypeDefault);
				if (!bitrateType.equals(bitrateTypeDefault)) {
					audioStartBitrate = Integer.parseInt(sharedPref.getString(
							audioBitrateValueKey, bitrateValueDefault));
				}
			}

			boolean cpuOveruseDetection = sharedPref.getBoolean(
					cpuOveruseDetectionKey,
					Boolean.valueOf(context
							.getString(R.string.pref_cpu_usage_detection_default)));
			boolean displayHudInRemoteView = sharedPref.getBoolean(displayHudKey,
					Boolean.valueOf(context.getString(R.string.pref_displayhud_default)));

			Log.d(TAG, "Connecting to room " + roomId + " at URL " + roomUrl);
			// The call activity is launched only for a valid URL, but the room id is still posted
			// to the server afterwards.
			if (validateUrl(roomUrl, context)) {
				Uri uri = Uri.parse(roomUrl);
				Intent intent = new Intent(context, CallActivity.class);
				intent.setData(uri);
				intent.putExtra("org.appspot.apprtc.ROOMID", roomId);
				intent.putExtra("org.appspot.apprtc.LOOPBACK", false);
				intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
				intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
				intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
				intent.putExtra("org.appspot.apprtc.VIDEO_FPS", fpsValue);
				intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
				intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
				intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
				intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
				intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
				intent.putExtra("org.appspot.apprtc.CPUOVERUSE_DETECTION",
						cpuOveruseDetection);
				intent.putExtra("org.appspot.apprtc.DISPLAY_HUD",
						displayHudInRemoteView);
				intent.putExtra("org.appspot.apprtc.CMDLINE", false);
				intent.putExtra("org.appspot.apprtc.RUNTIME", 0);
				// Background mode comes from app Settings, not from the preferences read above.
				intent.putExtra("org.appspot.apprtc.BG_MODE",
						Settings.isBackgroundModeAllowed());
				// NEW_TASK is required to start an activity from a context that is not itself an
				// activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			// send the session ID to the server
			sendSessionInfo(roomId);
		} catch (Exception ex) {
			Logger.logError(TAG, ex);
		}
	}

	/**
	 * Post the motion detection session state to the server
	 */
	@Override
	public void configure(boolean isRunning, boolean overrideDefaultRules) {

		try {

			// Both flags travel in one status message, posted through the same registrar and
			// waiter as the room id.
			final StatusMessage statusMessage = new StatusMessage(isRunning,
																  overrideDefaultRules);

			Logger.log("Posting Motion Detection Session Info Message, isRunning:"
					+ isRunning);
			sessionSender.sendMessage(statusMessage);
			// Try to wait for the message to be delivered though the waiter
			// will time out after 5 seconds
			waiter.await(5000L);

		} catch (Exception ex) {
			Logger.logError("Failed to send session info message", ex);
		}

	}

	/**
	 * Check if a camera session is currently running
	 * 
	 * @return true/false
	 */
	@Override
	public boolean isRunning() {
		try {
			// Reports the recording flag from Settings; if reading it throws, the error is logged
			// and the answer is false.
			return Settings.isRecording();
		} catch (Exception ex) {
			Logger.logError(TAG, ex);
		}
		return false;
	}

	/**
	 * Stop the running camera call activity
	 */
	@Override
	public void stop(Context context) {
		try {
			// Ends the call through a broadcast rather than a direct reference, so nothing happens
			// if no receiver is registered.
			Intent broadcastIntent = new Intent(
					"org.appspot.apprtc.stop_call_activity");
			context.sendBroadcast(broadcastIntent);
		} catch (Exception ex) {
			Logger.logError(TAG, ex);
		}
	}

	/**
	 * Check if the feature is enabled
	 * 
	 * @return true/false
	 */
	@Override
	public boolean isEnabled() {
		try {
			// Whether remote start is allowed comes from Settings; an error counts as disabled.
			return Settings.isRemoteCameraStartEnabled();
		} catch (Exception ex) {
			Logger.logError(TAG, ex);
		}
		return false;
	}

	/**
	 * Launch the motion detection activity in a new task
	 */
	@Override
	public  void pause(Context context) {
		try {
			// Starts motion detection in its own task; nothing here stops the call activity.
			Intent intent = new Intent(context,
					OwlCamMotionDetectionActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception ex) {
			Logger.logError(TAG, ex);
		}
	}

	/**
	 * Broadcast the resume action
	 */
	@Override
	public void resume(Context context) {
		try {
			// Resumes by broadcasting MotionDetectionReceiver's stop action, the counterpart of
			// pause launching that activity.
			Intent broadcastIntent = new Intent(MotionDetectionReceiver.stopAction);
			context.sendBroadcast(broadcastIntent);
		} catch (Exception ex) {
			Logger.logError(TAG, ex);
		}
	}

}
