package com.talvonia.owlcam.events;

import com.talvonia.owlcam.Settings;

import java.util.Date;

public class EventThrottle {
    private final DefaultEventFilter filter;

    public EventThrottle() {
        // Read once at construction: 5 minutes gives 300000 ms. A later interval setting needs a
        // new EventThrottle.
        final int eventIntervalMillis = Settings.getMotionDetectorFrequency() * 60 * 1000;
        filter = new DefaultEventFilter(eventIntervalMillis);
    }

    /**
     * Checks if event should be allowed through the filter
     * @param eventDate date and time of the event.
     * @return true if event should be allowed through the filter or, false if it should be blocked.
     */
    public boolean shouldAllow(Date eventDate) {
        // If app has been set to discard all events, do so without further ado
        if (!Settings.areMotionAlertsEnabled())
            return false;

        // Disabled events return before reaching the filter, so they never move its window.
        return filter.allow(eventDate);
    }

}
