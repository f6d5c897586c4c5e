/*
 * Forwards one event to the AnalyticsTracker singleton. Any exception it throws is logged here, so
 * callers never see a tracking failure.
 */
package com.lorlevex;

public class Analytics {
	public static void track(String category, String action, String label, Long value) {
		try {
			AnalyticsTracker.getInstance().sendEvent(category, action, label, value);			
		} catch(Exception e) {
			Logger.logError("Failed to send events to google analytics", e);
		}
	}
}
