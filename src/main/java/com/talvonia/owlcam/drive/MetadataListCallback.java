package com.talvonia.owlcam.drive;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Result callback for calls to Google Drive DriveApi.query().
 */
class MetadataListCallback implements ResultCallback {
    private final DriveCallback callback;
    final DriveClient client;

    MetadataListCallback(DriveClient driveClient, DriveCallback metadataListCallback) {
        client = driveClient;
        callback = metadataListCallback;
    }

    @SuppressWarnings("unchecked")
    public void onMetadataBuffer(DriveApi.MetadataBufferResult result) {
        if (!result.getStatus().isSuccess()) {
            callback.onError(result.getStatus().getStatusMessage());
            return;
        }

        MetadataBuffer metadataBuffer = null;
        ArrayList<Metadata> list = new ArrayList<Metadata>();

        try {
            metadataBuffer = result.getMetadataBuffer();
            // A missing buffer counts as an empty result, not as an error.
            if (metadataBuffer == null) {
                callback.onSuccess(list);
                return;
            }

            // Copy Metadata objects from MetadataBuffer to the ArrayList. Do so here
            // because once 'metadataBuffer' is closed it is no longer valid.
            Iterator<Metadata> iter = metadataBuffer.iterator();
            while (iter.hasNext()) {
                Metadata m = iter.next();

                // Null and trashed entries are skipped, so the list can be shorter than the
                // buffer.
                if (m == null) {
                    continue;
                }

                // Ignore trashed files
                if (m.isTrashed()) {
                    continue;
                }

                list.add(m.freeze());
            }

            // onSuccess runs before the buffer is closed in finally; the frozen copies outlive it.
            callback.onSuccess(list);
        } catch (Exception e) {
            // This also catches exceptions thrown by onSuccess itself, so a caller can get
            // onSuccess followed by onError. The message may be null.
            callback.onError(e.getMessage());
        } finally {
            if (metadataBuffer != null) {
                // The buffer is closed on every path once it has been obtained.
                metadataBuffer.close();
            }
        }
    }

    @Override
    public void onResult(Result result) {
        // Expects a query result. Any other Result type fails this cast.
        onMetadataBuffer((DriveApi.MetadataBufferResult ) result);
    }
}
