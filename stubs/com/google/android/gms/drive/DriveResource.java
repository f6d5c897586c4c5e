// Stand-in for the Drive library's DriveResource (com.google.android.gms.drive): a file or folder
// of the in-memory Drive, by id.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public class DriveResource {
    public interface MetadataResult extends Result {
        Metadata getMetadata();
    }

    private final DriveId id;

    DriveResource(DriveId id) {
        this.id = id;
    }

    public DriveId getDriveId() {
        return id;
    }

    public PendingResult<MetadataResult> getMetadata(GoogleApiClient client) {
        return DriveStore.run(client, () -> DriveStore.get(id));
    }

    public void delete(GoogleApiClient client) {
        DriveStore.run(client, () -> DriveStore.remove(id));
    }
}
