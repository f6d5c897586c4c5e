/*
 * Reacts to Drive connection events for a foreground activity. Successes and suspensions are only
 * logged. A failure either shows a Play services error dialog or starts the library's resolution
 * flow, so the user can fix the problem.
 */
package com.talvonia.owlcam.drive;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Handles connection requests to Google Drive.
 */
public class DriveConnectionHandler implements ConnectionCallbacks{

    private final Activity activity;
    /**
     * Passed to startResolutionForResult; the activity gets it back together with the resolution's
     * result.
     */
    private final int requestCode;

    public DriveConnectionHandler(Activity currentActivity, int rc) {
        activity = currentActivity;
        requestCode = rc;
    }

    public void onConnected() {
        Log.i("GoogleDriveClient", "Connected");
    }

    public void onConnectionFailed(ConnectionResult cr) {
        Log.i("GoogleDriveClient", "Connection failed. Reason = " + cr.toString());

        // When there is no resolution, only a dialog is shown, and that dialog is built with
        // request code 0 rather than the stored one.
        if (!cr.hasResolution()) {
            // Display generic error message
            GooglePlayServicesUtil.getErrorDialog(cr.getErrorCode(), activity, 0).show();
            return;
        } else {

            try {
                // Launch Activity to let user resolve the issue
                cr.startResolutionForResult(activity, requestCode);
            }
            catch (IntentSender.SendIntentException e) {
                Log.e("GoogleDriveClient", "Failed to start resolution activity", e);
            }
        }
    }

    public void onConnectionSuspended() {
        Log.i("GoogleDriveClient", "Connection suspended");
    }
}
