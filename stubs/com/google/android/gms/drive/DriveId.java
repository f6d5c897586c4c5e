// Stand-in for the Drive library's DriveId (com.google.android.gms.drive).
package com.google.android.gms.drive;

public class DriveId {
    final String id;

    DriveId(String id) {
        this.id = id;
    }

    public String encodeToString() {
        // Only the raw id is appended after the prefix in this stub, unlike the Drive library,
        // which Base64-encodes the id's data there.
        return "DriveId:" + id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DriveId && ((DriveId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
