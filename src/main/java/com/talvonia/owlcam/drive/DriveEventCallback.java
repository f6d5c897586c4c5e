/*
 * Turns the metadata lookup for a completed upload into the service's success or failure
 * broadcast, then disconnects the service's shared Drive client.
 */
package com.talvonia.owlcam.drive;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Metadata;

class DriveEventCallback implements DriveCallback<Metadata> {
    final MyDriveEventService service;
    private final DriveId driveId;

    DriveEventCallback(MyDriveEventService eventService, DriveId driveId) {
        service = eventService;
        this.driveId = driveId;
    }

    @Override
    public void onSuccess(Metadata metadata) {
        // The finally block disconnects even when reading metadata or broadcasting throws, so the
        // shared client is released after each lookup outcome.
        try {
            service.reportSuccess(driveId, metadata.getOriginalFilename(),
                    metadata.getWebContentLink(), metadata.getWebViewLink(),
                    metadata.getAlternateLink(), metadata.getEmbedLink());
        } finally {
            service.driveClient.disconnect();
        }
    }

    @Override
    public void onError(String description) {
        try {
            service.reportFailure(driveId, description);
        } finally {
            service.driveClient.disconnect();
        }
    }
}
