package com.talvonia.owlcam.events;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.lorlevex.message.Message;

/**
 * Represents a Notifier event message.
 */
public class EventMessage implements Message {
    /**
     * Date of the event.
     */
    @SerializedName("event_date_utc")
    private final String eventDateUtc;

    /**
     * Type ID of this event message — always 5.
     */
    @SerializedName("type_id")
    private final int typeId = 5;

    /**
     * URL of the snapshot image.
     */
    @SerializedName("photo_snapshot_url")
    private final String photoSnapshotUrl;

    /**
     * Initializes an instance of EventMessage.
     * @param eventDateUtc date of the event
     * @param photoSnapshotUrl url of the full resolution snapshot
     */
    public EventMessage(String eventDateUtc, String photoSnapshotUrl) {
        this.eventDateUtc = eventDateUtc;
        this.photoSnapshotUrl = photoSnapshotUrl;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public String toJson() {
        // A new Gson is built per call. It writes the instance fields under their SerializedName
        // keys, including the constant type_id.
        Gson gson = new GsonBuilder().create();
        // Only these three declared fields can appear, and null ones are left out.
        return gson.toJson(this);
    }
}
