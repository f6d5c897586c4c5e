/*
 * Builds a JSON message, type id 2, with a latitude/longitude pair, an integer result and a UTC
 * time string. Gson writes each field under the key named in its annotation.
 */
package com.lorlevex.message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class LocationMessage implements Message {

	@SerializedName("type_id")
	private final int typeId;

	@SerializedName("lat")
	private final double latitude;

	@SerializedName("lng")
	private final double longitude;

	@SerializedName("result")
	private final int result;

	@SerializedName("last_time_utc")
	private final String lastTimeUtc;

	public LocationMessage(double latitude, double longitude, int result, String lastTimeUtc) {

		this.typeId = 2;
		this.latitude = latitude;
		this.longitude = longitude;
		this.result = result;
		this.lastTimeUtc = lastTimeUtc;
	}

	@Override
	public int getTypeId() {
		return (this.typeId);
	}

	@Override
	public String toJson() {

		Gson gson = new GsonBuilder().create();
		// A default Gson omits null fields, so a null lastTimeUtc leaves last_time_utc out of the
		// output.
		return gson.toJson(this);
	}
}
