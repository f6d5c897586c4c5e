/*
 * Handles the lookup of the 'OwlCamApp' Drive folder for a pending snapshot: an empty result leads
 * to creating the folder, a found folder receives the bitmap, and a failed lookup posts the event
 * without a link.
 */
package com.talvonia.owlcam;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Metadata;
import com.talvonia.owlcam.drive.DriveCallback;

import java.util.ArrayList;

class ParentFolderCallback implements DriveCallback<ArrayList<Metadata>> {
	final MotionEventPublisher publisher;
	private final Bitmap bitmap;

	ParentFolderCallback(MotionEventPublisher motionDetectedEventPublisher,
						 Bitmap bitmap) {
		this.publisher = motionDetectedEventPublisher;
		this.bitmap = bitmap;
	}

	@Override
	public void onError(String msg) {
		Log.e(MotionEventPublisher.TAG, "Failed to find the parent folder. Reason = " + msg);
		// send the event w/o a link
		publisher.submitEventWithoutLink();
	}

	@Override
	public void onSuccess(ArrayList<Metadata> result) {
		if (result.size() == 0) {
			Log.v(MotionEventPublisher.TAG, "Parent folder 'OwlCamApp' not found.");
			publisher.createParentFolder(bitmap);
		} else {
			Log.v(MotionEventPublisher.TAG, "Parent folder 'OwlCamApp' found.");
			// With several matches, the first one returned is used.
			DriveId driveFolderId = result.get(0).getDriveId();
			publisher.saveImageToFolder(driveFolderId, bitmap);
		}
	}
}
