package com.lorlevex;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * This class contains analytics helper methods of multiple types. 
 *
 */
public class AnalyticsTracker {
	/**
	 * Created on the first request and reused after that.
	 */
	private static AnalyticsTracker instance;
	
	private final Context context;
	
	/**
	 * Get the existing or a new instance
	 */
	public static AnalyticsTracker getInstance() {
		return getOrCreateInstance();
	}
	
	/**
	 * Get the existing or a new instance
	 */
	public static AnalyticsTracker getOrCreateInstance()
	{
		if (instance == null) {
			instance = new AnalyticsTracker();
		}
		
		return instance;
	}
	

	public AnalyticsTracker(){
		// GlobalApplication must already hold its context before the first use.
		context = GlobalApplication.getAppContext();
	}
	
	/**
	 * Builds a new Tracker on every call, and sendEvent calls it for each event.
	 */
	private synchronized Tracker createTracker() 
	{
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
		analytics.getLogger().setLogLevel(0);
		Tracker out = analytics.newTracker("UA-00000000-0");
	    out.enableAdvertisingIdCollection(true);    
		
		return out;
	}
	
	/**
	 * Report an activity is being started.
	 */	
	public void reportActivityStart(Activity activity)
	{
		// Goes through the shared GoogleAnalytics instance, not through a tracker.
		GoogleAnalytics.getInstance(context).reportActivityStart(activity);
	}
	
	/**
	 * Sends an Analytics Event
	 */
	public void sendEvent(String category,String action,String label,Long value)
	{
		Tracker t = createTracker();
		// A null value leaves the event value out rather than sending zero.
		if(value != null)
		{
			t.send(new HitBuilders.EventBuilder()
			.setCategory(category)
			.setAction(action)
			.setLabel(label)
			.setValue(value)
			.build());
		}
		else
		{
			t.send(new HitBuilders.EventBuilder()
			.setCategory(category)
			.setAction(action)
			.setLabel(label)
			.build());
		}
	}
	
	/**
	 * Reports that an activity is being stopped
	 */
	public void reportActivityStop(Activity activity)
	{
		GoogleAnalytics.getInstance(context).reportActivityStop(activity);
	}
	
}
