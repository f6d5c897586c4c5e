/*
 * Holds one snapshot of tuning values for blob size filtering, a background model, foreground-mask
 * thresholding and a tracker's show and lifetime timing. Every value is set once through the
 * positional constructor and read back through plain getters. No setter exists, so an instance
 * keeps its values after construction. Library.setup passes an instance to the native create
 * method.
 */
package com.talvonia.cameravision;

public class Configuration {

	private boolean mIsDebugMode;
	private boolean mShouldAnnotateBlobs;
	private boolean mShouldFilterBlobsByArea;
	/**
	 * Width and height bounds come in min/max pairs; they are stored as given, and nothing here
	 * requires min to be at most max.
	 */
	private int mMinBlobWidth;
	private int mMaxBlobWidth;	
	private int mMinBlobHeight;
	private int mMaxBlobHeight;
	private boolean mShouldSmoothInputImageForBGModel;
	private int mNumberHistoryFramesForBGModel;	
	/**
	 * The only floating-point setting; every other numeric value is an int.
	 */
	private double mLearningRateForBGModel;
	private boolean mShouldEnableThresholdingForFGMask;
	private int mMinThresholdValueForFGMask;
	/**
	 * The three tracker step counts and the lifetime below are stored with no sign or zero check.
	 */
	private int mNumberStepsToWaitBeforeFirstShowForTracker;
	private int mNumberStepstToTrackWithoutDetectingAndNotShowForTracker;
	private int mNumberOfStepsToShowWithoutDetectingForTracker;
	private int mMaxTrackLifeTime;	
	private int mMinDetectionPeriod;

	/**
	 * Parameters are positional and mostly ints or booleans, so swapping two of the same type
	 * still compiles. The order here must match the assignments below and every caller.
	 */
	public Configuration(
			boolean isDebugMode, 
			boolean shouldAnnotateBlobs,
			boolean shouldFilterBlobsByArea,
			int minBlobWidth,
			int maxBlobWidth,
			int minBlobHeight,
			int maxBlobHeight,
			boolean shouldSmoothInputImageForBGModel,
			int numberHistoryFramesForBGModel,
			double learningRateForBGModel,
			boolean shouldEnableThresholdingForFGMask,
			int minThresholdValueForFGMask,
			int numberStepsToWaitBeforeFirstShowForTracker,
			int numberStepstToTrackWithoutDetectingAndNotShowForTracker,
			int numberOfStepsToShowWithoutDetectingForTracker,
			int maxTrackLifeTime,
			int minDetectionPeriod) {

		mIsDebugMode = isDebugMode;
		mShouldAnnotateBlobs = shouldAnnotateBlobs;
		mShouldFilterBlobsByArea = shouldFilterBlobsByArea;
		mMinBlobWidth = minBlobWidth;
		mMaxBlobWidth = maxBlobWidth;
		mMinBlobHeight = minBlobHeight;
		mMaxBlobHeight = maxBlobHeight;
		mShouldSmoothInputImageForBGModel = shouldSmoothInputImageForBGModel;
		mNumberHistoryFramesForBGModel = numberHistoryFramesForBGModel;
		mLearningRateForBGModel = learningRateForBGModel;
		mShouldEnableThresholdingForFGMask = shouldEnableThresholdingForFGMask;
		mMinThresholdValueForFGMask = minThresholdValueForFGMask;
		mNumberStepsToWaitBeforeFirstShowForTracker = numberStepsToWaitBeforeFirstShowForTracker;
		mNumberStepstToTrackWithoutDetectingAndNotShowForTracker = numberStepstToTrackWithoutDetectingAndNotShowForTracker;
		mNumberOfStepsToShowWithoutDetectingForTracker = numberOfStepsToShowWithoutDetectingForTracker;
		mMaxTrackLifeTime = maxTrackLifeTime;
		mMinDetectionPeriod = minDetectionPeriod;
	}

	/**
	 * Boolean getters also use a get prefix, as in getIsDebugMode, rather than is.
	 */
	public boolean getIsDebugMode() {
		return mIsDebugMode;
	}

	public double getLearningRateForBGModel() {
		return mLearningRateForBGModel;
	}

	public int getMaxBlobHeight() {
		return mMaxBlobHeight;
	}

	public int getMaxBlobWidth() {
		return mMaxBlobWidth;
	}
	
	public int getMaxTrackLifeTime() {
		return mMaxTrackLifeTime;
	}

	public int getMinBlobHeight() {
		return mMinBlobHeight;
	}
	
	public int getMinBlobWidth() {
		return mMinBlobWidth;
	}
	
	public int getMinDetectionPeriod() {
		return mMinDetectionPeriod;
	}

	public int getMinThresholdValueForFGMask() {
		return mMinThresholdValueForFGMask;
	}

	public int getNumberHistoryFramesForBGModel() {
		return mNumberHistoryFramesForBGModel;
	}

	public int getNumberOfStepsToShowWithoutDetectingForTracker() {
		return mNumberOfStepsToShowWithoutDetectingForTracker;
	}

	public int getNumberStepsToWaitBeforeFirstShowForTracker() {
		return mNumberStepsToWaitBeforeFirstShowForTracker;
	}

	/**
	 * Spelled exactly as its field, so callers must use this name as written.
	 */
	public int getNumberStepstToTrackWithoutDetectingAndNotShowForTracker() {
		return mNumberStepstToTrackWithoutDetectingAndNotShowForTracker;
	}

	public boolean getShouldAnnotateBlobs() {
		return mShouldAnnotateBlobs;
	}

	public boolean getShouldEnableThresholdingForFGMask() {
		return mShouldEnableThresholdingForFGMask;
	}

	public boolean getShouldFilterBlobsByArea() {
		return mShouldFilterBlobsByArea;
	}

	public boolean getShouldSmoothInputImageForBGModel() {
		return mShouldSmoothInputImageForBGModel;
	}
}
