/*
 * Covers camera sessions, remote commands and battery reports end to end. One BackendServer
 * accepting only token-1 serves the whole class. Before each test, token-1 is saved and
 * DefaultCameraController becomes CameraService's host. Push messages pass through
 * GCMIntentService, and the start intent it produces is replayed into a ServiceController that the
 * test builds. Outcomes are read from started activities, dialogs, shadows and the JSON the server
 * received.
 */
package com.talvonia.owlcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.lorlevex.AuthPrefs;
import com.lorlevex.CameraService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.appspot.apprtc.CallActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Camera sessions from the Start button, remote commands by push, and the
 * low-battery report, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraServiceTest {
	private static BackendServer server;
	private final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startBackend() {
		server = BackendServer.start(0, "token-1");
		System.setProperty("owlcam.server.host", server.getHost());
	}

	@AfterClass
	public static void stopBackend() {
		server.stop();
	}

	@Before
	public void signIn() {
		AuthPrefs.saveAuthToken("token-1", "me@example.com");
		// The host is a static field that outlives each test; CommandHandler reads its isEnabled()
		// for a remote START_CAMERA_SESSION, and the service calls start, stop, pause and resume
		// on it.
		CameraService.setCameraHost(DefaultCameraController.getInstance());
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			// idle() runs only tasks already due, without moving the clock, and the sleep gives
			// background requests time to reach the server.
			Thread.sleep(20);
		}
	}

	/** A push message as the push service delivers it; returns the intent it starts CameraService with. */
	private Intent push(String... messages) throws InterruptedException {
		ServiceController<GCMIntentService> gcm = Robolectric.buildService(GCMIntentService.class).create();
		for (String message : messages) {
			gcm.withIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message)).startCommand(0, 1);
		}
		// The command's service start need not be recorded by the time startCommand returns, so
		// this polls for it.
		waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		// getNextStartedService removes the intent from the queue, unlike peek, so each call
		// consumes one started service.
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void startOpensTheCallScreenAndStopCameraSessionEndsIt() throws Exception {
		// Background mode is turned on, so the call intent below carries BG_MODE true.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean(app.getString(R.string.pref_shouldallowbgmode_key), true).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.start_button).performClick();
		// The Start click only queues a CameraService start; the service is built from that queued
		// intent and then given the command.
		ServiceController<CameraService> service = Robolectric.buildService(CameraService.class,
				shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

		Intent call = shadowOf(app).getNextStartedActivity();
		String room = call.getStringExtra("org.appspot.apprtc.ROOMID");
		assertEquals(8, room.length());
		assertTrue(call.getBooleanExtra("org.appspot.apprtc.BG_MODE", false));
		waitFor(() -> server.messages().contains("{\"type_id\":4,\"roomId\":\"" + room + "\"}"));
		assertTrue(DefaultCameraController.getInstance().isRunning());

		CallActivity callScreen = Robolectric.buildActivity(CallActivity.class, call).setup().get();
		TextView roomView = (TextView) ((ViewGroup) callScreen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Room " + room, roomView.getText().toString());

		// The stop arrives as start id 2 on the same service instance. Idling the looper runs what
		// the command posts, after which the call screen is finishing and the controller reports
		// not running.
		service.withIntent(push("STOP_CAMERA_SESSION")).startCommand(0, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(callScreen.isFinishing());
		assertFalse(DefaultCameraController.getInstance().isRunning());
	}

	@Test
	public void startButtonsWithoutAccountOrDetectorShowDialogs() {
		// An empty token makes hasAuthToken() false, so the Start click shows the
		// configure-account dialog, and the button's analytics hit is still recorded.
		AuthPrefs.saveAuthToken("", "");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.start_button).performClick();
		assertTrue(GoogleAnalytics.getInstance(app).hits.stream().anyMatch(hit -> "start_button".equals(hit.get("action"))));
		assertEquals(app.getString(R.string.configure_account_text),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

		// With the token back, the motion detector button gets past the account check and asks for
		// the detector to be enabled; neither click starts a service.
		AuthPrefs.saveAuthToken("token-1", "me@example.com");
		main.findViewById(R.id.start_motion_detector_button).performClick();
		assertEquals(app.getString(R.string.enable_motion_detector_text),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void pushStartsAndStopsMotionDetectionAndTheScreenReportsIt() throws Exception {
		ServiceController<CameraService> service = Robolectric.buildService(CameraService.class, push("START_MODET_SESSION"))
				.create().startCommand(0, 1);
		Intent screen = shadowOf(app).getNextStartedActivity();
		assertEquals(OwlCamMotionDetectionActivity.class.getName(), screen.getComponent().getClassName());

		ActivityController<OwlCamMotionDetectionActivity> activity = Robolectric.buildActivity(OwlCamMotionDetectionActivity.class, screen).setup();
		waitFor(() -> server.messages().contains("{\"type_id\":6,\"is_running\":true,\"is_enabled\":false}"));

		service.withIntent(push("STOP_MODET_SESSION")).startCommand(0, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.get().isFinishing());
		// The screen is driven to destroy by hand before waiting for the is_running false report.
		activity.pause().stop().destroy();
		waitFor(() -> server.messages().contains("{\"type_id\":6,\"is_running\":false,\"is_enabled\":false}"));
	}

	@Test
	public void sayAndRingAreCarriedOut() throws Exception {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Every data source gets 1000 ms media info so the shadow MediaPlayer can be created, and
		// the listener captures each created player's shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

		ServiceController<CameraService> service = Robolectric.buildService(CameraService.class, push("SAY hello there"))
				.create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// speak() makes a new engine per utterance and speaks only from onInit, so this latest
		// instance is the SAY one and nothing is spoken until its listener is called.
		TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// The engine reports that it has started.
		shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		// CommandHandler splits off only the first word, so the rest keeps its inner space.
		assertEquals("hello there", shadowOf(speech).getLastSpokenText());

		service.withIntent(push("RING")).startCommand(0, 2);
		// ring() starts the player right after creating it, so the first captured shadow is
		// already STARTED.
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void remoteStartObeysTheRemoteStartSetting() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean(app.getString(R.string.pref_shouldenableremotecamerastart_key), false).commit();
		// Both messages go through one push service in order, so the ring shows the start was dropped.
		assertEquals("com.lorlevex.RING", push("START_CAMERA_SESSION", "RING").getAction());
		// push consumed the RING start, so an empty queue shows that the dropped start left no
		// service start behind.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void lowBatteryIsReportedOnlyOnceNotificationsAreEnabled() throws Exception {
		Robolectric.buildService(CameraService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW).putExtra(BatteryManager.EXTRA_LEVEL, 10)
				.putExtra(BatteryManager.EXTRA_SCALE, 100));
		// Idling here handles the first broadcast before any registration is saved, while
		// notifications are off; without it, both broadcasts could be handled after
		// saveRegistration.
		shadowOf(Looper.getMainLooper()).idle();
		AuthPrefs.saveRegistration(new Date(), "registration-1");
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW).putExtra(BatteryManager.EXTRA_LEVEL, 15)
				.putExtra(BatteryManager.EXTRA_SCALE, 100));
		// A level of 15 on a scale of 100 appears in the JSON as 0.15, while the earlier 10 of 100
		// must never appear.
		waitFor(() -> server.messages().contains("{\"type_id\":3,\"level\":0.15}"));
		assertFalse(server.messages().contains("{\"type_id\":3,\"level\":0.1}"));
	}
}
