/*
 * Sends motion broadcasts to MotionEventPublisher and checks what lands in the Drive folders and
 * what JSON messages reach a local BackendServer. The server starts once per class on a free port
 * and accepts only "motion-token", which setUp saves as the app's auth token. setUp also sets the
 * frequency and purge preferences, empties Drive and the server's message list, and resets the
 * publisher's event filter. motion() runs the Drive work to completion before it returns, but
 * server messages arrive asynchronously, so messages() waits for them.
 */
package com.talvonia.owlcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;

import backend.BackendServer;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveStore;
import com.google.android.gms.drive.Metadata;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlevex.AuthPrefs;
import com.talvonia.owlcam.drive.MyDriveEventService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Motion broadcasts through MotionEventPublisher to the Drive and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MotionEventPublisherTest {

	private static final long HOUR = 3600 * 1000L;
	/**
	 * One server for every test in the class, so setUp clears its message list before each test.
	 */
	private static BackendServer server;
	private Application app;

	@BeforeClass
	public static void startServer() {
		// Port 0 lets the system pick a free port; getHost then gives "localhost:" with that port.
		server = BackendServer.start(0, "motion-token");
		System.setProperty("owlcam.server.host", server.getHost());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		AppConfig.configure();
		AuthPrefs.saveAuthToken("motion-token", "owner@example.com");
		setting(StringIds.pref_motiondetectorfrequency_key, "10");
		setting(StringIds.pref_motiondetectorpurge_key, "2");
		DriveStore.reset();
		server.messages().clear();
		// The publisher is a singleton that outlives each test, so its filter is reset to keep an
		// earlier test's event from suppressing this test's first motion.
		MotionEventPublisher.getInstance().resetEventFilter();
		MotionEventPublisher.getInstance().register(app);
	}

	@After
	public void tearDown() {
		// Pairs with the register call in setUp.
		MotionEventPublisher.getInstance().unregister(app);
	}

	/**
	 * Booleans are stored as booleans and anything else is cast to String, so numbers must be
	 * passed as text ("10"), as an EditTextPreference stores them.
	 */
	private void setting(int key, Object value) {
		String name = app.getString(key);
		if (value instanceof Boolean) {
			PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(name, (Boolean) value).commit();
		} else {
			PreferenceManager.getDefaultSharedPreferences(app).edit().putString(name, (String) value).commit();
		}
	}

	/** Broadcasts motion with a snapshot path, runs the Drive work and then the completion events it started. */
	private void motion(String path) {
		// The broadcast must carry the snapshot path under "image_file_path", the extra the
		// publisher reads.
		app.sendBroadcast(new Intent(ActionIntents.MOTION_DETECTED_ACTION).putExtra("image_file_path", path));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started;
		// Each service start the broadcast queued is run in turn, and the loop ends when none is
		// left, including any started from an earlier iteration.
		while ((started = shadowOf(app).getNextStartedService()) != null) {
			Robolectric.buildService(MyDriveEventService.class, started).create().startCommand(0, 1);
		}
		// A second idle runs the callbacks the Drive services posted back to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Every call rewrites the same 16×12 PNG in the cache directory and returns its path.
	 */
	private String snapshot() throws Exception {
		File file = new File(app.getCacheDir(), "snap.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** The backend's messages once `expected` have come and a further half second has passed. */
	private List<JsonObject> messages(int expected) throws InterruptedException {
		// Waits up to 400 × 25 ms, ten seconds, for the expected count; with 0 expected it exits
		// at once.
		for (int i = 0; i < 400 && server.messages().size() < expected; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// Then a further 20 × 25 ms, half a second, so any extra or duplicate message shows up in
		// the size checks.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		List<JsonObject> json = new ArrayList<>();
		for (String m : server.messages()) json.add(JsonParser.parseString(m).getAsJsonObject());
		return json;
	}

	/**
	 * Original file names of a folder's direct children, in the order DriveStore returns them.
	 */
	private List<String> titles(DriveId folder) {
		List<String> titles = new ArrayList<>();
		for (Metadata m : DriveStore.children(folder)) titles.add(m.getOriginalFilename());
		return titles;
	}

	@Test
	public void uploadsSnapshotSendsItsLinkAndPurgesOldSnapshots() throws Exception {
		motion(snapshot());

		// The first event creates a single OwlCamApp folder at the Drive root and puts the
		// snapshot in it.
		assertEquals(List.of("OwlCamApp"), titles(DriveStore.ROOT));
		DriveId folder = DriveStore.children(DriveStore.ROOT).get(0).getDriveId();
		List<Metadata> files = DriveStore.children(folder);
		assertEquals(1, files.size());
		assertTrue(files.get(0).getOriginalFilename().startsWith("MotionDetected-"));
		List<JsonObject> sent = messages(1);
		assertEquals(1, sent.size());
		// type_id 5 is the value every motion message in these tests carries.
		assertEquals(5, sent.get(0).get("type_id").getAsInt());
		assertEquals(files.get(0).getAlternateLink(), sent.get(0).get("photo_snapshot_url").getAsString());

		// With purge set to 2, the three-hour-old file is past the limit and the one-hour-old file
		// is not.
		DriveStore.add(folder, "old.png", "image/jpeg", new Date(System.currentTimeMillis() - 3 * HOUR), new byte[0]);
		DriveStore.add(folder, "newer.png", "image/jpeg", new Date(System.currentTimeMillis() - HOUR), new byte[0]);
		// The second motion comes well within the frequency window, so the filter is reset to let
		// it through.
		MotionEventPublisher.getInstance().resetEventFilter();
		motion(snapshot());

		// The existing folder is reused rather than a second one created.
		assertEquals(1, DriveStore.children(DriveStore.ROOT).size());
		List<String> kept = titles(folder);
		assertFalse(kept.contains("old.png"));
		assertTrue(kept.contains("newer.png"));
		// Kept are the first snapshot, newer.png and the second snapshot: three files.
		assertEquals(3, kept.size());
		assertEquals(2, messages(2).size());
	}

	@Test
	public void secondMotionWithinFrequencySendsNothing() throws Exception {
		motion(snapshot());
		// The second motion falls inside the frequency window set in setUp, so it is filtered out:
		// one message and one uploaded file.
		motion(snapshot());

		assertEquals(1, messages(1).size());
		assertEquals(1, DriveStore.children(DriveStore.children(DriveStore.ROOT).get(0).getDriveId()).size());
	}

	@Test
	public void alertsOffSendNothing() throws Exception {
		setting(StringIds.pref_enablemotionalerts_key, false);
		motion(snapshot());

		// With nothing expected, this waits only the half-second grace period before checking that
		// no message came.
		assertTrue(messages(0).isEmpty());
		assertTrue(DriveStore.children(DriveStore.ROOT).isEmpty());
	}

	@Test
	public void eventTimeIsSentInUtcWhateverTheDevicesZoneAndLocale() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		Locale locale = Locale.getDefault();
		try {
			// Tokyo is nine hours ahead of UTC and German month names differ from English ones. A
			// date written in the device zone would miss the 60-second window, and one written in
			// the device locale would fail the US-locale parse.
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
			Locale.setDefault(Locale.GERMANY);
			motion(snapshot());
			SimpleDateFormat utc = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
			utc.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date sent = utc.parse(messages(1).get(0).get("event_date_utc").getAsString());
			assertTrue(Math.abs(System.currentTimeMillis() - sent.getTime()) < 60000);
		} finally {
			TimeZone.setDefault(zone);
			Locale.setDefault(locale);
		}
	}

	@Test
	public void unreadableSnapshotSendsEventWithoutLink() throws Exception {
		// The path names a file that is never written.
		motion(new File(app.getCacheDir(), "missing.png").getPath());

		List<JsonObject> sent = messages(1);
		assertEquals(1, sent.size());
		assertEquals(5, sent.get(0).get("type_id").getAsInt());
		// An unreadable snapshot still gives a type 5 event, but the photo_snapshot_url key is
		// left out entirely.
		assertFalse(sent.get(0).has("photo_snapshot_url"));
	}
}
