package com.talvonia.owlcam.drive;

import android.graphics.Bitmap;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;

import java.io.ByteArrayOutputStream;

/**
 * Callback used when uploading to Google Drive.
 */
class UploadCallback implements ResultCallback {
    private final DriveFolder folder;
    private final Bitmap bitmap;
    private final String mimeType;
    private final String title;
    private final DriveCallback<DriveId> callback;
    /**
     * Its apiClient is used to create the file in the parent folder.
     */
    final DriveClient client;

    public UploadCallback(DriveClient driveClient, DriveFolder parent, Bitmap bmp, String mime, String filename,
                          DriveCallback<DriveId> callback) {
        this.client = driveClient;
        this.folder = parent;
        this.bitmap = bmp;
        this.mimeType = mime;
        this.title = filename;
        this.callback = callback;
    }

    /**
     * Runs once newDriveContents completes: it writes the bitmap into the new contents, then
     * creates the file from them.
     */
    public void onDriveContents(DriveApi.DriveContentsResult result) {
        // If the operation was not successful, we cannot do anything
        // and must fail.

        try {
            if (!result.getStatus().isSuccess()) {
                callback.onError(result.getStatus().getStatusMessage());
                return;
            }

            // Create output stream and copy bitmap into it
            ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
            // The bytes are always PNG. PNG is lossless and ignores the quality value 100, and
            // mimeType only sets the file's metadata.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapStream);

            // Copy bytes to output stream created for this new file
            result.getDriveContents().getOutputStream().write(bitmapStream.toByteArray());

            // Create the initial metadata — MIME type and title.
            MetadataChangeSet metadataChangeSet = new MetadataChangeSet.Builder()
                    .setMimeType(mimeType)
                    .setTitle(title)
                    .build();

            // Ask to be notified on change completion.
            ExecutionOptions executionOptions =
                    new ExecutionOptions.Builder()
                            .setNotifyOnCompletion(true)
                            .build();

            // This is the contents object the bytes were written to. With notify-on-completion
            // set, the app's DriveEventService later gets a CompletionEvent once the upload
            // finishes.
            final DriveContents cns = result.getDriveContents();

            // Create the file in the parent folder
            folder.createFile(client.apiClient,
                    metadataChangeSet, cns, executionOptions)
                    .setResultCallback(new FileResultCallback(client, callback));

        } catch (Exception e) {
            // Failures in compressing, writing or creating the file all end here. e.getMessage()
            // may be null.
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void onResult(Result result) {
        // Expects a DriveContentsResult from newDriveContents. Any other Result type fails this
        // cast.
        onDriveContents((DriveApi.DriveContentsResult ) result);
    }
}
