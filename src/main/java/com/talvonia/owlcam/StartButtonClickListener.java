/*
 * Click handler for the start button: records an analytics event, then asks the main activity to
 * start a camera session, logging any exception instead of throwing.
 */
package com.talvonia.owlcam;

import android.view.View;

import com.lorlevex.Analytics;
import com.lorlevex.Logger;

class StartButtonClickListener implements View.OnClickListener {
	final MainActivity activity;

	StartButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Analytics.track("ui_action", "start_button", "click", null);
			activity.startCameraSession();
		} catch (Exception ex) {
			Logger.logError(MainActivity.logTag, ex);
		}
	}
}
