/*
 * Reads each motion detection setting from the app's default shared preferences and packs them all
 * into one Configuration. Each getter resolves its key from a string resource. If nothing is
 * stored under that key, it parses a default string resource into the right type.
 * getConfigurationFromPreference calls the getters in the order of Configuration's constructor
 * arguments and adds the debug flag from Constants. Nothing is cached, so every call re-reads the
 * preferences, and edits made on the settings screen reach the next Configuration built.
 */
package com.talvonia.cameravision.client;

import android.content.Context;
import android.preference.PreferenceManager;

import com.talvonia.cameravision.Configuration;
import com.talvonia.cameravision.R;

public class CameraVisionSettingsManager {
	/**
	 * Resolves a string resource id to its text. Every getter below uses it twice: once for the
	 * preference key and once for the default value.
	 */
	public static final String getString(Context context, int stringId) {
		return context.getResources().getString(stringId);
	}
	/**
	 * The arguments are positional, so their order must match the Configuration constructor
	 * exactly. Several neighbouring arguments share a type (runs of ints and booleans), so
	 * swapping two would still compile but would feed the wrong setting.
	 */
	public static Configuration getConfigurationFromPreference(Context context){
		return new Configuration(
				Constants.IS_DEBUG_MODE,
				CameraVisionSettingsManager.getShouldAnnotateBlobs(context),
				CameraVisionSettingsManager.getShouldFilterBlobsByArea(context),
				CameraVisionSettingsManager.getMinBlobWidth(context),
				CameraVisionSettingsManager.getMaxBlobWidth(context),
				CameraVisionSettingsManager.getMinBlobHeight(context),
				CameraVisionSettingsManager.getMaxBlobHeight(context),
				CameraVisionSettingsManager.getShouldSmoothInputImageForBGModel(context),
				CameraVisionSettingsManager.getNumberHistoryFramesForBGModel(context),
				CameraVisionSettingsManager.getLearningRateForBGModel(context),
				CameraVisionSettingsManager.getShouldEnableThresholdingForFGMask(context),
				CameraVisionSettingsManager.getMinThresholdValueForFGMask(context),
				CameraVisionSettingsManager.getNumberStepsToWaitBeforeFirstShowForTracker(context),
				CameraVisionSettingsManager.getNumberStepstToTrackWithoutDetectingAndNotShowForTracker(context),
				CameraVisionSettingsManager.getNumberOfStepsToShowWithoutDetectingForTracker(context),
				CameraVisionSettingsManager.getMaxTrackLifeTime(context),
				CameraVisionSettingsManager.getMinDetectionPeriod(context)
				);
	}
	
	/**
	 * A stored boolean wins. Otherwise the default text is parsed with Boolean.parseBoolean, which
	 * gives true only for "true" in any letter case, so any other text means false.
	 */
	public static boolean getShouldAnnotateBlobs(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(getString(context, R.string.pref_shouldannotateblobs_key),
				Boolean.parseBoolean(getString(context, R.string.pref_shouldannotateblobs_default)));
	}
	
	
	public static boolean getShouldFilterBlobsByArea(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(getString(context, R.string.pref_shouldfilterblobsbyarea_key), 
						Boolean.parseBoolean(getString(context, R.string.pref_shouldfilterblobsbyarea_default)));
	}
	
	/**
	 * The default is parsed before the lookup, so a default resource that is not a plain integer
	 * throws NumberFormatException even when a value is stored. getInt throws ClassCastException
	 * if the key holds a value of another type.
	 */
	public static int getMinBlobWidth(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_minblobwidth_key),
						Integer.parseInt(getString(context, R.string.pref_minblobwidth_default)));
	}
	
	public static int getMaxBlobWidth(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_maxblobwidth_key), 
						Integer.parseInt(getString(context, R.string.pref_maxblobwidth_default)));
	}
	
	/**
	 * The min and max width and height are read independently. Nothing here relates a min to its
	 * max or bounds either one.
	 */
	public static int getMinBlobHeight(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_minblobheight_key), 
						Integer.parseInt(getString(context, R.string.pref_minblobheight_default)));
	}
	
	public static int getMaxBlobHeight(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_maxblobheight_key), 
						Integer.parseInt(getString(context, R.string.pref_maxblobheight_default)));
	}
	
	public static boolean getShouldSmoothInputImageForBGModel(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(getString(context, R.string.pref_shouldsmoothinputimageforbgmodel_key), 
						Boolean.parseBoolean(getString(context, R.string.pref_shouldsmoothinputimageforbgmodel_default)));
	}
	
	/**
	 * Returned as stored, with no range check. The same holds for every int getter in this class.
	 */
	public static int getNumberHistoryFramesForBGModel(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_numberhistoryframeforbgmodel_key), 
						Integer.parseInt(getString(context, R.string.pref_numberhistoryframeforbgmodel_default)));
	}
	
	/**
	 * The value is stored and read as a float, then widened to double on return. For example, a
	 * stored 0.01f comes back as about 0.0099999998, not exactly 0.01.
	 */
	public static double getLearningRateForBGModel(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getFloat(getString(context, R.string.pref_learningrateforbgmodel_key), 
						Float.parseFloat(getString(context, R.string.pref_learningrateforbgmodel_default)));
	}
	
	public static boolean getShouldEnableThresholdingForFGMask(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(getString(context, R.string.pref_shouldenablethresholdingforfgmask_key), 
						Boolean.parseBoolean(getString(context, R.string.pref_shouldenablethresholdingforfgmask_default)));
	}
	
	/**
	 * The stored or default int is passed through as is, with no clamping to any pixel range.
	 */
	public static int getMinThresholdValueForFGMask(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_minthresholdvalueforfgmask_key), 
						Integer.parseInt(getString(context, R.string.pref_minthresholdvalueforfgmask_default)));
	}
	
	public static int getNumberStepsToWaitBeforeFirstShowForTracker(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_numberofstepstowaitbeforefirstshowfortracker_key), 
						Integer.parseInt(getString(context, R.string.pref_numberofstepstowaitbeforefirstshowfortracker_default)));
	}
	
	public static int getNumberStepstToTrackWithoutDetectingAndNotShowForTracker(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_numberofstepstotrackwithoutdetectingandnotshow_key), 
						Integer.parseInt(getString(context, R.string.pref_numberofstepstotrackwithoutdetectingandnotshow_default)));
	}
	
	public static int getNumberOfStepsToShowWithoutDetectingForTracker(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_numberofstepstoshowwithoutdetecting_key), 
						Integer.parseInt(getString(context, R.string.pref_numberofstepstoshowwithoutdetecting_default)));
	}
	
	public static int getMaxTrackLifeTime(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_maxtracklifetime_key), 
						Integer.parseInt(getString(context, R.string.pref_maxtracklifetime_default)));
	}
	
	/**
	 * This supplies the last Configuration argument, so it must stay last in
	 * getConfigurationFromPreference's argument list.
	 */
	public static int getMinDetectionPeriod(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(getString(context, R.string.pref_mindetectionperiod_key), 
						Integer.parseInt(getString(context, R.string.pref_mindetectionperiod_default)));
	}
}
