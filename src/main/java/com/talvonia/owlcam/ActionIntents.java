/*
 * Builds the broadcast action strings that the app's receivers filter on, each prefixed by one
 * random number.
 */
package com.talvonia.owlcam;

import java.util.UUID;

public final class ActionIntents {
	/**
	 * Picked once when the class loads, so the actions match only within the same process run.
	 */
	private static final String runId = Long
			.toString(UUID.randomUUID().getLeastSignificantBits());

	private static String buildAction(String name) {
		return new StringBuilder(runId).append(".").append(name).toString();
	}

	public static final String DRIVE_COMPLETION_ACTION = buildAction("DRIVE_COMPLETION");
	public static final String MOTION_DETECTED_ACTION = buildAction("MOTION_DETECTED");

}
