package com.talvonia.cameravision.client;

import com.talvonia.cameravision.motiondetection.MotionDetectionInfo;

/**
 * Callbacks for detected motion and for a detector reset or pause, the last two with a width and
 * height.
 */
public interface MotionDetectorEventDelegate {
	public void onMotionDetected(MotionDetectionInfo motionDetectionInfo);
	public void onMotionDetectorReset(int width, int height);
	public void onMotionDetectorPaused(int width, int height);
}
