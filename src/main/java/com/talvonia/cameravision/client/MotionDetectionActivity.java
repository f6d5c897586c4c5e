/*
 * Runs live motion detection on camera frames. onCreate builds a Configuration from preferences
 * and sets up the native library. Only if that succeeds does it create the detector, handing it
 * this activity as the event delegate, and start the OpenCV camera view. Each frame's RGBA image
 * goes to the detector, which fills a mask that the view displays. On a motion event the activity
 * saves the frame as a JPEG, shows a toast and broadcasts the file path. Frame buffers are
 * allocated when the view starts and released when it stops.
 */
package com.talvonia.cameravision.client;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.talvonia.cameravision.Library;
import com.talvonia.cameravision.R;
import com.talvonia.cameravision.exceptions.LoadLibraryException;
import com.talvonia.cameravision.motiondetection.MotionDetectionInfo;
import com.talvonia.cameravision.motiondetection.MotionDetectorNative;

import java.io.File;

import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.CameraBridgeViewBase.CvCameraViewFrame;
import org.opencv.android.CameraBridgeViewBase.CvCameraViewListener2;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class MotionDetectionActivity extends Activity implements
		MotionDetectorEventDelegate, CvCameraViewListener2 {
	private static final String TAG = MotionDetectionActivity.class.getSimpleName();
	private static final String SNAPSHOT_FOLDER = "owlcam";
	private static final String SNAPSHOT_FILE_NAME_PREFIX = "img";
	private static final String SNAPSHOT_FILE_TYPE = ".jpeg";

	private MotionDetectorNative mMotionDetector;
	private CameraBridgeViewBase mOpenCvCameraView;
	private Mat mRgba, mGray;
	private Mat mFgMat;

	private static final int MAX_FRAME_WIDTH = 640;
	private static final int MAX_FRAME_HEIGHT = 480;

	/**
	 * Converts the frame to BGR and writes it to one fixed file name in a private app directory,
	 * so each save replaces the previous image. It returns the path even when imwrite reports
	 * failure, and returns null only if an exception is thrown.
	 */
	private String saveMotionDetectedImageToFileSystem(Mat mat) {
		String absolutePath = null;
		try {
			Mat rgbMat = new Mat();
			// imwrite expects BGR channel order, so the RGBA frame is reordered and its alpha
			// channel dropped.
			Imgproc.cvtColor(mat, rgbMat, Imgproc.COLOR_RGBA2BGR, 3);
			ContextWrapper cw = new ContextWrapper(this);
			File dir = cw.getDir(SNAPSHOT_FOLDER, Context.MODE_PRIVATE);
			File path = new File(dir, SNAPSHOT_FILE_NAME_PREFIX
					+ SNAPSHOT_FILE_TYPE);
			absolutePath = path.toString();
			if (Imgcodecs.imwrite(absolutePath, rgbMat)) {
				Log.i(TAG, "Successfully stored the motion detection snapshot image:" + absolutePath);
			} else {
				Log.i(TAG, "Failed to store the motion detection snapshot image:" + absolutePath);
			}
			rgbMat.release();
			
		} catch (Exception ex) {
			Log.e(TAG, "Failed to save image to the file system", ex);
			absolutePath = null;
		}

		return absolutePath;

	}

	/**
	 * The mat returned here is what the view draws: the foreground mask when processing succeeds,
	 * or the grayscale frame if the detector throws.
	 */
	public Mat onCameraFrame(CvCameraViewFrame inputFrame) {
		mRgba = inputFrame.rgba();
		mGray = inputFrame.gray();
		try {
			mMotionDetector.process(mRgba, mFgMat);
			return mFgMat;
		} catch (Exception ex) {
			Log.e(TAG, "Failed to perform motion detection", ex);
		}
		return mGray;
	}

	@Override
	public void onCameraViewStarted(int width, int height) {
		Log.i(TAG, "Camera View Started");
		// The width and height come from the view, which is capped at 640x480 by setMaxFrameSize
		// in onCreate. mFgMat is single-channel 8-bit to hold the mask.
		mRgba = new Mat(height, width, CvType.CV_8UC4);
		mGray = new Mat(height, width, CvType.CV_8UC1);
		mFgMat = new Mat(height, width, CvType.CV_8UC1);
	}

	@Override
	public void onCameraViewStopped() {
		Log.i(TAG, "Camera View Stopped");
		mRgba.release();
		mGray.release();
		mFgMat.release();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "called onCreate");
		super.onCreate(savedInstanceState);

		// Load Library
		try {
			com.talvonia.cameravision.Configuration config = CameraVisionSettingsManager
					.getConfigurationFromPreference(MotionDetectionActivity.this);
			Library.setup(config);
		} catch (LoadLibraryException exp) {
			Log.i(TAG, "Library Load Failed, Cannot proceed further");
			// Returning here leaves mMotionDetector and mOpenCvCameraView null. That is why
			// onPause, onResume and onDestroy all check the view for null.
			return;
		}

		mMotionDetector = new MotionDetectorNative(this);
		// Keeps the display awake while the camera is monitoring.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.camera_surface_view);
		mOpenCvCameraView = findViewById(R.id.camera_activity_surface_view);
		mOpenCvCameraView.setCvCameraViewListener(this);
		mOpenCvCameraView.setMaxFrameSize(MAX_FRAME_WIDTH, MAX_FRAME_HEIGHT);
		// Starts the camera. onResume, which follows onCreate, calls enableView again.
		mOpenCvCameraView.enableView();

	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
			if (mOpenCvCameraView != null) {
				mOpenCvCameraView.disableView();
			}
			// This runs even if Library.setup failed in onCreate. Any exception is logged rather
			// than rethrown.
			Library.teardown();
		} catch (Exception exp) {
			Log.e(TAG, "Failed to destroy Camera Activity", exp);
		}
	}

	@Override
	public void onMotionDetected(MotionDetectionInfo info) {
		try {
			// Events without detected motion are ignored.
			if(info.isMotionDetected()){
				Log.i(TAG, "Motion Detection Info Available");
				// The path is null if saving threw, and the broadcast then carries a null extra.
				final String imageFilePath = saveMotionDetectedImageToFileSystem(info
						.getMotionDetectedFrame());
				// A Toast must be shown on the UI thread, so it is posted there instead of being
				// created in this callback.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MotionDetectionActivity.this,
								R.string.toast_motiondetected_message,
								Toast.LENGTH_SHORT).show();
					}
				});
				
				Intent intent = new Intent(
						Constants.INTENT_ACTION_MOTION_DETECTED);
				intent.putExtra(
						Constants.MOTION_DETECTED_INTENT_EXTRA_IMAGE_FILE_PATH,
						imageFilePath);
				// Delivered to any receiver registered for the MOTION_DETECTED action.
				sendBroadcast(intent);
			}
		} catch (Exception ex) {
			Log.e(TAG, "Failed to broadcast motion detected event", ex);
		}
	}

	@Override
	public void onMotionDetectorPaused(int width, int height) {
		try {
			// The width and height are not used. The callback only shows a toast on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MotionDetectionActivity.this,
							R.string.toast_motiondetectorpaused_message,
							Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception ex) {
			Log.e(TAG, "Failed to delegate motion detector paused event", ex);
		}
	}

	@Override
	public void onMotionDetectorReset(int width, int height) {
		try {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MotionDetectionActivity.this,
							R.string.toast_motiondetectorreset_message,
							Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception ex) {
			Log.e(TAG, "Failed to delegate motion detector reset event", ex);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// The view is null when library setup failed in onCreate.
		if (mOpenCvCameraView != null) {
			mOpenCvCameraView.disableView();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mOpenCvCameraView != null) {
			mOpenCvCameraView.enableView();
		}
	}
}
