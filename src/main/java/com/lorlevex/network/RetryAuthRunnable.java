package com.lorlevex.network;

import com.lorlevex.AuthPrefs;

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
		// Signs in again on owner's client with the stored auth token, then runs the retry task.
		new SignInTask(owner.httpClient, owner.callback, retryTask).execute(new String[]{AuthPrefs.getAuthToken()});
	}
}
