/*
 * Holds the backend host and the HTTPS endpoint URLs built from it, as static fields that callers
 * read directly.
 */
package com.lorlevex;

public class ServerUrls {
	public static boolean enabled = true;
	/**
	 * serverHost must stay declared above the URL fields, because static initializers run in
	 * source order and buildUrl reads it. Moving it below them would put null into every URL.
	 */
	public static String serverHost = "app-backend.example";
	public static String loginUrl = buildUrl("/_ah/login?continue=http://localhost/&auth=");
	public static String inviteUrl = buildUrl("/invite");
	public static String clientMessageUrl = buildUrl("/client_message");
	public static String deviceUrl = buildUrl("/device");
	public static String helpUrl = buildUrl("/help");
	public static String senderId = "";

	/**
	 * The URLs are built only once, so assigning serverHost directly leaves them stale; this
	 * method rebuilds all five.
	 */
	public static void setServerHost(String host) {
		serverHost = host;
		loginUrl = buildUrl("/_ah/login?continue=http://localhost/&auth=");
		inviteUrl = buildUrl("/invite");
		clientMessageUrl = buildUrl("/client_message");
		deviceUrl = buildUrl("/device");
		helpUrl = buildUrl("/help");
	}

	private static final String buildUrl(String p) {
		return "https://" + serverHost + p;
	}
}
