/*
 * Handles No thanks on the rating prompt: it sets dontshowagain and clears remindmelater, the date
 * and the count in the shared editor. checkAndPrompt then returns early on later launches until
 * resetPrompt, or a tracked version change, clears the flag.
 */
package com.lorlevex;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class NoThanksClickListener implements DialogInterface.OnClickListener
{
	private final SharedPreferences.Editor editor;

	NoThanksClickListener(SharedPreferences.Editor editor)
	{
		this.editor = editor;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// With a null editor nothing is saved, but the dialog still closes.
		if(editor != null)
		{
			editor.putBoolean("dontshowagain", true);
			editor.putBoolean("remindmelater", false);

			editor.putLong("date_firstlaunch", System.currentTimeMillis());
			
			editor.putLong("launch_count", 0);
			
			AppRater.applyEdits(editor);
		}
		dialog.dismiss();
	}
}
