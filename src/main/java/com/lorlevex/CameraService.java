package com.lorlevex;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.BatteryManager;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import com.lorlevex.message.LevelMessage;
import com.lorlevex.network.BatteryStateListener;

/**
 * Runs the commands that reach it as started intents or as SAY and RING broadcasts, on the camera
 * host set before each start. While it runs, low-battery broadcasts are reported to the server.
 */
public class CameraService extends Service {
	static final String logPrefix = CameraService.class.getSimpleName() + " : ";

	private static CameraSessionControl cameraHost;

	private CameraCommandReceiver commandReceiver;
	private TextToSpeech textToSpeech;

	private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			LevelMessage message = new LevelMessage(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1),
					intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
			new BatteryStateListener(context, intent).onBatteryChanged(message);
		}
	};

	public static void setCameraHost(CameraSessionControl host) {
		cameraHost = host;
	}

	public static CameraSessionControl getCameraHost() {
		return cameraHost;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		commandReceiver = new CameraCommandReceiver(this);
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_LOW));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			commandReceiver.onReceive(this, intent);
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(commandReceiver);
		unregisterReceiver(batteryReceiver);
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * The running flag is stored before the host starts, so the host reads it as running.
	 */
	void startCameraSession() {
		AppPreferences.getPreferences(this).edit().putBoolean("cameraSessionRunning", true).commit();
		cameraHost.start(this);
	}

	void stopCameraSession() {
		AppPreferences.getPreferences(this).edit().putBoolean("cameraSessionRunning", false).commit();
		cameraHost.stop(this);
	}

	void startMotionDetector() {
		cameraHost.pause(this);
	}

	void stopMotionDetector() {
		cameraHost.resume(this);
	}

	/**
	 * The text is spoken once the engine has started.
	 */
	void speak(final String utterance) {
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
		textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					textToSpeech.speak(utterance, TextToSpeech.QUEUE_ADD, null, "say");
				}
			}
		});
	}

	void ring() {
		MediaPlayer player = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
		player.start();
	}
}
