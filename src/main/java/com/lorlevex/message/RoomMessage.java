/*
 * Builds a JSON message, type id 4, carrying one room id string; its key is camel-case roomId
 * while the type key stays type_id.
 */
package com.lorlevex.message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class RoomMessage implements Message {

	@SerializedName("type_id")
	private final int typeId;

	@SerializedName("roomId")
	private final String roomId;

	public RoomMessage(String roomId) {

		this.typeId = 4;
		this.roomId = roomId;
	}

	@Override
	public int getTypeId() {
		return (this.typeId);
	}

	@Override
	public String toJson() {

		Gson gson = new GsonBuilder().create();
		return gson.toJson(this);
	}
}
