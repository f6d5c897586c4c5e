/*
 * Builds a JSON message, type id 3, holding a level scaled by a positive maximum.
 */
package com.lorlevex.message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class LevelMessage implements Message {

	@SerializedName("type_id")
	private final int typeId;

	@SerializedName("level")
	private final double level;

	public LevelMessage(double level, double max) {

		this.typeId = 3;
		// For example level 30 with max 120 gives 0.25, while a max of zero or below keeps 30
		// unscaled.
		if (max > 0) this.level = level/max;
		else this.level = level;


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
