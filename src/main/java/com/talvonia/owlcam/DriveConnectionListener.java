/*
 * Connection callbacks that hold the snapshot bitmap while the Drive client connects: once
 * connected they start the folder lookup that leads to the upload, and on a failed or suspended
 * connection they submit the motion event without a link, so the event is not lost.
 */
package com.talvonia.owlcam;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.talvonia.owlcam.drive.ConnectionCallbacks;

class DriveConnectionListener implements ConnectionCallbacks {
	final MotionEventPublisher publisher;
	private final Bitmap bitmap;

	DriveConnectionListener(MotionEventPublisher publisher, Bitmap bitmap) {
		this.publisher = publisher;
		this.bitmap = bitmap;
	}

	@Override
	public void onConnected() {
		Log.v(MotionEventPublisher.TAG, "Connected to Google Drive");
		publisher.findParentFolder(bitmap);
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.e(MotionEventPublisher.TAG, "Failed to connect. Error = " + result.getErrorCode());
		// send the event w/o a link
		publisher.submitEventWithoutLink();
	}

	@Override
	public void onConnectionSuspended() {
		Log.e(MotionEventPublisher.TAG, "Connection suspended.");
		// send the event w/o a link
		publisher.submitEventWithoutLink();
	}
}
