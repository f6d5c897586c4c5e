package com.talvonia.owlcam.events;

import android.util.Log;

import com.lorlevex.AuthPrefs;
import com.lorlevex.network.DeviceRegistrar;
import com.lorlevex.network.LogCallback;

/**
 * Singleton class acting as sink for events to be sent to the server.
 */
public class EventQueue {
    private EventQueue() {
        // Exists only to prevent anyone from directly instantiating
        String token = AuthPrefs.getAuthToken();
        sender = new DeviceRegistrar(token, notifier);
    }

    /**
     * Field initializers run before the constructor body, so notifier is already set when sender
     * is built above.
     */
    private final LogCallback notifier = new LogCallback();
    private final DeviceRegistrar sender;
    private static EventQueue instance = null;

    static public EventQueue getInstance() {
        // Locking on the class means the lazy creation happens at most once across threads.
        synchronized (EventQueue.class) {
            if (instance == null) {
                instance = new EventQueue();
            }
            return instance;
        }
    }


    public void add(Event event) {
        try {
            // Exact class match. Other Event subclasses are only logged.
            if (event.getClass() == MotionEvent.class) {
                MotionEvent m = (MotionEvent) event;
                // Date.toGMTString formats in UTC, whatever the device's locale and time zone.
                EventMessage msg = new EventMessage(m.getTimestamp().toGMTString(),
                        m.getSnapshotUrl());

                Log.v("EventQueue", "Sending motion detected event");
                sender.sendMessage(msg);
            } else {
                Log.e("EventQueue", "add() event with unknown class: " + event.getClass().getCanonicalName());
            }

        } catch ( Exception e) {
            // add does not rethrow; failures here are only logged.
            Log.e("EventQueue", "add() event failed", e);
        }
    }
}
