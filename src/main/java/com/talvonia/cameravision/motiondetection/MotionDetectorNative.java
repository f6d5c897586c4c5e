package com.talvonia.cameravision.motiondetection;

import com.talvonia.cameravision.client.MotionDetectorEventDelegate;

import org.opencv.core.Mat;

/**
 * Each instance owns one native detector, created in the constructor. Call destroy() when done;
 * finalize() only covers the case where it was never called.
 */
public class MotionDetectorNative {

    /**
     * Number of process() calls to pause for, both after creation and after each detection.
     */
    private static int STEPS_TO_PAUSE_MOTION_DETECTOR = 30;

    private MotionDetectionInfo mMotionDetectionInfo;
    private boolean mIsDestroyed;
    private MotionDetectorEventDelegate mMotionDetectorEventDelegate;

    private long nativeHandle = 0;

    /**
     * Constructor
     *
     * @param motionDetectorEventDelegate Object to handle MotionDetection events, may be null
     */
    public MotionDetectorNative(MotionDetectorEventDelegate motionDetectorEventDelegate) {
        // The native detector is created and paused before the info object exists; those native
        // calls do not use it.
        create();
        mMotionDetectionInfo = new MotionDetectionInfo();
        mMotionDetectorEventDelegate = motionDetectorEventDelegate;
    }

    /**
     * Create JNI components
     */
    private void create() {
        nativeCreate();
        nativePause(STEPS_TO_PAUSE_MOTION_DETECTOR);
    }

    @Override
    protected void finalize() {
        // Skips the native destroy when destroy() has already run.
        if (!mIsDestroyed) {
            destroy();
        }
    }

    /** Destroy MotionDetector resources */
    public void destroy() {
        nativeDestroy();
        mIsDestroyed = true;
    }

    /**
     * Pause MotionDetection for number of invocations
     *
     * @param numberOfInvocations number of invocations to pause for
     */
    public void pause(int numberOfInvocations) {
        nativePause(numberOfInvocations);
    }

    /**
     * Reset MotionDetector state
     */
    public void reset() {
        nativeReset();
    }

    /**
     * Process current frame and detect motion
     *
     * @param currentFrame current frame Mat
     * @param foregroundMask receives the foreground mask
     */
    public MotionDetectionInfo process(Mat currentFrame, Mat foregroundMask) {
    	// The shared result object is cleared so the native side writes into a fresh result.
    	mMotionDetectionInfo.reset();

        // Native code writes the detection result straight into mMotionDetectionInfo.
        nativeProcess(currentFrame.getNativeObjAddr(), foregroundMask.getNativeObjAddr(), mMotionDetectionInfo);
        
        if (mMotionDetectionInfo.isMotionDetected()) {
            // Cloned so the stored frame stays valid after the caller reuses or releases
            // currentFrame.
            mMotionDetectionInfo.setMotionDetectedMat(currentFrame.clone());

            // Trigger motionDetectorEventDelegate if user registered one
            if (mMotionDetectorEventDelegate != null) {
                mMotionDetectorEventDelegate.onMotionDetected(mMotionDetectionInfo);
            }

            // After a hit, native state is cleared and detection paused again, so the next frames
            // start from a clean state.
            nativeReset();
            nativePause(STEPS_TO_PAUSE_MOTION_DETECTOR);
        }

        // The same instance is returned on every call, and the next process() overwrites its
        // contents.
        return mMotionDetectionInfo;
    }

    /**
     * Create a native instance of MotionDetector
     */
    private native void nativeCreate();

    /**
     * Run motion detection on a frame and write its foreground mask
     *
     * @param imageAddr current frame Mat address
     * @param maskAddr foreground mask Mat address
     * @param outputInfo receives the detection result
     */
    private native void nativeProcess(long imageAddr, long maskAddr, MotionDetectionInfo outputInfo);

    /**
     * Pause MotionDetection for number of invocations
     * 
     * @param numberOfInvocations number of invocations to pause for
     */
    private native void nativePause(int numberOfInvocations);

    /**
     * Reset MotionDetector state
     */
    private native void nativeReset();

    /**
     * Destroy MotionDetector
     */
    private native void nativeDestroy();
}
