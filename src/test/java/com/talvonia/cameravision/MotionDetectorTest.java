package com.talvonia.cameravision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvonia.cameravision.client.CameraVisionSettingsManager;
import com.talvonia.cameravision.client.MotionDetectorEventDelegate;
import com.talvonia.cameravision.motiondetection.MotionDetectionInfo;
import com.talvonia.cameravision.motiondetection.MotionDetectorNative;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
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

	@Before
	public void setUp() throws Exception {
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

	/** A gray scene, with a light box of the given size at x when size > 0. */
	private boolean process(int x, int size) {
		Mat frame = new Mat(120, 160, CvType.CV_8UC4, new Scalar(90, 90, 90, 255));
		if (size > 0) {
			Imgproc.rectangle(frame, new Rect(x, 40, size, size), new Scalar(230, 230, 230, 255), -1);
		}
		step++;
		return detector.process(frame, new Mat(120, 160, CvType.CV_8UC1)).isMotionDetected();
	}

	private void still(int steps) {
		for (int i = 0; i < steps; i++) {
			assertFalse("still scene, step " + step, process(0, 0));
		}
	}

	@Test
	public void stillSceneIsNoMotionAndAMovingBoxIsMotion() {
		still(PAUSE + 10);
		boolean detected = false;
		for (int i = 0; i < 8 && !detected; i++) {
			detected = process(i * 5, 30);
		}
		assertTrue(detected);
		assertEquals(1, detections.size());
	}

	@Test
	public void blobSmallerThanTheMinimumIsDropped() {
		still(PAUSE + 10);
		for (int i = 0; i < 20; i++) {
			assertFalse(process(i * 5, 5));
		}
	}

	@Test
	public void nextDetectionWaitsForThePauseAndTheMinimumPeriod() {
		// The box moves during the pause too: paused steps must not see it.
		for (int i = 0; i < 150; i++) {
			process(i * 5 % 120, 30);
		}
		assertTrue(detections.toString(), detections.size() >= 2);
		assertTrue(detections.toString(), detections.get(0) > PAUSE + 1);
		for (int i = 1; i < detections.size(); i++) {
			int gap = detections.get(i) - detections.get(i - 1);
			// 30 paused steps, then 30 processed steps of minimum detection period
			assertTrue(detections.toString(), gap >= PAUSE + 30 && gap <= PAUSE + 30 + 5);
		}
	}
}
