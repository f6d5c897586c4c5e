// Stand-in for the Drive library's DriveFile (com.google.android.gms.drive).
package com.google.android.gms.drive;

public class DriveFile extends DriveResource {
    DriveFile(DriveId id) {
        super(id);
    }
}
