/*
 * Works the basic and camera vision preference screens and the main options menu. Preferences are
 * changed through their Preference objects, then read back through Settings and
 * CameraVisionSettingsManager to show they are stored as the readers expect. Each menu item must
 * open the expected activity class or URL. eventFilter() reads MotionEventPublisher's private
 * field by reflection, so the test can see whether a new frequency replaced the filter object.
 */
package com.talvonia.owlcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.view.Menu;

import com.google.android.gms.drive.DriveStore;
import com.talvonia.cameravision.Configuration;
import com.talvonia.cameravision.client.CameraVisionSettingsActivity;
import com.talvonia.cameravision.client.CameraVisionSettingsManager;

import java.lang.reflect.Field;

import org.appspot.apprtc.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The two settings screens and the options menu.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Looks the field up by name, so renaming eventFilter makes this throw NoSuchFieldException.
	 */
	private static Object eventFilter() throws Exception {
		Field field = MotionEventPublisher.class.getDeclaredField("eventFilter");
		field.setAccessible(true);
		return field.get(MotionEventPublisher.getInstance());
	}

	@Test
	public void basicSettingsChangeWhatSettingsReturns() throws Exception {
		PreferenceActivity screen = Robolectric.buildActivity(BasicSettingsActivity.class).setup().get();
		// Counts only top-level preferences, so adding or removing one on this screen changes the
		// expected 6.
		assertEquals(6, screen.getPreferenceScreen().getPreferenceCount());

		((CheckBoxPreference) screen.findPreference(app.getString(R.string.pref_enablemotionalerts_key))).setChecked(false);
		((CheckBoxPreference) screen.findPreference(app.getString(R.string.pref_shouldallowbgmode_key))).setChecked(true);
		((EditTextPreference) screen.findPreference(app.getString(R.string.pref_motiondetectorpurge_key))).setText("48");
		assertFalse(Settings.areMotionAlertsEnabled());
		assertTrue(Settings.isBackgroundModeAllowed());
		assertEquals(48, Settings.getMotionDetectorPurge());

		// A new frequency gives the publisher a new filter.
		Object filter = eventFilter();
		((EditTextPreference) screen.findPreference(app.getString(R.string.pref_motiondetectorfrequency_key))).setText("10");
		assertEquals(10, Settings.getMotionDetectorFrequency());
		assertNotSame(filter, eventFilter());
	}

	@Test
	public void enablingTheDetectorConnectsDriveAfterTheSignInResolution() {
		// With Drive signed out, connecting needs a sign-in resolution, which is started as an
		// activity for result.
		DriveStore.signedIn = false;
		BasicSettingsActivity screen = Robolectric.buildActivity(BasicSettingsActivity.class).setup().get();
		((CheckBoxPreference) screen.findPreference(app.getString(R.string.pref_shouldenablemotiondetector_key))).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Settings.isMotionDetectorEnabled());

		ShadowActivity.IntentForResult resolution = shadowOf(screen).getNextStartedActivityForResult();
		// 2 is the request code the screen uses for that resolution.
		assertEquals(2, resolution.requestCode);
		// Set before the result comes back, so the retried connection succeeds.
		DriveStore.signedIn = true;
		shadowOf(screen).receiveResult(resolution.intent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screen.driveClient.isConnected());
		// Success is checked through the "Connected" entry logged under the GoogleDriveClient tag.
		assertTrue(ShadowLog.getLogsForTag("GoogleDriveClient").stream().anyMatch(log -> log.msg.equals("Connected")));
	}

	@Test
	public void cameraVisionSettingsAreStoredAsTheTypesTheDetectorReads() {
		PreferenceActivity screen = Robolectric.buildActivity(CameraVisionSettingsActivity.class).setup().get();
		// Again only top-level preferences are counted, here 16.
		assertEquals(16, screen.getPreferenceScreen().getPreferenceCount());
		((EditTextPreference) screen.findPreference(app.getString(R.string.pref_minblobwidth_key))).setText("20");
		((EditTextPreference) screen.findPreference(app.getString(R.string.pref_learningrateforbgmodel_key))).setText("0.25");
		((CheckBoxPreference) screen.findPreference(app.getString(R.string.pref_shouldannotateblobs_key))).setChecked(false);

		// Entered text comes back typed: "20" as an int and "0.25" as a double, while the checkbox
		// gives a boolean.
		Configuration configuration = CameraVisionSettingsManager.getConfigurationFromPreference(app);
		assertEquals(20, configuration.getMinBlobWidth());
		assertEquals(0.25, configuration.getLearningRateForBGModel(), 1e-6);
		assertFalse(configuration.getShouldAnnotateBlobs());
		// Max blob width was not changed, so it keeps 400.
		assertEquals(400, configuration.getMaxBlobWidth());
	}

	@Test
	public void menuItemsOpenTheirScreensAndLinks() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		// Of these items, only the web portal one is visible right after the menu is created.
		assertTrue(menu.findItem(R.id.menu_item_web_portal).isVisible());
		assertFalse(menu.findItem(R.id.menu_item_connection_settings).isVisible());
		assertFalse(menu.findItem(R.id.menu_item_cameravision_settings).isVisible());

		// Each row pairs a menu item id with either the activity class it must open or the URL it
		// must view.
		Object[][] expected = {
				{R.id.menu_item_web_portal, app.getString(R.string.url_portal)},
				{R.id.menu_item_privacy, app.getString(R.string.url_privacy)},
				{R.id.menu_item_tos, app.getString(R.string.url_tos)},
				{R.id.menu_item_settings, BasicSettingsActivity.class.getName()},
				{R.id.menu_item_connection_settings, SettingsActivity.class.getName()},
				{R.id.menu_item_cameravision_settings, CameraVisionSettingsActivity.class.getName()}};
		for (Object[] item : expected) {
			assertTrue(main.onOptionsItemSelected(new RoboMenuItem((Integer) item[0])));
			Intent opened = shadowOf(main).getNextStartedActivity();
			// An intent with a component opens an activity, so its class name is compared;
			// otherwise it views a URL, so its data string is compared.
			assertEquals(item[1], opened.getComponent() != null ? opened.getComponent().getClassName() : opened.getDataString());
		}
	}
}
