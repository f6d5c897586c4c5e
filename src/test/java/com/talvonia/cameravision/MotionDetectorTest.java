package com.talvonia.cameravision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.talvonia.cameravision.client.CameraVisionSettingsManager;
import com.talvonia.cameravision.client.MotionDetectorEventDelegate;
import com.talvonia.cameravision.motiondetection.MotionDetectionInfo;
import com.talvonia.cameravision.motiondetection.MotionDetectorNative;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the native detector with the default settings on 160x120 frames. */
@RunWith(RobolectricTestRunner.class)
public class MotionDetectorTest {

	private static final int PAUSE = 30; // MotionDetectorNative pauses 30 steps at start and after a detection

	private final List<Integer> detections = new ArrayList<>();
	private MotionDetectorNative detector;
	private int step;

	private void start() throws Exception {
		Library.setup(CameraVisionSettingsManager.getConfigurationFromPreference(RuntimeEnvironment.getApplication()));
		detector = new MotionDetectorNative(new MotionDetectorEventDelegate() {
			public void onMotionDetected(MotionDetectionInfo info) {
				detections.add(step);
			}

			public void onMotionDetectorReset(int width, int height) {
			}

			public void onMotionDetectorPaused(int width, int height) {
			}
		});
	}

	@After
	public void tearDown() {
		detector.destroy();
		Library.teardown();
	}

	/**
	 * A gray scene; from i = 0 on, a light 30x30 box sweeps it left to right, 5 pixels a step, one
	 * row after another (the frame is 4 rows of 24 steps).
	 */
	private boolean process(int i) {
		Mat frame = new Mat(120, 160, CvType.CV_8UC4, new Scalar(90, 90, 90, 255));
		if (i >= 0) {
			Imgproc.rectangle(frame, new Rect(i % 24 * 5, i / 24 % 4 * 30, 30, 30), new Scalar(230, 230, 230, 255), -1);
		}
		step++;
		return detector.process(frame, new Mat(120, 160, CvType.CV_8UC1)).isMotionDetected();
	}

	private void still(int steps) {
		for (int i = 0; i < steps; i++) {
			assertFalse("still scene, step " + step, process(-1));
		}
	}

	@Test
	public void stillSceneIsNoMotionAndAMovingBoxIsMotion() throws Exception {
		start();
		still(PAUSE + 10);
		boolean detected = false;
		for (int i = 0; i < 8 && !detected; i++) {
			detected = process(i);
		}
		assertTrue(detected);
		assertEquals(1, detections.size());
	}

	@Test
	public void blobsNarrowerThanTheMinimumWidthAreDropped() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(context.getString(R.string.pref_minblobwidth_key), 40).commit();
		start();
		still(PAUSE + 10);
		for (int i = 0; i < 24; i++) {
			assertFalse(process(i));
		}
	}

	@Test
	public void nextDetectionWaitsForThePauseAndTheMinimumPeriod() throws Exception {
		start();
		// The box moves from the first step: paused steps must not see it.
		for (int i = 0; i < 96; i++) {
			process(i);
		}
		assertEquals(detections.toString(), 2, detections.size());
		assertTrue(detections.toString(), detections.get(0) > PAUSE);
		// 30 paused steps, then the 30 processed steps of the minimum detection period
		assertTrue(detections.toString(), detections.get(1) - detections.get(0) >= PAUSE + 30);
	}
}
