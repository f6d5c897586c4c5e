package com.lorlevex.network;

/**
 * Outcomes of the backend tasks. Request results arrive on the main thread, while onError may also
 * arrive on a task's background thread.
 */
public interface TaskCallback
{
	public void onSignInSucceeded();
	
	public void onSignInSucceededRepeat();
	
	public void onSignInFailed();
	
	public void onSendInviteSucceeded();
	
	public void onSendMessageSucceeded();
	
	public void onRegisterDeviceSucceeded();
	
	public void onRegisterDeviceFailed();
	
	public void onUnregisterDeviceSucceeded();
	
	public void onUnregisterDeviceFailed();
	
	public void onError(Throwable error);
}
