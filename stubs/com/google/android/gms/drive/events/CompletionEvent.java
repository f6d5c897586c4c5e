// Stand-in for the Drive library's CompletionEvent (com.google.android.gms.drive.events): sent to
// the app's DriveEventService, the one its manifest declares for ACTION_HANDLE_EVENT. The event
// stays here until dismissed; the service's intent carries only its key.
package com.google.android.gms.drive.events;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.drive.DriveId;

import java.util.HashMap;
import java.util.Map;

public class CompletionEvent {
    public static final int STATUS_SUCCESS = 0;
    static final String EXTRA_KEY = "completion_event_key";
    private static final Map<String, CompletionEvent> pending = new HashMap<>();

    private final DriveId driveId;
    private final int status;

    public CompletionEvent(DriveId driveId, int status) {
        this.driveId = driveId;
        this.status = status;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public int getStatus() {
        return status;
    }

    public void dismiss() {
        synchronized (pending) {
            pending.remove(driveId.encodeToString());
        }
    }

    static CompletionEvent pending(String key) {
        synchronized (pending) {
            return pending.get(key);
        }
    }

    /**
     * The library's CompletionEvent has no public send; here the event is kept and each matching
     * service of the app's package is started with its key.
     */
    public void send(Context context) {
        String key = driveId.encodeToString();
        synchronized (pending) {
            pending.put(key, this);
        }
        Intent intent = new Intent(DriveEventService.ACTION_HANDLE_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            context.startService(new Intent(intent)
                    .setClassName(info.serviceInfo.packageName, info.serviceInfo.name)
                    .putExtra(EXTRA_KEY, key));
        }
    }
}
