/*
 * Reacts to changes in the default shared preferences on behalf of BasicSettingsActivity. Turning
 * the motion-detector preference on starts a Drive connection through the activity's client.
 * Changing the motion-detector frequency resets MotionEventPublisher's event filter, and other
 * keys are only logged.
 */
package com.talvonia.owlcam;

import android.content.SharedPreferences;
import android.util.Log;

import com.lorlevex.GlobalApplication;

class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final BasicSettingsActivity settingsActivity;

	SettingsChangeListener (BasicSettingsActivity basicSettingsActivity) {
		settingsActivity = basicSettingsActivity;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
		Log.i(BasicSettingsActivity.logTag, "Key changed:"+key);
		if (key.equals(Settings.getString(GlobalApplication.getAppContext(),
				R.string.pref_shouldenablemotiondetector_key))) {
			// Reads the stored value, so turning the setting off does nothing here.
			if (Settings.isMotionDetectorEnabled()) {
				Log.i(BasicSettingsActivity.logTag, "Requesting user permission for Google Drive Support");
				settingsActivity.driveClient.connect(settingsActivity);
			}
		} else if (key.equals(Settings.getString(GlobalApplication.getAppContext(),
		           R.string.pref_motiondetectorfrequency_key)))
		   {
			   // Reset frequency to match new value
			   MotionEventPublisher.getInstance().resetEventFilter();
		   }
	}

}
