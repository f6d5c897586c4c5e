/*
 * Registers a device ID with the server as a POST to the device URL, carrying the shared query
 * string and the encoded ID. The outcome maps onto the callback's register-succeeded or
 * register-failed event. An exception thrown by the callback goes to its onError. createRetryTask
 * builds a fresh task with the same ID for the single 401 retry.
 */
package com.lorlevex.network;

import android.net.Uri;

import com.lorlevex.ServerUrls;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

class RegisterDeviceTask extends AuthenticatedRequestTask
{
	private final String registrationId;
	
	public RegisterDeviceTask(DefaultHttpClient httpClient, TaskCallback callback, String registrationId)
	{
		super(httpClient, callback);
		this.registrationId = registrationId;
	}

	@Override
	public HttpUriRequest buildRequest(String[] params)
	{
		// The ID is encoded, e.g. "abc+1" becomes "&registration_id=abc%2B1" after the shared
		// query string.
		String url = ServerUrls.deviceUrl + buildQueryString() + "&registration_id="
				+ Uri.encode(registrationId);
		return new HttpPost(url);
	}

	@Override
	public void onFailure()
	{
		try {
			callback.onRegisterDeviceFailed();
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void onSuccess(HttpEntity entity)
	{
		try {
			callback.onRegisterDeviceSucceeded();
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public AuthenticatedRequestTask createRetryTask()
	{
		return new RegisterDeviceTask(httpClient, callback, registrationId);
	}
}
