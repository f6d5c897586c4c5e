// Stand-in for Google Analytics' Tracker: each hit it is sent is recorded in its GoogleAnalytics.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
	private final GoogleAnalytics analytics;

	Tracker(GoogleAnalytics analytics) {
		this.analytics = analytics;
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
	}

	public void send(Map<String, String> hit) {
		synchronized (analytics) {
			analytics.hits.add(hit);
		}
	}
}
