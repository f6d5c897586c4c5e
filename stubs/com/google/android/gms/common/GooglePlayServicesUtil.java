// Stand-in for the services library's error helper (com.google.android.gms.common): a plain
// dialog naming the error code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;

public final class GooglePlayServicesUtil {
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Connection error " + errorCode);
        return dialog;
    }
}
