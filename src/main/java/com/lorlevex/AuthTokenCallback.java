/*
 * Receives the AccountManager result for an auth token request and routes it to the AppInfo
 * activity. It uses the activity's attempts counter to allow one round of user permission.
 */
package com.lorlevex;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Intent;
import android.os.Bundle;

class AuthTokenCallback implements AccountManagerCallback<Bundle> {
	final AppInfo activity;
	
	AuthTokenCallback(AppInfo activity) {
		this.activity = activity;
	}
	
	@Override
	public void run(AccountManagerFuture<Bundle> result) {
		try {
			// The result is delivered as a bundle.
			Bundle data = result.getResult();
			
			// If the result includes an intent, we need to go back and get permission.
			Intent permissionIntent = (Intent)data.get(AccountManager.KEY_INTENT);
			// A bundle without KEY_INTENT already carries the token.
			if(permissionIntent == null) {
				activity.onAuthTokenReceived(data);
			}
		    else if(activity.attempts==0) {
				Logger.log("Need to get explicit user authorization...");
				++activity.attempts;
				activity.startActivity(permissionIntent);
			}
			else {
				activity.attempts=0;
				activity.showFailure();
			}
		}
		catch (Exception e) {
			// Failures from getResult, such as a cancelled request, also reset attempts so the
			// next request starts fresh.
			Logger.logError(AppInfo.logTag, e);
			Analytics.track("error_logged", "auth_token_callback_failed", e.getMessage(), null);
			activity.showFailure();
			activity.attempts=0;
		}
	}
}
