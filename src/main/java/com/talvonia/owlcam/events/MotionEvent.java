package com.talvonia.owlcam.events;

/**
 * Event indicating that motion has been detected by the camera.
 */
public final class MotionEvent extends Event {
    private final String snapshotUrl;

    public MotionEvent() {
        // Without a URL, the message carries a null snapshot field, which Gson omits from the JSON
        // by default.
        snapshotUrl = null;
    }

    public MotionEvent(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }
}
