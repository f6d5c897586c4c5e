/*
 * Decides when to ask the user to rate the app, and shows that prompt. checkAndPrompt counts
 * launches and keeps the first-launch time in the private "apprater" preferences, then opens the
 * dialog once either threshold is met. The dialog's three listeners receive the same Editor and
 * write the user's choice back, and the next checkAndPrompt reads that choice. dontshowagain stops
 * all prompting, remindmelater swaps in the reminder thresholds, and resetPrompt clears the
 * counters.
 */
package com.lorlevex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

public class AppRater
{
	/**
	 * These replace the caller's thresholds once the user has chosen Later: 3 days or 7 launches,
	 * counted from that click.
	 */
	private static int remindIntervalDays=3;
	private static int remindIntervalLaunches=7;
	private static boolean cancelable=true;
	private static boolean useThemedDialog;
	private static boolean darkTheme;
	private static boolean hideNegativeButton;
	private static boolean trackVersionName;
	private static boolean trackVersionCode;
	private static StoreUriProvider marketLinkProvider = new MarketUriProvider();

	/**
	 * The first prompt comes after 1 day or 3 launches, whichever is reached first.
	 */
	public static void appLaunched(Context mContext)
	{
		checkAndPrompt(mContext, 1, 3);
	}

	public static void checkAndPrompt(Context mContext, int minDaysIfRemindLater, int minLaunchesIfRemindLater)
	{
		SharedPreferences prefs=mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();

		//Check if app version has changed
		AppVersionInfo appVersionInfo = AppVersionInfo.load(mContext);
		// When the stored version differs, resetPrompt clears the counters through its own editor
		// and applies them before the reads below, because apply updates the in-memory preferences
		// at once. A new version therefore starts counting from zero, even after No thanks.
		if(trackVersionName)
		{
			if(!appVersionInfo.getVersionName().equals(prefs.getString("app_version_name", "none")))
			{
				editor.putString("app_version_name", appVersionInfo.getVersionName());
				resetPrompt(mContext);
				applyEdits(editor);
			}
		}

		//Check if app version code has changed
		if(trackVersionCode)
		{
			if(appVersionInfo.getVersionCode()!=prefs.getInt("app_version_code", -1))
			{
				editor.putInt("app_version_code", appVersionInfo.getVersionCode());
				resetPrompt(mContext);
				applyEdits(editor);
			}
		}

		if(prefs.getBoolean("dontshowagain", false)   ) 
		{ 
			return ; 
		}

		if(prefs.getBoolean("remindmelater", false))
		{
			minDaysIfRemindLater=remindIntervalDays;
			minLaunchesIfRemindLater=remindIntervalLaunches;
		}

		// Every call counts as a launch, and the count is saved even when the dialog opens,
		// because applyEdits runs after it.
		long launch_count = prefs.getLong("launch_count", 0);    
		launch_count++;
		editor.putLong("launch_count", launch_count);

		// Zero means no first launch is stored yet, so this launch becomes the start of the day
		// count.
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0)
		{
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}


		//Check launch count and days since the first launch
		if(launch_count >= minLaunchesIfRemindLater || System.currentTimeMillis() >= (
				date_firstLaunch +
				(minDaysIfRemindLater * 24 * 60 * 60 * 1000)))
		{
			// Worked example with appLaunched: the third launch meets the 3-launch limit. A second
			// launch two days after the first meets the 1-day limit, since 1 * 24 * 60 * 60 * 1000
			// = 86,400,000 ms. The listeners hold this same editor and apply their own keys when
			// clicked.
			showRateDialog(mContext, editor);
		}
		applyEdits(editor);
	}

	@SuppressLint("NewApi") 
	private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor)
	{
		AlertDialog.Builder builder = null;
		// Holo themes need the two-argument Builder constructor, available from Honeycomb onward.
		// Older devices, and calls without theming, fall back to the default dialog.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && useThemedDialog)
			builder = new AlertDialog.Builder(mContext, darkTheme ? AlertDialog.THEME_HOLO_DARK :  AlertDialog.THEME_HOLO_LIGHT);
		else
			builder = new AlertDialog.Builder(mContext);

		AppVersionInfo appVersionInfo = AppVersionInfo.load(mContext);
		builder.setTitle(String.format(mContext.getString(NotifierStrings.dialog_title), appVersionInfo.getAppName()));

		builder.setMessage(mContext.getString(NotifierStrings.rate_message));
		builder.setCancelable(cancelable);
		builder.setPositiveButton(mContext.getString(NotifierStrings.rate), new RateClickListener(mContext, editor));
		builder.setNeutralButton(mContext.getString(NotifierStrings.later), new RemindLaterClickListener(editor));
		// With hideNegativeButton set, only Rate and Later remain, so the user cannot turn
		// prompting off from the dialog.
		if(!hideNegativeButton)
			builder.setNegativeButton(mContext.getString(NotifierStrings.no_thanks), new NoThanksClickListener(editor));

		builder.show();
	}

	/**
	 * If no app handles the store Uri, ActivityNotFoundException is raised and only logged, so
	 * callers get no signal that nothing opened.
	 */
	public static void openMarket(Context context) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, marketLinkProvider.getStoreUri(context)));
		}
		catch(ActivityNotFoundException anfe) {
			Log.e(AppRater.class.getSimpleName(), "Market Intent not found");
		}
	}

	@SuppressLint("NewApi") 
	static void applyEdits(SharedPreferences.Editor editor)
	{
		// apply writes to memory at once and to disk in the background, but it exists only above
		// Froyo. Older versions fall back to the blocking commit.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
		{
			editor.apply();
		}
		else
		{
			editor.commit();
		}
	}

	/**
	 * Reset launch counters
	 */
	public static void resetPrompt(Context mContext)
	{
		// This uses a fresh editor and applies at once, so the counters restart at zero with the
		// first-launch time set to now, whatever editor a caller holds.
		SharedPreferences.Editor editor=mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit();
		editor.putBoolean("dontshowagain", false);
		editor.putBoolean("remindmelater", false);
		editor.putLong("launch_count", 0);
		editor.putLong("date_firstlaunch", System.currentTimeMillis());
		applyEdits(editor);
	}
}
