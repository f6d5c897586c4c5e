// Stand-in for the Drive library's Metadata (com.google.android.gms.drive): one file or folder of
// the in-memory Drive, with its web links made from its id.
package com.google.android.gms.drive;

import java.util.Date;

public class Metadata {
    private static final String WEB = "https://drive.example/";

    private final DriveId id;
    final DriveId parent;
    private final String title;
    private final String mimeType;
    private final Date modified;
    final byte[] contents;
    boolean trashed;

    Metadata(DriveId id, DriveId parent, String title, String mimeType, Date modified, byte[] contents) {
        this.id = id;
        this.parent = parent;
        this.title = title;
        this.mimeType = mimeType;
        this.modified = modified;
        this.contents = contents;
    }

    /** A copy that keeps this entry's values, as the query buffer's entries last only until it is closed. */
    public Metadata freeze() {
        Metadata copy = new Metadata(id, parent, title, mimeType, modified, contents);
        copy.trashed = trashed;
        return copy;
    }

    public DriveId getDriveId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalFilename() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Date getModifiedDate() {
        return modified;
    }

    public boolean isTrashed() {
        return trashed;
    }

    public String getAlternateLink() {
        return WEB + "file/d/" + id.id + "/view";
    }

    public String getWebContentLink() {
        return WEB + "uc?id=" + id.id + "&export=download";
    }

    public String getWebViewLink() {
        return WEB + "host/" + id.id;
    }

    public String getEmbedLink() {
        return WEB + "file/d/" + id.id + "/preview";
    }
}
