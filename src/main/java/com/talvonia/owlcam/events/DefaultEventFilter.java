package com.talvonia.owlcam.events;

import android.util.Log;

import java.util.Date;

/**
 * Implementation of an event filter that allows one event at most every N minutes.
 */
public class DefaultEventFilter {
    /**
     * Minimum gap in milliseconds. An event exactly this far after the last allowed one is still
     * blocked.
     */
    private final int minInterval;
    /**
     * Date of the last allowed event, not the last seen one. It is null until the first event
     * passes.
     */
    private Date lastEventDate;

    /**
     * Initiates an instance of DefaultEventFilter with 5 minute minimum interval between events.
     */
    public DefaultEventFilter() {
        minInterval = 5 * 60 * 1000; // 5 minutes
    }

    /**
     * Initiates an instance of DefaultEventFilter with specified minimum interval between events.
     * @param minIntervalInMillis the minimum number of milliseconds between two successive events.
     */
    public DefaultEventFilter(int minIntervalInMillis) {
        minInterval = minIntervalInMillis;
    }

    /**
     * Negative when later precedes earlier.
     */
    static protected long elapsedMillis(Date earlier, Date later) {
        return (later.getTime() - earlier.getTime());
    }

    static protected boolean exceedsInterval(Date currentDate, Date previousDate, long interval) {
        // With no previous event, the first event always passes.
        if (previousDate == null)
            return true;

        // Strictly greater. With 300000 ms, a gap of exactly 5 minutes is blocked. An event dated
        // before the last allowed one gives a negative gap and is blocked too.
        return (elapsedMillis(previousDate, currentDate) > interval);
    }

    /**
     * Checks if the event can be allowed through the filter, i.e., if the minimum
     * interval between the last allowed event and this event has expired.
     * @param eventDate the date of the event.
     * @return true if the minimum interval between the last allowed event and this event has expired.
     */
    public boolean allow(Date eventDate) {
        // Make sure sufficient time has elapsed since last allowed event
        boolean allowed = exceedsInterval(eventDate, lastEventDate, minInterval);

        if (allowed) {
            // Blocked events do not move the window, so a steady stream passes about one event per
            // interval.
            lastEventDate = eventDate;
        }

        Log.v("DefaultEventFilter", "Event allowed = " + Boolean.toString(allowed) +
                ". Min time between events = " + Integer.toString(minInterval) +
                ". Last event date = " + lastEventDate.toString());

        return allowed;
    }

}
