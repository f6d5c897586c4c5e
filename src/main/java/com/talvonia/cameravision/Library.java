/*
 * Loads OpenCV and the CameraVision native libraries, then hands a Configuration to native setup.
 * teardown calls the matching native destroy. setup wraps any Exception in LoadLibraryException,
 * while teardown only logs it.
 */
package com.talvonia.cameravision;

import android.util.Log;

import com.talvonia.cameravision.exceptions.LoadLibraryException;

import org.opencv.android.OpenCVLoader;

public class Library
{
	private static final String TAG = "Library";
	
	private static final String OPENCV_JAVA_NATIVE_LIBRARY = "opencv_java3";
	private static final String CAMERA_VISION_NATIVE_LIBRARY = "CameraVision";		
	
	public static void setup(Configuration configuration) throws LoadLibraryException
	{
		try
		{
			// When initDebug returns false, only a log line is written and both explicit loads are
			// skipped, yet create is still called below.
			if(!OpenCVLoader.initDebug())
			{
				Log.i(TAG, "OpenCVLoader Failed");	
			}
			else
			{
				Log.i(TAG, "OpenCVLoader Succeeded");		
				
				Log.i(TAG, "Loading " + CAMERA_VISION_NATIVE_LIBRARY + "...");
				
				System.loadLibrary(CAMERA_VISION_NATIVE_LIBRARY);

				Log.i(TAG, "Finished " + CAMERA_VISION_NATIVE_LIBRARY + "...");			
				
				Log.i(TAG, "Loading " + OPENCV_JAVA_NATIVE_LIBRARY + "...");
				
				System.loadLibrary(OPENCV_JAVA_NATIVE_LIBRARY);

				Log.i(TAG, "Finished Loading " + OPENCV_JAVA_NATIVE_LIBRARY + "...");	
			}
			
			create(configuration);
		}
		catch (Exception ex)
		{
			Log.e(TAG, "Fail to load native libraries (" + CAMERA_VISION_NATIVE_LIBRARY + "/" + OPENCV_JAVA_NATIVE_LIBRARY + ")");
			throw new LoadLibraryException(ex);
		}
	}
	
	public static void teardown()
	{
		try
		{
			// Any Exception from destroy is logged and dropped, so callers get no signal that
			// teardown failed.
			destroy();
		}
		catch (Exception ex)
		{
			Log.e(TAG, "Fail to destory the native");
		}
	}
	
	private static native void create(Configuration configuration);
	private static native void destroy();

}
