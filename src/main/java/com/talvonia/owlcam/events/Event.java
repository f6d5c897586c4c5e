package com.talvonia.owlcam.events;

import java.util.Date;

/**
 * Object representing an event.
 */
public abstract class Event {
    /**
     * Captured when the object is constructed, not when post() is called.
     */
    private final Date timestamp = new Date();

    protected Event() { }

    /**
     * @return the date and time of the event.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Adds this event to the central EventQueue to be sent.
     */
    final public void post() {
        // Delivery is handed to the process-wide EventQueue singleton.
        EventQueue.getInstance().add(this);
    }
}
