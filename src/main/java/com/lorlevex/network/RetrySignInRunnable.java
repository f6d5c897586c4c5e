/*
 * Runs a prepared SignInTask with the auth token read from AuthPrefs when the runnable runs, not
 * when it was created. SignInTask posts it with a 2000 ms delay.
 */
package com.lorlevex.network;

import com.lorlevex.AuthPrefs;

class RetrySignInRunnable implements Runnable
{
	final SignInTask owner;
	private final SignInTask retryTask;
	
	RetrySignInRunnable(SignInTask owner, SignInTask retryTask)
	{
		this.owner = owner;
		this.retryTask = retryTask;
	}
	
	@Override
	public void run()
	{
		retryTask.execute(new String[]{AuthPrefs.getAuthToken()});
	}
}
