package com.talvonia.owlcam;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlevex.AppPreferences;
import com.lorlevex.GlobalApplication;

/**
 * Settings properties for App
 * 
 */
public class Settings {
	
	// returns string resource value
	public static final String getString(Context ctx, int strId)
	{
		// Throws Resources.NotFoundException for an unknown id.
		return ctx.getResources().getString(strId);
	}
	
	// whether user has enabled Remote Auto-Start Camera
	public static boolean isRemoteCameraStartEnabled()
	{
		// Uses the application context, so these can be called without an Activity.
		Context ctx=GlobalApplication.getAppContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Boolean defaults are string resources read with Boolean.parseBoolean. Any text other
		// than "true" (case ignored) reads as false.
		return prefs.getBoolean(getString(ctx, StringIds.pref_shouldenableremotecamerastart_key),
				Boolean.parseBoolean(getString(ctx, StringIds.pref_shouldenableremotecamerastart_default)));
	}
	
	// whether user has enabled push buttons to run in background mode
	public static boolean isBackgroundModeAllowed()
	{
		Context ctx=GlobalApplication.getAppContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		return prefs.getBoolean(getString(ctx, StringIds.pref_shouldallowbgmode_key),
				Boolean.parseBoolean(getString(ctx, StringIds.pref_shouldallowbgmode_default)));
	}
	
	// whether user has enabled MotionDetector
	public static boolean isMotionDetectorEnabled()
	{
		Context ctx=GlobalApplication.getAppContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		return prefs.getBoolean(getString(ctx, StringIds.pref_shouldenablemotiondetector_key),
				Boolean.parseBoolean(getString(ctx, StringIds.pref_shouldenablemotiondetector_default)));
	}

	// whether user has enabled sending alerts on motion detection
	public static boolean areMotionAlertsEnabled()
	{
		Context ctx=GlobalApplication.getAppContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		return prefs.getBoolean(getString(ctx, StringIds.pref_enablemotionalerts_key),
				Boolean.parseBoolean(getString(ctx, StringIds.pref_enablemotionalerts_default)));
	}

	// motion detector frequency setting
	public static int getMotionDetectorFrequency()
	{
		Context ctx=GlobalApplication.getAppContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Stored as a string. Integer.parseInt throws NumberFormatException on an empty or
		// non-numeric value, for example "abc".
		return Integer.parseInt(prefs.getString(getString(ctx, StringIds.pref_motiondetectorfrequency_key),
				getString(ctx, StringIds.pref_motiondetectorfrequency_default)));
	}

	// motion detector purge setting
	public static int getMotionDetectorPurge()
	{
		Context ctx=GlobalApplication.getAppContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Same parsing rule as the frequency: a non-numeric stored value throws
		// NumberFormatException.
		return Integer.parseInt(prefs.getString(getString(ctx, StringIds.pref_motiondetectorpurge_key),
				getString(ctx, StringIds.pref_motiondetectorpurge_default)));
	}

	// whether a camera session is running; CameraService keeps the flag
	public static boolean isRecording()
	{
		return AppPreferences.getPreferences(GlobalApplication.getAppContext()).getBoolean("cameraSessionRunning", false);
	}
}
