package com.talvonia.cameravision.motiondetection;

import org.opencv.core.Mat;

/**
 * One instance is reused for every frame, so reset() must run before each detection to keep a
 * stale flag or frame from carrying over.
 */
public class MotionDetectionInfo {

    /** Holds isMotionDetected flag */
    private boolean mIsMotionDetected = false;
    private Mat mMotionDetectedFrame = null;

    public MotionDetectionInfo() {

    }

    /** @return matrix where motion pixels were detected */
    public Mat getMotionDetectedFrame() {
        return mMotionDetectedFrame;
    }
    
    /** @return motionDetection flag  */
    public boolean isMotionDetected() {
        return mIsMotionDetected;
    }

    /** reset state of reusable variable */
    public void reset() {
        mIsMotionDetected = false;
        // Only drops the reference; the Mat itself is not released here.
        mMotionDetectedFrame = null;
    }

    /** @param isMotionDetected set motionDetection flag */
    public void setIsMotionDetected(boolean isMotionDetected) {
        mIsMotionDetected = isMotionDetected;
    }
    
    /** @param motionDetectedFrame set matrix where motion pixels were detected */
    public void setMotionDetectedMat(Mat motionDetectedFrame) {
        mMotionDetectedFrame = motionDetectedFrame;
    }
}
