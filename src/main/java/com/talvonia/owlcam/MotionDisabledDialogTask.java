/*
 * Runnable that records an analytics event and shows an alert, titled with the app name, telling
 * the user to enable the motion detector. It shows a dialog, so it must run on a thread that can
 * show one.
 */
package com.talvonia.owlcam;

import android.app.AlertDialog;

import com.lorlevex.Analytics;

class MotionDisabledDialogTask implements Runnable {

	final MainActivity activity;

	MotionDisabledDialogTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		AlertDialog alertDialog = new AlertDialog.Builder(this.activity).create();
		Analytics.track("ui_event", "display_dialog",
				"motion_detector_not_enabled", null);

		alertDialog.setTitle(this.activity.getString(R.string.app_name));
		alertDialog.setMessage(this.activity
				.getString(R.string.enable_motion_detector_text));
		alertDialog.setButton("OK", new MotionDisabledDialogDismissListener(
				this));
		alertDialog.show();
	}
}
