/*
 * Shows a dialog titled with the app name and carrying a message supplied by the caller. OK
 * cancels it and finishes the activity. Unlike the account dialogs, it sends no tracking event.
 */
package com.lorlevex;

import android.app.AlertDialog;

class MessageDialogTask implements Runnable {
	final AppInfo activity;
	private final String message;
	
	MessageDialogTask(AppInfo activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		
		dialog.setTitle(activity.getString(NotifierStrings.app_name));
		dialog.setMessage(message);
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new MessageDialogListener(this));
		dialog.show();
	}
}
