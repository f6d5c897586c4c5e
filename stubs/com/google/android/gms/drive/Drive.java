// Stand-in for the Drive library's entry point (com.google.android.gms.drive): the API, its file
// scope and the DriveApi, all working on the in-memory DriveStore.
package com.google.android.gms.drive;

public final class Drive {
    public static final String API = "drive";
    public static final String SCOPE_FILE = "drive.file";
    public static final DriveApi DriveApi = new DriveApi();
}
