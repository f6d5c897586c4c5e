/*
 * Activity that lets the user pick an account, start a camera streaming session or a
 * motion-detection session, and open settings and web pages from the options menu. Both start
 * buttons lead to methods that check for a stored auth account. They then set the shared
 * DefaultCameraController instance as CameraService's camera host and start CameraService with an
 * action naming the session type. Without an account, a sign-in dialog is shown instead. onResume
 * redraws the account section from AuthPrefs and greys out the motion button when the detector
 * setting is off, and onStart/onStop report visibility to the analytics tracker.
 */
package com.talvonia.owlcam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlevex.Analytics;
import com.lorlevex.AnalyticsTracker;
import com.lorlevex.AppRater;
import com.lorlevex.AuthPrefs;
import com.lorlevex.CameraService;
import com.lorlevex.CameraSessionControl;
import com.lorlevex.GlobalApplication;
import com.lorlevex.Logger;
import com.talvonia.cameravision.client.CameraVisionSettingsActivity;

import org.appspot.apprtc.SettingsActivity;

public class MainActivity extends Activity {

	static final String logTag = MainActivity.class.getSimpleName();

	private Button startButton;
	private Button startMotionDetectorButton;
	private Button selectAccountButton;

	private View configuredAccountLayout;
	private TextView accountNameTextView;
	private TextView welcomePrompt;
	private TextView portalPromptTextView;

	private View portalLayout;

	/**
	 * Assigned in onCreate and handed to CameraService by both start methods, so they rely on
	 * onCreate having run.
	 */
	private CameraSessionControl session;

	/**
	 * Invoke the CameraService start streaming service
	 */
	final void startCameraSession() {

		// Any exception here, including one from starting the service, is logged and not rethrown.
		try {
			// If the user has configured the app
			String authAccount = AuthPrefs.getAuthAccount();
			// A null account and an empty account both count as unconfigured and lead to
			// promptSignIn.
			if (authAccount != null && !authAccount.isEmpty()) {
	    		// The host is set before startService, so it is already in place when the start
	    		// intent is sent.
	    		CameraService.setCameraHost(session);
				
				// set streaming service
				Intent intent = new Intent(GlobalApplication.getAppContext(), CameraService.class);
				// This action selects streaming; startMotionDetectionSession sends
				// START_MODET_SESSION to the same service.
				intent.setAction("com.lorlevex.START_CAMERA_SESSION");
				GlobalApplication.getAppContext().startService(intent);
			} else {
				promptSignIn();
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}
	}

	/**
	 * Same account check as startCameraSession, plus the motion-detector setting. The account is
	 * checked first, so a user with no account and the detector off sees only the sign-in prompt.
	 */
	final void startMotionDetectionSession() {

		try {
			// If the user has configured the app
			String authAccount = AuthPrefs.getAuthAccount();
			if (authAccount != null && !authAccount.isEmpty()) {
				// If Motion detector has been enabled
				if (Settings.isMotionDetectorEnabled())	
				{
		    		CameraService.setCameraHost(session);
					// set motion detection service
					Intent intent = new Intent(GlobalApplication.getAppContext(), CameraService.class);
					intent.setAction("com.lorlevex.START_MODET_SESSION");
					GlobalApplication.getAppContext().startService(intent);
				}
				else
				{
					promptEnableMotionDetector();
				}
			} else {
				promptSignIn();
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}
	}

	private void promptEnableMotionDetector() {
		// Dialogs are posted through runOnUiThread, so these prompts can be called from a non-UI
		// thread.
		runOnUiThread(new MotionDisabledDialogTask(this));
	}

	private void promptSignIn() {
		runOnUiThread(new NoAccountDialogTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Configure app
		AppConfig.configure();

		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.main);

		welcomePrompt = this.findViewById(R.id.welcome_prompt);

		selectAccountButton = this.findViewById(R.id.select_account_button);
		accountNameTextView = this.findViewById(R.id.account_name_textview);
		configuredAccountLayout = this.findViewById(R.id.configured_account_layout);

		startButton = this.findViewById(R.id.start_button);
		startMotionDetectorButton = this.findViewById(R.id.start_motion_detector_button);

		portalPromptTextView = this.findViewById(R.id.portal_prompt_textview);
		portalLayout = this.findViewById(R.id.portal_layout);

		selectAccountButton.setOnClickListener(new AccountListClickListener(this));
		startButton.setOnClickListener(new StartButtonClickListener(this));
		startMotionDetectorButton.setOnClickListener(new MotionButtonClickListener(this));

		// The same singleton that GCMIntentService sets as camera host before handling a message.
		session = DefaultCameraController.getInstance();

		// Show app rater when app launched
		AppRater.appLaunched(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.options_menu, menu);

		// Hide user configuration settings
		menu.findItem(R.id.menu_item_connection_settings).setVisible(false);
		// Both hidden items still have branches in onOptionsItemSelected, but they cannot be
		// chosen while invisible.
		menu.findItem(R.id.menu_item_cameravision_settings).setVisible(false);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Starts as true; only an unmatched item falls back to the superclass result.
		boolean consumed = true;
		if (item.getItemId() == R.id.menu_item_web_portal) {

			Analytics.track("ui_action", "option_menu", "open_portal_url", null);

			Intent portalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_portal)));
			startActivity(portalIntent);

		} else if (item.getItemId() == R.id.menu_item_settings) {

			Analytics.track("ui_action", "option_menu", "open_settings", null);

			// Request code 0 is passed, but this activity does not override onActivityResult, so
			// no result is read.
			startActivityForResult(new Intent().setClass(MainActivity.this, BasicSettingsActivity.class), 0);

		} else if (item.getItemId() == R.id.menu_item_connection_settings) {

			Analytics.track("ui_action", "option_connection_menu", "open_connection_settings", null);

			startActivity(new Intent(this, SettingsActivity.class));
		} else if (item.getItemId() == R.id.menu_item_cameravision_settings) {

			Analytics.track("ui_action", "option_connection_menu", "open_cameravision_settings", null);

			startActivity(new Intent(this, CameraVisionSettingsActivity.class));
		} else if (item.getItemId() == R.id.menu_item_privacy) {

			Analytics.track("ui_action", "option_menu", "view_privacy", null);

			Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy)));
			startActivity(privacyIntent);

		} else if (item.getItemId() == R.id.menu_item_tos) {

			Analytics.track("ui_action", "option_menu", "view_tos", null);

			Intent tosIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_tos)));
			startActivity(tosIntent);

		} else
			consumed = super.onOptionsItemSelected(item);

		return consumed;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// If no account has been configured
		if (!AuthPrefs.hasAuthToken()) {
			// With no auth token, the first-time prompt is shown and the account and portal
			// sections are hidden.
			welcomePrompt.setText(getString(R.string.welcome_message_prompt));
			selectAccountButton.setText(getString(R.string.choose_account_button_text));

			configuredAccountLayout.setVisibility(View.GONE);
			portalLayout.setVisibility(View.GONE);

		} else {
			welcomePrompt.setText(getString(R.string.choose_another_account_prompt));
			selectAccountButton.setText(getString(R.string.choose_another_account_button_text));

			configuredAccountLayout.setVisibility(View.VISIBLE);
			portalLayout.setVisibility(View.VISIBLE);

			// Show currently selected account name
			accountNameTextView.setText(AuthPrefs.getAuthAccount());

			// Display portal prompt with clickable links
			portalPromptTextView.setText(getString(R.string.get_started_portal_prompt));
			// Linkify runs after setText because it scans the text already set for web URLs.
			Linkify.addLinks(portalPromptTextView, Linkify.WEB_URLS);
		}
		welcomePrompt.setTextColor(Color.WHITE);

		// If Motion Detector has been disabled
		if (!Settings.isMotionDetectorEnabled()) {
			// A gray LIGHTEN filter only makes the button look disabled; it stays clickable, and
			// startMotionDetectionSession then shows the enable prompt.
			startMotionDetectorButton.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.LIGHTEN);
		} else {
			// Clearing the filter restores the normal look when the setting is turned back on,
			// since onResume runs on every return to this screen.
			startMotionDetectorButton.getBackground().setColorFilter(null);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Obtain singleton instance of AnalyticsTracker
		AnalyticsTracker tracker = AnalyticsTracker.getOrCreateInstance();

		// Trigger Activity onStart
		tracker.reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		AnalyticsTracker tracker = AnalyticsTracker.getOrCreateInstance();

		// Paired with reportActivityStart in onStart.
		tracker.reportActivityStop(this);
	}
	
}
