// Stand-in for Google Analytics' GoogleAnalytics: it only records the activity reports and the hits
// that its trackers are sent, for a reader of the records.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	public final List<String> activityReports = new ArrayList<String>();
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private final Logger logger = new Logger();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Logger getLogger() {
		return logger;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(this);
	}

	public void reportActivityStart(Activity activity) {
		activityReports.add("start " + activity.getClass().getSimpleName());
	}

	public void reportActivityStop(Activity activity) {
		activityReports.add("stop " + activity.getClass().getSimpleName());
	}
}
