// Stand-in for the services library's Status (com.google.android.gms.common.api): code 0 is
// success.
package com.google.android.gms.common.api;

public class Status {
    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public String getStatusMessage() {
        return message;
    }
}
