/*
 * Adapts the raw result of a Drive folder creation to a DriveCallback, passing on either the new
 * folder's DriveId or the failure's status message.
 */
package com.talvonia.owlcam.drive;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveFolder;

/**
 * Result callback for calls to Google Drive DriveFolder.createFolder().
 */
class FolderResultCallback implements ResultCallback {
    private final DriveCallback callback;
    final DriveClient client;

    FolderResultCallback(DriveClient driveClient, DriveCallback folderCallback) {
        client = driveClient;
        callback = folderCallback;
    }

    /**
     * Unlike the file callback, nothing is caught here, so an exception from the callback
     * propagates to whoever delivered the result.
     */
    public void onFolderResult(DriveFolder.DriveFolderResult result) {
        if (!result.getStatus().isSuccess()) {
            callback.onError(result.getStatus().getStatusMessage());
            return;
        }

        callback.onSuccess(result.getDriveFolder().getDriveId());
    }

    @Override
    public void onResult(Result result) {
        onFolderResult((DriveFolder.DriveFolderResult ) result);
    }
}
