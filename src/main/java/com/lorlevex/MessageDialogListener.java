/*
 * Handles OK on the message dialog by cancelling it and then finishing the activity held by the
 * parent task.
 */
package com.lorlevex;

import android.content.DialogInterface;

class MessageDialogListener implements DialogInterface.OnClickListener 
{
	final MessageDialogTask parentTask;
	
	MessageDialogListener(MessageDialogTask parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		parentTask.activity.finish();
	}
}
