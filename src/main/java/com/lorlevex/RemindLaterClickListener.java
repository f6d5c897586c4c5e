/*
 * Handles Later: it sets remindmelater and restarts the date and launch count from now.
 * checkAndPrompt then waits for the reminder thresholds, 3 days or 7 launches by default.
 */
package com.lorlevex;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RemindLaterClickListener implements DialogInterface.OnClickListener
{
	private final SharedPreferences.Editor editor;
	
	RemindLaterClickListener(SharedPreferences.Editor editor)
	{
		this.editor = editor;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		if(editor != null)
		{
			editor.putBoolean("dontshowagain", false);
			editor.putBoolean("remindmelater", true);

			editor.putLong("date_firstlaunch", System.currentTimeMillis());

			editor.putLong("launch_count", 0);

			AppRater.applyEdits(editor);
		}
		dialog.dismiss();
	}
}
