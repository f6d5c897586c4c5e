/*
 * Completion handler for creating the Drive snapshot folder: on success the bitmap it carries is
 * uploaded into the new folder, and on failure the motion event is still submitted, only without a
 * link.
 */
package com.talvonia.owlcam;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.drive.DriveId;
import com.talvonia.owlcam.drive.DriveCallback;

class CreateFolderCallback implements DriveCallback<DriveId> {
	final MotionEventPublisher publisher;
	private final Bitmap bitmap;

	CreateFolderCallback(MotionEventPublisher publisher, Bitmap bitmap) {
		this.publisher = publisher;
		this.bitmap = bitmap;
	}

	@Override
	public void onSuccess(DriveId result) {
		Log.v(MotionEventPublisher.TAG, "Successfully created parent folder 'OwlCamApp'");
		publisher.saveImageToFolder(result, bitmap);
	}

	@Override
	public void onError(String msg) {
		Log.e(MotionEventPublisher.TAG, "Create parent folder failed. Reason = " + msg);
		// send the event w/o link
		publisher.submitEventWithoutLink();
	}
}
