/*
 * Implements TaskCallback by logging each event name under this class's simple name, and passes
 * errors to Logger.logError. Subclasses such as BlockingCallback override the outcomes they need
 * to act on.
 */
package com.lorlevex.network;

import com.lorlevex.Logger;

public class LogCallback implements TaskCallback
{
	private final String tag = LogCallback.class.getSimpleName();
	
	@Override
	public void onSendInviteSucceeded()
	{
		Logger.log(tag + " : onSendInviteSucceeded");
	}
		
	@Override
	public void onError(Throwable error)
	{
		Logger.logError(tag, error);
	}

	@Override
	public void onSignInFailed()
	{
		Logger.log(tag + " : onSignInFailed");
	}
	

	@Override
	public void onRegisterDeviceSucceeded()
	{
		Logger.log(tag + " : onRegisterDeviceSucceeded");
	}

	@Override
	public void onRegisterDeviceFailed()
	{
		Logger.log(tag + " : onRegisterDeviceFailed");
	}

	@Override
	public void onUnregisterDeviceSucceeded()
	{
		Logger.log(tag + " : onUnregisterDeviceSucceeded");
	}
	
	@Override
	public void onUnregisterDeviceFailed()
	{
		Logger.log(tag + " : onUnregisterDeviceFailed");
	}
	
	@Override
	public void onSignInSucceeded()
	{
		Logger.log(tag + " : onSignInSucceeded");
	}

	@Override
	public void onSendMessageSucceeded()
	{
		Logger.log(tag + " : onSendMessageSucceeded");
	}
	
	/**
	 * Logs the same text as onSignInSucceeded, so the two events look the same in the log.
	 */
	@Override
	public void onSignInSucceededRepeat()
	{
		Logger.log(tag + " : onSignInSucceeded");
	}
}
