// Stand-in for the video call library's settings: the room server's address built from its host.
package org.appspot.apprtc;

public class Constants {
	public static boolean IS_DEBUG_MODE = false;
	public static String SERVER_ROOM_URL = "https://localhost";

	public static void setServerHostName(String hostName) {
		SERVER_ROOM_URL = "https://" + hostName;
	}
}
