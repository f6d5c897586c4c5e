/*
 * Click handler for the motion detection button: records an analytics event, then asks the main
 * activity to start a motion detection session, logging any exception instead of throwing.
 */
package com.talvonia.owlcam;

import android.view.View;

import com.lorlevex.Analytics;
import com.lorlevex.Logger;

class MotionButtonClickListener implements View.OnClickListener {
	final MainActivity activity;

	MotionButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Analytics.track("ui_action", "start_motion_detection_button",
					"click", null);
			activity.startMotionDetectionSession();
		} catch (Exception ex) {
			Logger.logError(MainActivity.logTag, ex);
		}
	}
}
