/*
 * Records a tracking event and shows the dialog saying no accounts were found. Its OK button goes
 * to NoAccountDialogListener, which ends the AccountList. Must run on the UI thread.
 */
package com.lorlevex;

import android.app.AlertDialog;

class NoAccountDialogTask implements Runnable {
	final AccountList accountList;
	
	NoAccountDialogTask(AccountList accountList) {
		this.accountList = accountList;
	}

	public void run() {
		final AlertDialog dialog = new AlertDialog.Builder(accountList).create();
		
		Analytics.track("ui_event", "display_dialog", "no_valid_account", null);
		dialog.setTitle(accountList.getString(NotifierStrings.app_name));
		dialog.setMessage(accountList.getString(NotifierStrings.no_accounts_found_message));
		dialog.setButton("OK", new NoAccountDialogListener(this));
		dialog.show();
	}
}
