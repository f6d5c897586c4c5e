// Stand-in for the Drive library's DriveEventService (com.google.android.gms.drive.events): hands
// the CompletionEvent named by the started intent to onCompletion.
package com.google.android.gms.drive.events;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class DriveEventService extends Service {
    public static final String ACTION_HANDLE_EVENT = "com.google.android.gms.drive.events.HANDLE_EVENT";

    public abstract void onCompletion(CompletionEvent event);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CompletionEvent event = CompletionEvent.pending(intent.getStringExtra(CompletionEvent.EXTRA_KEY));
        if (event != null) {
            onCompletion(event);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
