// Stand-in for the Drive library's DriveApi (com.google.android.gms.drive): queries over the whole
// in-memory Drive, new contents, and handles on its folders and files.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.query.Query;

public class DriveApi {
    public interface MetadataBufferResult extends Result {
        MetadataBuffer getMetadataBuffer();
    }

    public interface DriveContentsResult extends Result {
        DriveContents getDriveContents();
    }

    /**
     * Runs the query at once on the calling thread and only posts the answer, where the library
     * works in the background.
     */
    public PendingResult<MetadataBufferResult> query(GoogleApiClient client, Query query) {
        return DriveStore.run(client, () -> DriveStore.find(null, query));
    }

    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        return DriveStore.run(client, DriveContents::new);
    }

    public DriveFolder getRootFolder(GoogleApiClient client) {
        return new DriveFolder(DriveStore.ROOT);
    }

    public DriveFolder getFolder(GoogleApiClient client, DriveId id) {
        return new DriveFolder(id);
    }

    public DriveFile getFile(GoogleApiClient client, DriveId id) {
        return new DriveFile(id);
    }
}
