/*
 * Signs in with the auth token through AuthCookieTask. On success it reports onSignInSucceeded and
 * starts the chained request task, if there is one. On failure it clears the stored cookie and
 * retries once.
 */
package com.lorlevex.network;

import android.os.Handler;

import com.lorlevex.AuthPrefs;
import com.lorlevex.Logger;

import org.apache.http.impl.client.DefaultHttpClient;

class SignInTask extends AuthCookieTask
{
	private final TaskCallback callback;
	private final AuthenticatedRequestTask nextTask;
	private boolean retryEnabled;
	
	public SignInTask(DefaultHttpClient httpClient, TaskCallback callback, AuthenticatedRequestTask nextTask)
	{
		super(httpClient);
		this.callback = callback;
		this.nextTask = nextTask;
		this.retryEnabled = true;
	}
	
	@Override
	public void onAuthResult(Boolean result)
	{
		try {
			if (result)
			{
				callback.onSignInSucceeded();
				
				// nextTask may be null, in which case the sign-in itself is the whole job.
				if (nextTask != null)
					nextTask.execute(new String[0]);
			}
			else
			{
				// With the stored cookie cleared, later DeviceRegistrar calls sign in before
				// running their request.
				AuthPrefs.clearSacsid();
				if (retryEnabled == true)
				{
					retryEnabled = false;
					Logger.log("Sign-in FAILED. Retrying request after a short delay...");
					// One retry after 2000 ms on the same client. The retry has retryEnabled
					// cleared, so a second failure calls onSignInFailed.
					final SignInTask retryTask = new SignInTask(httpClient, callback, nextTask);
					retryTask.retryEnabled = false;
					new Handler().postDelayed(new RetrySignInRunnable(this, retryTask), 2000);
				}
				else
					callback.onSignInFailed();
			}
		} catch (Exception e) {
			callback.onError(e);
		}
	}
}
