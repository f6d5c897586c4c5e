/*
 * Handles the OK button of the account-listing failure dialog: it cancels the dialog, then calls
 * finish on the AccountList reached through the parent task.
 */
package com.lorlevex;

import android.content.DialogInterface;

class AccountListFailedDialogListener implements DialogInterface.OnClickListener {
	final AccountListFailedDialogTask parentTask;
	
	AccountListFailedDialogListener(AccountListFailedDialogTask parentTask) {
		this.parentTask = parentTask;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		parentTask.accountList.finish();
	}
}
