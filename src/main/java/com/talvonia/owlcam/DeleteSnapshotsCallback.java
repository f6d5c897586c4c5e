/*
 * Handles the query for old snapshots: each file in the result is logged by name and Drive id,
 * then deleted through the publisher's Drive client. A failed query is ignored, and the purge runs
 * again with the next saved image.
 */
package com.talvonia.owlcam;

import android.util.Log;

import com.google.android.gms.drive.Metadata;
import com.talvonia.owlcam.drive.DriveCallback;

import java.util.ArrayList;

class DeleteSnapshotsCallback implements DriveCallback<ArrayList<Metadata>> {
	final MotionEventPublisher publisher;

	DeleteSnapshotsCallback(MotionEventPublisher publisher) {
		this.publisher = publisher;
	}

	@Override
	public void onSuccess(ArrayList<Metadata> result) {
		for (Metadata meta : result) {

			Log.v(MotionEventPublisher.TAG, new StringBuilder("Deleting snapshot file '")
							.append(meta.getOriginalFilename())
							.append("' with id = '")
							.append(meta.getDriveId().encodeToString())
							.append("'...").toString());

			this.publisher.driveManager.deleteFile(meta.getDriveId());

		}
	}

	@Override
	public void onError(String msg) {
	}
}
