/*
 * Broadcast receiver that turns motion detections into server events, with a link to the snapshot
 * stored on Google Drive when the upload works. A motion broadcast passes an event throttle, then
 * the snapshot is decoded and uploaded, and a failure along the way posts the event without a
 * link. The upload runs as a chain of callbacks: connect, find or create the 'OwlCamApp' folder,
 * upload, then purge old snapshots. A separate drive completion broadcast carries the uploaded
 * file's links and posts the event with one of them. register must run before events arrive, since
 * it creates the Drive client the chain uses.
 */
package com.talvonia.owlcam;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.talvonia.owlcam.drive.DriveClient;
import com.talvonia.owlcam.events.EventThrottle;
import com.talvonia.owlcam.events.MotionEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("Assert")
public class MotionEventPublisher extends BroadcastReceiver {

	/**
	 * Shared by all callers; getInstance creates it under the class lock.
	 */
	private static MotionEventPublisher instance = null;


	/**
	 * Decides whether a motion broadcast goes on to publishing; resetEventFilter replaces it as a
	 * whole.
	 */
	private EventThrottle eventFilter  = new EventThrottle();
	/**
	 * Created by register and nulled by unregister; the callbacks reach it through this
	 * package-private field.
	 */
	DriveClient driveManager;


	private MotionEventPublisher() {

	}

	public static MotionEventPublisher getInstance() {
		synchronized (MotionEventPublisher.class) {
			if (instance == null) {
				instance = new MotionEventPublisher();
			}
			return instance;
		}
	}

	/**
	 * Called once the folder id is known. The file name has minute precision, so two snapshots in
	 * the same minute get the same name. Right after requesting the upload it also starts the
	 * purge of old snapshots.
	 */
	void saveImageToFolder(DriveId parentFolderId, Bitmap bitmap) {
		DriveFolder parentFolder = driveManager.getFolder(parentFolderId);
		// create file

		DateFormat df = new SimpleDateFormat("yyyyMMddHHmm",  Locale.US);
		Date now = new Date();
		String formattedDate = df.format(now);

		String fileName = new StringBuilder("MotionDetected-")
							.append(formattedDate).append(".png").toString();
		Log.v(TAG, "Saving image into Google Drive file = "
						+ "'" + fileName + "'...");
		this.driveManager.uploadBitmap(parentFolder,
									   bitmap,
									   "image/jpeg",
									   fileName,
									   new SaveImageCallback(this));

		// Purge window in hours: with 24, files last modified more than 24 hours before now are
		// queried and deleted.
		int hours = Settings.getMotionDetectorPurge();
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.HOUR, hours * -1);
		Date olderThan = cal.getTime();
		deleteOldSnapshots(parentFolder, olderThan);
	}

	/**
	 * Queries the folder for files modified before the cutoff and lets DeleteSnapshotsCallback
	 * delete each match.
	 */
	private void deleteOldSnapshots(DriveFolder parentFolder, Date olderThan) {
		this.driveManager.queryModifiedBefore(olderThan,
											  parentFolder,
											  new DeleteSnapshotsCallback(this));
	}

	final static String TAG = "MotionDetectedEventPublisher";

	/**
	 * A null or empty path skips decoding and posts a linkless event. Otherwise the file is
	 * decoded as ARGB_8888; a file that cannot be decoded yields a null bitmap, which publishImage
	 * also turns into a linkless event.
	 */
	private void decodeAndPublish(String imagePath) {
		// check if the file path has not been provided
		try {

			if (imagePath == null || imagePath.length() == 0) {
				Log.v(TAG, "No snapshot image file provided");
				submitEventWithoutLink();
			} else {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
				publishImage(bitmap);
			}

		} catch (Exception ex) {
			Log.e(TAG, "Failed to decode bitmap from snapshot image file: "
								+ "'" + imagePath + "'", ex);
			submitEventWithoutLink();
		}
	}

	/**
	 * Reuses an open Drive connection when there is one; otherwise it connects first and
	 * DriveConnectionListener carries the bitmap on to the folder lookup.
	 */
	private void publishImage(Bitmap bitmap) {
		if (bitmap == null) {
			// just send the event w/o the link
			submitEventWithoutLink();
		} else if (driveManager.isConnected()) {
			// look for the parent folder
			Log.v(TAG, "Already connected to Google Drive!");
			findParentFolder(bitmap);
		} else {
			DriveConnectionListener connCallback = new DriveConnectionListener(this, bitmap);
			// try to connect to the drive service
			Log.v(TAG, "Connecting to Google Drive...");
			this.driveManager.connect(connCallback);
		}
	}

	/**
	 * Queries by the folder name with the other two arguments null; ParentFolderCallback then
	 * creates the folder or saves into it.
	 */
	void findParentFolder(Bitmap bitmap) {
		// fetch parent folder
		Log.v(TAG, "Looking for parent folder 'OwlCamApp' ...");
		this.driveManager.queryFiles("OwlCamApp", null, null, new ParentFolderCallback(this,
						  bitmap));
	}

	/**
	 * Used when the folder lookup finds nothing; CreateFolderCallback then saves the bitmap into
	 * the new folder.
	 */
	final void createParentFolder(Bitmap bitmap) {
		// try to create the folder and on completion save file into that folder
		Log.v(TAG, "Creating parent folder 'OwlCamApp' ...");
		this.driveManager.createFolder("OwlCamApp", new CreateFolderCallback(this, bitmap));
	}


	/**
	 * Submit motion detection event to the backend server w/ a web link
	 */
	private void submitEventWithLink(String linkToResource) {
		// submit the event
		try {
			// The link is null when the completion broadcast carried none of the three accepted
			// links, and it is posted as is; errors are logged, not thrown.
			Log.v(TAG, "Submitting event w/ web link = "
						+ "'" + linkToResource + "' ...");
			new MotionEvent(linkToResource).post();
		} catch (Exception ex) {
			Log.e(TAG, "Failed to submit event", ex);
		}
	}

	/**
	 * Submit motion detection event to the backend server w/o a link
	 */
	final void submitEventWithoutLink() {
		// Fallback for the failure paths of the upload chain; posting errors are only logged.
		try {
			Log.v(TAG, "Submitting event w/o web link");
			new MotionEvent().post();
		} catch (Exception ex) {
			Log.e(TAG, "Failed to submit event", ex);
		}
	}


	/**
	 * Keeps an existing Drive client, so a second register does not replace it. The one receiver
	 * is registered for both actions.
	 */
	public synchronized void register(Context context) {
		if(this.driveManager == null){
			this.driveManager = new DriveClient(context);
		}

		IntentFilter driveFilter = new IntentFilter(ActionIntents.DRIVE_COMPLETION_ACTION);
		context.registerReceiver(this, driveFilter);
		IntentFilter motionFilter = new IntentFilter(ActionIntents.MOTION_DETECTED_ACTION);
		context.registerReceiver(this, motionFilter);
	}

	/**
	 * Swaps in a fresh throttle, discarding whatever the old one had recorded about past events.
	 */
	public void resetEventFilter() {
		this.eventFilter =  new EventThrottle();
	}

	/**
	 * One unregisterReceiver call removes both filters, since they share this receiver; the Drive
	 * client is disconnected and dropped, so register must run again before the next upload.
	 */
	public synchronized void unregister(Context context) {
		context.unregisterReceiver(this);
		if(this.driveManager != null){
		  this.driveManager.disconnect();
			this.driveManager = null;
		}
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle extras = intent.getExtras();
			// Completion broadcasts carry the upload result, and is_success chooses between a
			// linked and a linkless event.
			if (intent.getAction().equalsIgnoreCase(ActionIntents.DRIVE_COMPLETION_ACTION)) {
				assert extras != null;
				boolean isSuccess = extras.getBoolean("is_success");
				if (isSuccess) {
					String fileId = extras.getString("drive_id");
					String fileName = extras.getString("file_name");
					String webContentLink = extras.getString("web_content_link");
					String webViewLink = extras.getString("web_view_link");
					String altLink = extras.getString("alternate_link");
					String embedLink = extras.getString("embed_link");

					Log.v(TAG,
							new StringBuilder("Received drive completion SUCCESS event")
									.append(" for drive id = '")
									.append(fileId)
									.append("', file name = '")
									.append(fileName)
									.append("', webContentLink = '")
									.append(webContentLink)
									.append("', webViewLink = '")
									.append(webViewLink)
									.append("', alternateLink = '")
									.append(altLink)
									.append("', embedLink = '")
									.append(embedLink)
									.append("'.").toString());

					// Link priority is alternate, then web content, then web view; the embed link
					// is only logged.
					String resourceLinkToPublish = null;
					if (altLink != null) {
						resourceLinkToPublish = altLink;
					} else if (webContentLink != null) {
						resourceLinkToPublish = webContentLink;
					} else if (webViewLink != null) {
						resourceLinkToPublish = webViewLink;
					}

					submitEventWithLink(resourceLinkToPublish);
				} else {
					String statusMsg = extras.getString("status_message");
					Log.v(TAG, "Received drive completion FAILED event."
							+ " Status = '" + statusMsg + "'");
					// submit the event w/o the link
					submitEventWithoutLink();
				}
			} else if (intent.getAction().equalsIgnoreCase(ActionIntents.MOTION_DETECTED_ACTION)) {
				// Only motion broadcasts with extras go through the throttle; one without extras
				// goes straight to decodeAndPublish with an empty path, which posts a linkless
				// event without throttling.
				if(extras != null) {
					String imagePath = extras.getString("image_file_path");
					Log.v(TAG, new StringBuilder()
					                   .append("Received motion detected event.")
					                   .append(" Image file path = '")
					                   .append(imagePath)
									   .append("'")
					                   .toString());
					Date now = new Date();
					// The throttle is asked with the current time, and a refused event is only
					// logged.
					if (eventFilter.shouldAllow(now)) {
						decodeAndPublish(imagePath);
					} else {
						Log.v(TAG, "Suppressing motion detected event" +
								" since DISALLOWED by the event filter");
					}
				} else {
					decodeAndPublish("");
				}

			}

		} catch (Exception ex) {
			// Any exception ends handling of this broadcast after being logged.
			Log.e(TAG, "onReceive()", ex);
		}
	}
}
