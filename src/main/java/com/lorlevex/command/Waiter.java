package com.lorlevex.command;

import com.lorlevex.network.LogCallback;

/**
 * Lets a caller block until a request it started reports an outcome. Every final outcome wakes the
 * waiting thread; a successful sign-in does not, because the request itself follows it.
 */
public class Waiter extends LogCallback
{
	private boolean done;
	
	/**
	 * Returns after timeout milliseconds, or on the first outcome since the last call, which may
	 * already have arrived. A timeout of 0 waits with no limit.
	 */
	public void await(long timeout) throws InterruptedException
	{
		synchronized (this)
		{
			if (!done)
				wait(timeout);
			done = false;
		}
	}
	
	private void wake()
	{
		synchronized (this)
		{
			done = true;
			notifyAll();
		}
	}
	
	@Override
	public void onError(Throwable error)
	{
		super.onError(error);
		wake();
	}
	
	@Override
	public void onSignInFailed()
	{
		super.onSignInFailed();
		wake();
	}
	
	@Override
	public void onSendInviteSucceeded()
	{
		super.onSendInviteSucceeded();
		wake();
	}
	
	@Override
	public void onSendMessageSucceeded()
	{
		super.onSendMessageSucceeded();
		wake();
	}
	
	@Override
	public void onRegisterDeviceSucceeded()
	{
		super.onRegisterDeviceSucceeded();
		wake();
	}
	
	@Override
	public void onRegisterDeviceFailed()
	{
		super.onRegisterDeviceFailed();
		wake();
	}
	
	@Override
	public void onUnregisterDeviceSucceeded()
	{
		super.onUnregisterDeviceSucceeded();
		wake();
	}
	
	@Override
	public void onUnregisterDeviceFailed()
	{
		super.onUnregisterDeviceFailed();
		wake();
	}
}
