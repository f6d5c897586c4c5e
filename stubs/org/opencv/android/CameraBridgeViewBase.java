// Stand-in for OpenCV's Android camera view base: instead of a camera, a worker thread reads the
// image files of the folder that the system property "owlcam.camera.frames" names, in file name
// order, and hands each to the listener as RGBA and gray Mats (scaled down to the maximum frame
// size). Nothing is rendered.
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.util.Arrays;

import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public abstract class CameraBridgeViewBase extends View {

	private static final String FRAMES_FOLDER_PROPERTY = "owlcam.camera.frames";

	public interface CvCameraViewFrame {
		Mat rgba();
		Mat gray();
	}

	public interface CvCameraViewListener2 {
		void onCameraViewStarted(int width, int height);
		void onCameraViewStopped();
		Mat onCameraFrame(CvCameraViewFrame inputFrame);
	}

	private CvCameraViewListener2 mListener;
	private int mMaxWidth = Integer.MAX_VALUE;
	private int mMaxHeight = Integer.MAX_VALUE;
	private Thread mWorker;
	private boolean mEnabled;
	private boolean mAttached;
	private volatile boolean mRunning;
	// Like a live camera, a view enabled again goes on from where it stopped.
	private int mNextFrame;

	public CameraBridgeViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCvCameraViewListener(CvCameraViewListener2 listener) {
		mListener = listener;
	}

	public void setMaxFrameSize(int maxWidth, int maxHeight) {
		mMaxWidth = maxWidth;
		mMaxHeight = maxHeight;
	}

	public synchronized void enableView() {
		mEnabled = true;
		checkCurrentState();
	}

	public synchronized void disableView() {
		mEnabled = false;
		checkCurrentState();
	}

	// Like a camera's preview surface, frames flow only while the view is in a window.
	@Override
	protected synchronized void onAttachedToWindow() {
		super.onAttachedToWindow();
		mAttached = true;
		checkCurrentState();
	}

	@Override
	protected synchronized void onDetachedFromWindow() {
		mAttached = false;
		checkCurrentState();
		super.onDetachedFromWindow();
	}

	private void checkCurrentState() {
		mRunning = mEnabled && mAttached;
		if (mRunning && mWorker == null) {
			mWorker = new Thread(this::deliverFrames, "camera");
			mWorker.start();
		} else if (!mRunning && mWorker != null) {
			try {
				mWorker.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			mWorker = null;
		}
	}

	private void deliverFrames() {
		String folder = System.getProperty(FRAMES_FOLDER_PROPERTY);
		File[] files = folder == null ? null : new File(folder).listFiles(File::isFile);
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		boolean started = false;
		while (mRunning && mNextFrame < files.length) {
			Mat image = Imgcodecs.imread(files[mNextFrame++].getPath());
			if (image.empty()) {
				continue;
			}
			double scale = Math.min(1.0, Math.min((double) mMaxWidth / image.cols(), (double) mMaxHeight / image.rows()));
			if (scale < 1.0) {
				Imgproc.resize(image, image, new Size(Math.floor(image.cols() * scale), Math.floor(image.rows() * scale)), 0, 0, Imgproc.INTER_AREA);
			}
			final Mat rgba = new Mat();
			final Mat gray = new Mat();
			Imgproc.cvtColor(image, rgba, Imgproc.COLOR_BGR2RGBA);
			Imgproc.cvtColor(image, gray, Imgproc.COLOR_BGR2GRAY);
			if (!started) {
				mListener.onCameraViewStarted(rgba.cols(), rgba.rows());
				started = true;
			}
			mListener.onCameraFrame(new CvCameraViewFrame() {
				public Mat rgba() {
					return rgba;
				}

				public Mat gray() {
					return gray;
				}
			});
			image.release();
			rgba.release();
			gray.release();
		}
		if (started) {
			mListener.onCameraViewStopped();
		}
	}
}
