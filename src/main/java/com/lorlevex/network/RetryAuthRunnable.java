package com.lorlevex.network;

import com.lorlevex.AuthPrefs;

import org.apache.http.impl.client.DefaultHttpClient;

class RetryAuthRunnable implements Runnable
{
	final AuthenticatedRequestTask owner;
	private final AuthenticatedRequestTask retryTask;
	
	RetryAuthRunnable(AuthenticatedRequestTask owner, AuthenticatedRequestTask retryTask)
	{
		this.owner = owner;
		this.retryTask = retryTask;
	}
	
	@Override
	public void run()
	{
		// Signs in again with a new client and the stored auth token, then runs the retry task.
		// Only the callback is taken from owner.
		new SignInTask(new DefaultHttpClient(), owner.callback, retryTask).execute(new String[]{AuthPrefs.getAuthToken()});
	}
}
