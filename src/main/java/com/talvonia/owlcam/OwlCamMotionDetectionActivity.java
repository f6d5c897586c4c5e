package com.talvonia.owlcam;

import android.os.Bundle;

import com.lorlevex.AnalyticsTracker;
import com.talvonia.cameravision.client.MotionDetectionActivity;

/**
 * Motion detection screen. It holds a MotionDetectionReceiver for its whole lifetime and stays
 * registered with MotionEventPublisher while started.
 */
public class OwlCamMotionDetectionActivity extends MotionDetectionActivity {

	private MotionDetectionReceiver motionMonitor;

	/**
	 * CallBack method on creation
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Configure app
		AppConfig.configure();
		
		// Create listener to handle motion detection events
		motionMonitor = new MotionDetectionReceiver(this);
	}

	/**
	 * CallBack method on destruction
	 */
	@Override
	public void onDestroy() {
		// motionMonitor is null only when onCreate did not reach its creation.
		super.onDestroy();
		
		// If motion monitor exists
		if (motionMonitor != null) {
			// Stop the motion monitor
			motionMonitor.stopListening();
		}
	}

	/**
	 * CallBack method on Resume
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * CallBack method on Start
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Obtain singleton instance of AnalyticsTracker
		AnalyticsTracker tracker = AnalyticsTracker.getOrCreateInstance();

		// Trigger Activity onStart
		tracker.reportActivityStart(this);
		// Paired with unregister in onStop, so events reach this activity only while it is
		// started.
		MotionEventPublisher.getInstance().register(this);
	}

	/**
	 * CallBack method on Stop
	 */
	@Override
	public void onStop() {
		super.onStop();
		AnalyticsTracker tracker = AnalyticsTracker.getOrCreateInstance();

		// Trigger Activity onStop
		tracker.reportActivityStop(this);
		MotionEventPublisher.getInstance().unregister(this);
	}
}
