/*
 * Builds a JSON message, type id 6, carrying two flags: whether something is running and whether
 * it is enabled.
 */
package com.lorlevex.message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class StatusMessage implements Message {

	@SerializedName("type_id")
	private final int typeId;

	@SerializedName("is_running")
	private final boolean isRunning;

	@SerializedName("is_enabled")
	private final boolean isEnabled;

	public StatusMessage(boolean isRunning, boolean isEnabled) {

		this.typeId = 6;
		this.isRunning = isRunning;
		this.isEnabled = isEnabled;
	}

	@Override
	public int getTypeId() {
		return (this.typeId);
	}

	@Override
	public String toJson() {

		Gson gson = new GsonBuilder().create();
		// Gson also writes typeId, as type_id, because it is an instance field; a new Gson
		// instance is built on each call.
		return gson.toJson(this);
	}
}
