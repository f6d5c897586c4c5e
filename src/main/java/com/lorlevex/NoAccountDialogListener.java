/*
 * Handles OK on the no-account dialog: it cancels the dialog, then finishes the AccountList
 * reached through the parent task.
 */
package com.lorlevex;

import android.content.DialogInterface;

class NoAccountDialogListener implements DialogInterface.OnClickListener {
	final NoAccountDialogTask parentTask;
	
	NoAccountDialogListener(NoAccountDialogTask parentTask) {
		this.parentTask = parentTask;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		parentTask.accountList.finish();
	}
}
