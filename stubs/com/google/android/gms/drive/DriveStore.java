// Stand-in for the Drive service itself (no counterpart in the library): one in-memory Drive for
// the whole process, a root folder and the folders and files under it, and the sign-in switch
// that GoogleApiClient obeys. Tests may seed and read it.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class DriveStore {
    /** Sign-in: while false, connecting fails with SIGN_IN_REQUIRED. */
    public static volatile boolean signedIn = true;
    public static final DriveId ROOT = new DriveId("root");

    private static final Map<DriveId, Metadata> items = new LinkedHashMap<>();
    private static int lastId;

    public static synchronized void reset() {
        items.clear();
        signedIn = true;
    }

    public static synchronized Metadata add(DriveId parent, String title, String mimeType, Date modified, byte[] contents) {
        Metadata m = new Metadata(new DriveId("F" + (++lastId)), parent, title, mimeType, modified, contents);
        items.put(m.getDriveId(), m);
        return m;
    }

    public static synchronized List<Metadata> children(DriveId parent) {
        List<Metadata> found = new ArrayList<>();
        for (Metadata m : items.values()) if (m.parent.equals(parent)) found.add(m);
        return found;
    }

    static synchronized Metadata get(DriveId id) {
        return items.get(id);
    }

    static synchronized Metadata remove(DriveId id) {
        return items.remove(id);
    }

    /** Matches of the query among parent's children, or among all items when parent is null. */
    static synchronized MetadataBuffer find(DriveId parent, Query query) {
        List<Metadata> found = new ArrayList<>();
        for (Metadata m : items.values()) {
            if ((parent == null || m.parent.equals(parent)) && query.getFilter().test(m)) found.add(m);
        }
        return new MetadataBuffer(found);
    }

    /** Does the work now and answers through a PendingResult; a missing item fails its Status. */
    @SuppressWarnings("unchecked")
    static <R extends Result> PendingResult<R> run(GoogleApiClient client, Supplier<Object> work) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        return new PendingResult<>((R) new Answer(work.get()));
    }

    private static class Answer implements DriveApi.MetadataBufferResult, DriveApi.DriveContentsResult,
            DriveFolder.DriveFolderResult, DriveFolder.DriveFileResult, DriveResource.MetadataResult {
        private final Object value;

        Answer(Object value) {
            this.value = value;
        }

        public Status getStatus() {
            return value != null ? new Status(0, null) : new Status(1502, "Drive item not found");
        }

        public MetadataBuffer getMetadataBuffer() { return (MetadataBuffer) value; }
        public DriveContents getDriveContents() { return (DriveContents) value; }
        public DriveFolder getDriveFolder() { return (DriveFolder) value; }
        public DriveFile getDriveFile() { return (DriveFile) value; }
        public Metadata getMetadata() { return (Metadata) value; }
    }
}
