/*
 * Resolves the launcher activity from the package's launch intent and drives it through
 * Robolectric's setup(). It then gathers texts from the view tree depth-first, in child order. The
 * screenshot is the decor view drawn into an ARGB_8888 bitmap at the view's width and height,
 * saved as a PNG named after the activity. The test passes only if the welcome prompt string is
 * among the texts.
 */
package com.talvonia.owlcam;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does: the manifest's launcher activity, under Robolectric. It
 * prints the texts the screen shows and saves a screenshot to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	@SuppressWarnings("unchecked")
	public void startsLauncherActivity() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name from the launch intent's component is cast to an Activity type without a
		// check, which the unchecked-warning suppression covers.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		View root = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collectTexts(root, texts);
		System.out.println(launcher.getSimpleName() + " shows:");
		for (String text : texts) {
			System.out.println("  " + text);
		}

		Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screenshot));
		File file = new File("target/screenshots/" + launcher.getSimpleName() + ".png");
		// The path is relative to the working directory, and mkdirs creates the folder on the
		// first run.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());

		assertTrue(texts.contains(app.getString(R.string.welcome_message_prompt)));
	}

	private static void collectTexts(View view, List<String> texts) {
		// A view that is not VISIBLE is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons extend TextView, so their labels are collected too.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
