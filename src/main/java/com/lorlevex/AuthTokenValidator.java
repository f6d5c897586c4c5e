/*
 * Replaces the stored Google auth token with a fresh one. It invalidates the old token in
 * AccountManager, finds the Google account whose name matches the saved one, requests a new token
 * and saves it through AuthPrefs. Every failure is logged or tracked, and nothing is thrown to the
 * caller.
 */
package com.lorlevex;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;

public class AuthTokenValidator {
	private static final String TAG = AuthPrefs.class.getSimpleName();
	
	public static void validateAuthToken(Context context) {
		try {
			String oldAuthToken=AuthPrefs.getAuthToken();
			AccountManager manager = AccountManager.get(context);
			Logger.log(TAG+" : Invalidating existing auth token...");
			// Invalidating first keeps getAuthToken from handing back the same cached token.
			manager.invalidateAuthToken("com.google", oldAuthToken);
			
			Logger.log(TAG+" : Getting account list...");
			Account[] accounts = manager.getAccountsByType("com.google");
			Account account = null;
			String authAccount = AuthPrefs.getAuthAccount();
			// Names are compared ignoring case, and if several accounts match, the last one in the
			// array is kept.
			for(Account acct:accounts) {
				if(authAccount.equalsIgnoreCase(acct.name))
					account = acct;
			}
			
			if(account == null) {
				Logger.log(TAG+" : No matching account found. Aborting.");
				return;
			}
			
			Logger.log(TAG+" : Found matching account. Requesting updated auth token...");
			// Because notifyAuthFailure is false, a token that needs user consent produces no
			// notification. The bundle then holds an intent instead of a token, which takes the
			// failure branch below.
			AccountManagerFuture<Bundle> future = manager.getAuthToken(account, "ah", false, null, null);
			Logger.log(TAG+" : Waiting for result...");
			// getResult blocks until the request finishes, so this method must not run on the main
			// thread.
			String authToken = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);

			if(authToken == null || authToken.length()==0) {
				Logger.log(TAG+" : Failed to retrieve auth token.");
			}
			else {
				Logger.log(TAG+" : Successfully retrieved auth token.");
				AuthPrefs.saveAuthToken(authToken, authAccount);
			}
		}
		catch(Exception e) {
			Logger.logError(TAG, e);
			Analytics.track("error_logged", "auth_token_validator_failed", e.getMessage(), null);
		}
	}
}
