/*
 * Writes a run of PNG frames to a temporary directory, names that directory in the
 * owlcam.camera.frames system property, and runs OwlCamMotionDetectionActivity on it. The test
 * checks that the moving box gives exactly one motion broadcast, a snapshot saved in the app's
 * private owlcam directory, and a toast. Detection happens off the test thread, so the test polls
 * the main looper until a broadcast appears.
 */
package com.talvonia.owlcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talvonia.cameravision.client.Constants;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The motion detection screen fed by the camera stand-in from image files. */
@RunWith(RobolectricTestRunner.class)
public class MotionDetectionScreenTest {

	@After
	public void tearDown() {
		// System properties are JVM-wide, so clearing this one keeps later tests in the same JVM
		// from reading these frames.
		System.clearProperty("owlcam.camera.frames");
	}

	/**
	 * Keeps only the motion broadcasts among all those the application shadow recorded.
	 */
	private List<Intent> motionBroadcasts(Application app) {
		List<Intent> motion = new ArrayList<>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (Constants.INTENT_ACTION_MOTION_DETECTED.equals(intent.getAction())) {
				motion.add(intent);
			}
		}
		return motion;
	}

	@Test
	public void anObjectMovingIntoAStillSceneSavesBroadcastsAndToastsTheSnapshot() throws Exception {
		// Loads OpenCV's native code; Mat and Imgcodecs calls below fail without it.
		OpenCVLoader.initDebug();
		File frames = Files.createTempDirectory("frames").toFile();
		// 30 frames the detector waits out, 10 still ones, then a light box moving in from the left
		for (int i = 0; i < 48; i++) {
			Mat frame = new Mat(120, 160, CvType.CV_8UC3, new Scalar(90, 90, 90));
			if (i >= 40) {
				// Frame 40 puts the 30×30 box at x 0 and frame 47 at x 35, always at y 40 of the
				// 160×120 frame, in 230 gray on 90 gray.
				Imgproc.rectangle(frame, new Rect((i - 40) * 5, 40, 30, 30), new Scalar(230, 230, 230), -1);
			}
			// Names are zero-padded ("000.png" to "047.png"), so name order is frame order.
			Imgcodecs.imwrite(new File(frames, String.format("%03d.png", i)).getPath(), frame);
		}
		System.setProperty("owlcam.camera.frames", frames.getPath());
		Application app = RuntimeEnvironment.getApplication();

		ActivityController<OwlCamMotionDetectionActivity> screen = Robolectric.buildActivity(OwlCamMotionDetectionActivity.class).setup();
		// Polls for at most 500 rounds of 20 ms, about ten seconds, and stops at the first motion
		// broadcast.
		for (int i = 0; i < 500 && motionBroadcasts(app).isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		screen.pause(); // stops the camera once its frames are through
		shadowOf(Looper.getMainLooper()).idle();

		List<Intent> motion = motionBroadcasts(app);
		// One broadcast for the whole run: the eight moving-box frames must not each raise an
		// event.
		assertEquals(1, motion.size());
		File snapshot = new File(motion.get(0).getStringExtra("image_file_path"));
		assertEquals(app.getDir("owlcam", Context.MODE_PRIVATE), snapshot.getParentFile());
		// the snapshot is a frame with the box in it
		assertTrue(Core.minMaxLoc(Imgcodecs.imread(snapshot.getPath(), Imgcodecs.IMREAD_GRAYSCALE)).maxVal > 200);
		assertEquals("Motion detected", ShadowToast.getTextOfLatestToast());
		screen.stop().destroy();
	}
}
