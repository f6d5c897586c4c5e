/*
 * Adapts the raw result of a Drive file creation to a DriveCallback, reporting either the new
 * file's DriveId or the status message.
 */
package com.talvonia.owlcam.drive;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;

/**
 * Result callback for calls to Google Drive DriveFolder.createFile().
 */
class FileResultCallback implements ResultCallback {
    private final DriveCallback<DriveId> callback;
    final DriveClient client;

    public FileResultCallback(DriveClient driveClient, DriveCallback<DriveId> callback) {
        this.client = driveClient;
        this.callback = callback;
    }

    public void onDriveFile(DriveFolder.DriveFileResult result) {
        // Any exception in this block, including one thrown by callback.onSuccess itself, is
        // reported through callback.onError.
        try {
            if (!result.getStatus().isSuccess()) {
                callback.onError(result.getStatus().getStatusMessage());
                return;
            }

            // Otherwise, report the DriveId of the created file.
            DriveFile file = result.getDriveFile();
            callback.onSuccess(file.getDriveId());
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void onResult(Result result) {
        // The cast assumes this callback is only attached to a createFile call; any other result
        // type throws ClassCastException here, outside the try.
        onDriveFile((DriveFolder.DriveFileResult ) result);
    }
}
