/*
 * Result of the snapshot upload: success is only logged, while a failure posts the motion event
 * without a link so it is still sent.
 */
package com.talvonia.owlcam;

import android.util.Log;

import com.google.android.gms.drive.DriveId;
import com.talvonia.owlcam.drive.DriveCallback;

class SaveImageCallback implements DriveCallback<DriveId> {
	final MotionEventPublisher publisher;

	SaveImageCallback(MotionEventPublisher publisher) {
		this.publisher = publisher;
	}

	@Override
	public void onSuccess(DriveId result) {
		Log.v(MotionEventPublisher.TAG, "Successfully saved image.");
	}

	@Override
	public void onError(String msg) {
		Log.v(MotionEventPublisher.TAG, "Save image failed. Reason = " + msg);
		// send the event w/o link
		publisher.submitEventWithoutLink();
	}
}
