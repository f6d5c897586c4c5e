/*
 * Offers each account of type "com.google" as one row of an ArrayAdapter of AccountEntry. A tap
 * passes that entry's Account to AppInfo in the EXTRA_ACCOUNT extra, and then this screen
 * finishes. With no such accounts, or when listing them throws, a dialog is shown and no adapter
 * is set.
 */
package com.lorlevex;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the device's Google accounts. Picking one hands it to AppInfo and closes the list.
 */
public class AccountList extends ListActivity {
	private static final String TAG = AccountList.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
			// No adapter is set on this path, so the list stays empty behind the dialog.
			if (accounts.length == 0) {
				runOnUiThread(new NoAccountDialogTask(this));
				return;
			}
			ArrayList<AccountEntry> entries = new ArrayList<AccountEntry>();
			for (Account account : accounts) {
				entries.add(new AccountEntry(this, account));
			}
			setListAdapter(new ArrayAdapter<AccountEntry>(this, android.R.layout.simple_list_item_1, entries));
		}
		catch (Exception e) {
			// Any exception from the account query or from building entries ends here in a failure
			// dialog instead of a crash.
			Logger.logError(TAG, e);
			runOnUiThread(new AccountListFailedDialogTask(this));
		}
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		AccountEntry entry = (AccountEntry) list.getItemAtPosition(position);
		Intent intent = new Intent(this, AppInfo.class);
		intent.putExtra(AppInfo.EXTRA_ACCOUNT, entry.getAccount());
		startActivity(intent);
		finish();
	}
}
