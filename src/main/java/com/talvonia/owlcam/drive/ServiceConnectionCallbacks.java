/*
 * Bridges the service's DriveClient connection to the metadata lookup for one completed upload,
 * and reports connection problems as failure broadcasts.
 */
package com.talvonia.owlcam.drive;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.drive.DriveId;

class ServiceConnectionCallbacks implements ConnectionCallbacks {
    final MyDriveEventService service;
    private final DriveId driveId;
    private final DriveCallback callback;

    ServiceConnectionCallbacks(MyDriveEventService eventService,  DriveId id, DriveCallback cb) {
        service = eventService;
        driveId = id;
        callback = cb;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onConnected() {
        // Runs only after connect succeeds, so getMetadata uses a connected client; the raw
        // callback type is why the unchecked suppression is needed.
        service.driveClient.getMetadata(driveId, callback);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Only the numeric error code goes into the failure message.
        final String errorMessage = "ConnectionResult error code =" + Integer.toString(result.getErrorCode());
        service.reportFailure(driveId, errorMessage);
    }

    @Override
    public void onConnectionSuspended() {
        service.reportFailure(driveId, "Connection suspended");
    }
}
