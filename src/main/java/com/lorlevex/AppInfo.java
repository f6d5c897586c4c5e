package com.lorlevex;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;

import com.google.android.gcm.GCMRegistrar;
import com.lorlevex.network.DeviceRegistrar;

/**
 * Gets the picked account's auth token, saves it, sends the invite and registers for push. The
 * token is asked for again on resume, so a user who was sent to grant permission is asked once
 * more when back.
 */
public class AppInfo extends Activity {
	static final String logTag = AppInfo.class.getSimpleName();
	static final String EXTRA_ACCOUNT = "account";

	int attempts = 0;
	private Account account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		account = getIntent().getParcelableExtra(EXTRA_ACCOUNT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// notifyAuthFailure is false, so a needed permission comes back as an intent in the result.
		AccountManager.get(this).getAuthToken(account, "ah", null, false, new AuthTokenCallback(this), null);
	}

	void onAuthTokenReceived(Bundle data) {
		attempts = 0;
		String authToken = data.getString(AccountManager.KEY_AUTHTOKEN);
		AuthPrefs.saveAuthToken(authToken, account.name);

		new DeviceRegistrar(authToken, new AuthResultHandler()).sendInvite();
		GCMRegistrar.register(this, ServerUrls.senderId);

		runOnUiThread(new MessageDialogTask(this, getString(NotifierStrings.configuration_success_message)));
	}

	void showFailure() {
		runOnUiThread(new MessageDialogTask(this, getString(NotifierStrings.configuration_failed_message)));
	}
}
