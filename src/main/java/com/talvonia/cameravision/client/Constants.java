/*
 * Shared values: the debug flag fed into every Configuration, plus the action and extra key of the
 * motion-detected broadcast.
 */
package com.talvonia.cameravision.client;

public class Constants {
	public static boolean IS_DEBUG_MODE = false;
	public static String INTENT_ACTION_MOTION_DETECTED = "MOTION_DETECTED";
	public static String MOTION_DETECTED_INTENT_EXTRA_IMAGE_FILE_PATH = "image_file_path";
}
