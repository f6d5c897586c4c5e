/*
 * Handles Drive upload completion events and turns each one into a broadcast. A failed event is
 * reported at once. A successful one connects the shared DriveClient; its
 * ServiceConnectionCallbacks then fetch the file's metadata, after which DriveEventCallback
 * broadcasts the result and disconnects. Connection failures and suspensions are also broadcast as
 * failures, each carrying the DriveId encoded as a string.
 */
package com.talvonia.owlcam.drive;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.events.DriveEventService;
import com.talvonia.owlcam.ActionIntents;

/**
 * Receives change completion notifications for Google Drive file uploads.
 * <p/>
 * Broadcasts ActionIntents.DRIVE_COMPLETION_ACTION intents with the following extras:
 * <ul>
 *     <li>boolean is_success</li>
 *     <li>String drive_id</li>
 *     <li>String status_message (on failure)</li>
 *     <li>String file_name (on success)</li>
 *     <li>String web_content_link (on success)</li>
 *     <li>String web_view_link (on success)</li>
 *     <li>String alternate_link (on success)</li>
 *     <li>String embed_link (on success)</li>
 * </ul>
 */
public class MyDriveEventService extends DriveEventService {
    /**
     * Package-visible so the connection and metadata callbacks can report through it; the failure
     * broadcast carries no file name or links.
     */
    final void reportFailure(DriveId driveId, String failureDescription) {
        Intent intent = new Intent(ActionIntents.DRIVE_COMPLETION_ACTION);
        intent.putExtra("is_success", false);
        intent.putExtra("status_message", failureDescription);
        intent.putExtra("drive_id", driveId.encodeToString());
        sendBroadcast(intent);

        Log.d("MyDriveEventService", "onFailure() driveId='" + driveId.encodeToString() +
                "', failureDescription='" + failureDescription + "'");
    }

    /**
     * Links are forwarded unchanged from Metadata into the intent; the log line includes only the
     * first two.
     */
    final void reportSuccess(DriveId driveId, String fileName,
                       String webContentLink, String webViewLink, String alternateLink, String embedLink) {
        Intent intent = new Intent(ActionIntents.DRIVE_COMPLETION_ACTION);
        intent.putExtra("is_success", true);
        intent.putExtra("drive_id", driveId.encodeToString());
        intent.putExtra("file_name", fileName);
        intent.putExtra("web_content_link", webContentLink);
        intent.putExtra("web_view_link", webViewLink);
        intent.putExtra("alternate_link", alternateLink);
        intent.putExtra("embed_link", embedLink);
        sendBroadcast(intent);

        Log.d("MyDriveEventService", "onSuccess() driveId='" + driveId.encodeToString() +
                "', fileName='" + fileName + "', webContentLink='" + webContentLink +
                "', webViewLink='" + webViewLink + "'");
    }

    /**
     * Created lazily on the first successful event and reused afterwards; the callbacks reach it
     * through this field to fetch metadata and to disconnect.
     */
    DriveClient driveClient;

    @Override
    public void onCompletion(CompletionEvent event) {
        try {
            final DriveId driveId = event.getDriveId();

            // Only this non-success path reports synchronously, and the status number goes into
            // the message unchanged.
            if (event.getStatus() != CompletionEvent.STATUS_SUCCESS) {
                final String failureDescription = "CompletionEvent status = " + Integer.toString(event.getStatus());
                reportFailure(driveId, failureDescription);
            } else {
                Log.d("MyDriveEventService", "onCompletion() : Handling CompletionEvent for driveId = '" + event.getDriveId().encodeToString() + "'");

                // Connect Drive API and get metadata from it
                if (driveClient == null)
                    driveClient = new DriveClient(this);

                final DriveCallback callback = new DriveEventCallback(this, driveId);

                // connect stores these callbacks in the client, replacing any set by an earlier
                // event that used the same client.
                final ConnectionCallbacks connCallbacks = new ServiceConnectionCallbacks(this,  driveId, callback);
                driveClient.connect(connCallbacks);
            }

            // Reached on both paths, before the asynchronous metadata lookup finishes; an
            // exception earlier in the try skips it and is only logged.
            event.dismiss();
        } catch (Exception e) {
            Log.e("MyDriveEventService", "onCompletion() failed", e);
        }
    }
}
