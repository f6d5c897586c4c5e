/*
 * Handles Rate: it opens the store page, then sets dontshowagain so no further prompt appears.
 * openMarket only logs a missing store app, so the flag is saved even in that case.
 */
package com.lorlevex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateClickListener implements DialogInterface.OnClickListener
{
	private final Context context;
	private final SharedPreferences.Editor editor;
	
	RateClickListener(Context context, SharedPreferences.Editor editor)
	{
		
		this.context = context;
		this.editor = editor;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		AppRater.openMarket(context);
		if(editor!=null) {
			editor.putBoolean("dontshowagain", true);
			AppRater.applyEdits(editor);
		}
		dialog.dismiss();
	}
}
