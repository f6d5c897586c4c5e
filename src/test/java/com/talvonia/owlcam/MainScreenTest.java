/*
 * Drives the main screen, the account list and AppInfo through Robolectric, then checks what they
 * leave behind: saved AuthPrefs values, dialogs, started intents and the analytics reports. The
 * account tests seed the shadow AccountManager and tap a row through pickAccount, which follows
 * the list's started intent into AppInfo. The rate-prompt tests count launches by building
 * MainActivity several times within one test. They read only the latest dialog, so
 * ShadowDialog.reset separates one round of launches from the next.
 */
package com.talvonia.owlcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.lorlevex.AccountList;
import com.lorlevex.AppInfo;
import com.lorlevex.AuthPrefs;
import com.lorlevex.Logger;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen, choosing an account, the rate prompt, the trace log and the
 * analytics reports.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Shadow of the same AccountManager the app gets, so accounts added here are the ones
	 * AccountList shows and AppInfo asks for tokens.
	 */
	private final ShadowAccountManager accounts = shadowOf(AccountManager.get(app));

	/**
	 * AlertDialog has no public getter for its message, so the text is read from the Robolectric
	 * shadow.
	 */
	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/**
	 * The button's handler runs through the main looper, so the looper is idled here; asserts
	 * after a click then see its effects.
	 */
	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Position is the list row, 0 for the first account added. AppInfo is built from the exact
	 * intent the list started, so any extras it carries arrive as the app would send them. The
	 * last idle lets AppInfo's token request finish and open its result dialog.
	 */
	private AppInfo pickAccount(int position) {
		ActivityController<AccountList> list = Robolectric.buildActivity(AccountList.class).setup();
		shadowOf(list.get().getListView()).performItemClick(position);
		assertTrue(list.get().isFinishing());
		Intent next = shadowOf(list.get()).getNextStartedActivity();
		AppInfo info = Robolectric.buildActivity(AppInfo.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return info;
	}

	@Test
	public void choosingTheSecondAccountSavesItAndTheScreenShowsIt() {
		Account first = new Account("first@example.com", "com.google");
		Account second = new Account("second@example.com", "com.google");
		accounts.addAccount(first);
		accounts.addAccount(second);
		// Only the second account has a token, so "token-2" below proves the tapped row was used
		// and not the first account.
		AccountManager.get(app).setAuthToken(second, "ah", "token-2");

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.select_account_button).performClick();
		assertEquals(AccountList.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
		// Pausing and stopping mimics leaving the main screen for the list; start().resume()
		// further down mimics coming back, which is when the screen must show the newly saved
		// account.
		main.pause().stop();

		AppInfo info = pickAccount(1);
		assertEquals("token-2", AuthPrefs.getAuthToken());
		assertEquals(second.name, AuthPrefs.getAuthAccount());
		// The latest dialog is the one AppInfo opened after the token came back.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.configuration_success_message), message(dialog));
		// The push registration is asked for.
		assertEquals(GCMIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Confirming the success dialog is what finishes AppInfo.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());

		main.start().resume();
		assertEquals(second.name, ((TextView) main.get().findViewById(R.id.account_name_textview)).getText().toString());
		assertEquals(View.VISIBLE, main.get().findViewById(R.id.portal_layout).getVisibility());
		assertEquals(app.getString(R.string.get_started_portal_prompt),
				((TextView) main.get().findViewById(R.id.portal_prompt_textview)).getText().toString());
		assertEquals(app.getString(R.string.choose_another_account_prompt),
				((TextView) main.get().findViewById(R.id.welcome_prompt)).getText().toString());

		// Stopping adds the "stop MainActivity" report; together with the start report, this
		// proves both lifecycle ends are reported.
		main.pause().stop();
		assertTrue(GoogleAnalytics.getInstance(app).activityReports.contains("start MainActivity"));
		assertTrue(GoogleAnalytics.getInstance(app).activityReports.contains("stop MainActivity"));
	}

	@Test
	public void withNoAccountTheNoAccountDialogShows() {
		// No accounts are added, so the list opens its no-accounts dialog as soon as setup runs.
		AccountList list = Robolectric.buildActivity(AccountList.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.no_accounts_found_message), message(dialog));
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());
	}

	@Test
	public void aDeniedTokenShowsTheFailureMessage() {
		accounts.addAccount(new Account("only@example.com", "com.google"));
		// The next token request fails with an authentication error, so AppInfo must show the
		// failure message and leave AuthPrefs without a token.
		accounts.setAuthenticationErrorOnNextResponse(true);
		pickAccount(0);
		assertEquals(app.getString(R.string.configuration_failed_message), message((AlertDialog) ShadowDialog.getLatestDialog()));
		assertFalse(AuthPrefs.hasAuthToken());
	}

	@Test
	public void theThirdLaunchShowsTheRateDialogAndRateOpensTheStore() {
		// Launches one and two show no prompt; the third does.
		Robolectric.buildActivity(MainActivity.class).setup();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Rate OwlCam", shadowOf(dialog).getTitle().toString());

		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.talvonia.owlcam", shadowOf(app).getNextStartedActivity().getDataString());
		// Clears the latest dialog so the null check below sees only what the fourth launch does;
		// after Rate it opens nothing.
		ShadowDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void laterWaitsForSevenMoreLaunches() {
		// Three launches bring up the prompt, and the neutral button postpones it.
		for (int i = 0; i < 3; i++) {
			Robolectric.buildActivity(MainActivity.class).setup();
		}
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
		ShadowDialog.reset();
		// Launches four to nine stay quiet; launch ten, built next, must show the prompt again,
		// which is seven launches after Later.
		for (int i = 0; i < 6; i++) {
			Robolectric.buildActivity(MainActivity.class).setup();
		}
		assertNull(ShadowDialog.getLatestDialog());
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void logLinesReachTheTraceLog() throws Exception {
		Logger.log("traced line");
		// The trace file sits in the app's files directory, and each logged line must end with a
		// newline.
		assertTrue(new String(Files.readAllBytes(app.getFileStreamPath("trace.log").toPath())).contains("traced line\n"));
	}
}
