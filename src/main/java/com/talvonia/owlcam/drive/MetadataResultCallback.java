/*
 * Adapts the raw result of a Drive metadata request to a DriveCallback, passing on either the
 * Metadata object or the failure's status message.
 */
package com.talvonia.owlcam.drive;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveResource;

/**
 * Result callback for calls to Google Drive DriveResource.getMetadata().
 */
class MetadataResultCallback implements ResultCallback {
    private final DriveCallback callback;
    final DriveClient client;

    MetadataResultCallback(DriveClient driveClient, DriveCallback metadataCallback) {
        client = driveClient;
        callback = metadataCallback;
    }

    public void onMetadataResult(DriveResource.MetadataResult result) {
        if (!result.getStatus().isSuccess()) {
            callback.onError(result.getStatus().getStatusMessage());
            return;
        }

        // The raw DriveCallback accepts any object; receivers such as DriveEventCallback depend on
        // it being a Metadata.
        callback.onSuccess(result.getMetadata());
    }

    @Override
    public void onResult(Result result) {
        onMetadataResult((DriveResource.MetadataResult ) result);
    }
}
