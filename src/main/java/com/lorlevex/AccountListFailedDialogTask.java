/*
 * Records a tracking event, then builds and shows the dialog reporting that the account list could
 * not be read. Its OK button goes to AccountListFailedDialogListener, which ends the AccountList.
 */
package com.lorlevex;

import android.app.AlertDialog;

class AccountListFailedDialogTask implements Runnable {
	final AccountList accountList;
	
	AccountListFailedDialogTask(AccountList accountList) {
		this.accountList = accountList;
	}

	/**
	 * AlertDialog has to be created and shown on the UI thread, so this Runnable must run there.
	 */
	public void run() {
		final AlertDialog dialog = new AlertDialog.Builder(accountList).create();
		
		Analytics.track("ui_event", "display_dialog", "list_account_failed", null);		
		dialog.setTitle(accountList.getString(NotifierStrings.app_name));
		dialog.setMessage(accountList.getString(NotifierStrings.list_accounts_failed_message));
		dialog.setButton("OK", new AccountListFailedDialogListener(this));
		dialog.show();
	}
}
