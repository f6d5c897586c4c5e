/*
 * Entry point for four server calls: sending an invite, sending a message, and registering or
 * unregistering a device ID. Each method follows one pattern. When no SACSID cookie is stored, it
 * runs a SignInTask with the registrar's auth token and chains the request task after it.
 * Otherwise it runs the request task directly. All tasks share the one DefaultHttpClient created
 * in the constructor.
 */
package com.lorlevex.network;

import com.lorlevex.AuthPrefs;
import com.lorlevex.message.Message;

import org.apache.http.impl.client.DefaultHttpClient;

public class DeviceRegistrar
{
	private final String authToken;
	private final TaskCallback callback;
	private DefaultHttpClient httpClient;
	
	public DeviceRegistrar(String authToken, TaskCallback callback)
	{
		this.authToken = authToken;
		this.callback = callback;
		this.httpClient = new DefaultHttpClient();
	}
	
	public void sendInvite()
	{
		try
		{
			if (!AuthPrefs.hasSacsid())
			{
				// The request task is built but not started here; SignInTask starts it only after
				// a successful sign-in.
				new SignInTask(httpClient, callback, new SendInviteTask(httpClient, callback)).execute(new String[]{authToken});
			}
			else
				new SendInviteTask(httpClient, callback).execute(new String[0]);
		}
		catch (Exception e)
		{
			// Only errors thrown while starting a task land here. Errors inside a running task
			// reach the callback from the task itself.
			callback.onError(e);
		}		
	}
	
	public void sendMessage(Message m)
	{
		try
		{
			if (!AuthPrefs.hasSacsid())
			{
				new SignInTask(httpClient, callback, new SendMessageTask(httpClient, callback, m)).execute(new String[]{authToken});
			}
			else
				new SendMessageTask(httpClient, callback, m).execute(new String[0]);
		}
		catch (Exception e)
		{
			callback.onError(e);
		}		
	}
	
	public void registerDevice(String registrationId)
	{
		try
		{
			if (!AuthPrefs.hasSacsid())
			{
				new SignInTask(httpClient, callback, new RegisterDeviceTask(httpClient, callback, registrationId)).execute(new String[]{authToken});
			}
			else
				new RegisterDeviceTask(httpClient, callback, registrationId).execute(new String[0]);
		}
		catch (Exception e)
		{
			callback.onError(e);
		}
	}
	
	public void unregisterDevice(String registrationId)
	{
		try
		{
			if (!AuthPrefs.hasSacsid())
			{
				new SignInTask(httpClient, callback, new UnregisterDeviceTask(httpClient, callback, registrationId)).execute(new String[]{authToken});
			}
			else
				new UnregisterDeviceTask(httpClient, callback, registrationId).execute(new String[0]);
		}
		catch (Exception e)
		{
			callback.onError(e);
		}
	}
}
