// Stand-in for the Drive library's DriveFolder (com.google.android.gms.drive): queries its
// children and creates folders and files in it. A file created with notify-on-completion is
// followed by its CompletionEvent.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.query.Query;

import java.util.Date;

public class DriveFolder extends DriveResource {
    public static final String MIME_TYPE = "application/vnd.google-apps.folder";

    public interface DriveFolderResult extends Result {
        DriveFolder getDriveFolder();
    }

    public interface DriveFileResult extends Result {
        DriveFile getDriveFile();
    }

    DriveFolder(DriveId id) {
        super(id);
    }

    public PendingResult<DriveApi.MetadataBufferResult> queryChildren(GoogleApiClient client, Query query) {
        return DriveStore.run(client, () -> DriveStore.find(getDriveId(), query));
    }

    public PendingResult<DriveFolderResult> createFolder(GoogleApiClient client, MetadataChangeSet changes) {
        return DriveStore.run(client, () ->
                new DriveFolder(DriveStore.add(getDriveId(), changes.title, MIME_TYPE, new Date(), null).getDriveId()));
    }

    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changes,
                                                     DriveContents contents, ExecutionOptions options) {
        return DriveStore.run(client, () -> {
            DriveId id = DriveStore.add(getDriveId(), changes.title, changes.mimeType, new Date(),
                    contents.bytes.toByteArray()).getDriveId();
            // Sends the event as soon as the file is stored, where the library sends it only after
            // the file reaches the server.
            if (options != null && options.notifyOnCompletion) {
                new CompletionEvent(id, CompletionEvent.STATUS_SUCCESS).send(client.getContext());
            }
            return new DriveFile(id);
        });
    }
}
