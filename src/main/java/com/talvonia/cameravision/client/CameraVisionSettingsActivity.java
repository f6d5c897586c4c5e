/*
 * Shows the camera vision preference screen from the camera_vision_settings XML, where the values
 * CameraVisionSettingsManager reads are edited.
 */
package com.talvonia.cameravision.client;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.talvonia.cameravision.R;

public class CameraVisionSettingsActivity extends PreferenceActivity{
	@SuppressWarnings("deprecation")
    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.camera_vision_settings);
	}
}
