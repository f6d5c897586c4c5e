/*
 * Removes a device ID from the server with an HTTP DELETE, building the URL and retry copy the
 * same way as RegisterDeviceTask. A 200 reports onUnregisterDeviceSucceeded. A failure after the
 * single 401 retry reports onUnregisterDeviceFailed. An exception thrown by either callback goes
 * to onError.
 */
package com.lorlevex.network;

import android.net.Uri;

import com.lorlevex.ServerUrls;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

class UnregisterDeviceTask extends AuthenticatedRequestTask
{
	private final String registrationId;
	
	public UnregisterDeviceTask(DefaultHttpClient httpClient, TaskCallback callback, String registrationId)
	{
		super(httpClient, callback);
		this.registrationId = registrationId;
	}

	@Override
	public HttpUriRequest buildRequest(String[] params)
	{
		// Same URL as registration. Only the DELETE method tells it apart, e.g.
		// "...&registration_id=abc%2B1".
		String url = ServerUrls.deviceUrl + buildQueryString() + "&registration_id="
				+ Uri.encode(registrationId);
		return new HttpDelete(url);
	}

	@Override
	public void onFailure()
	{
		try {
			callback.onUnregisterDeviceFailed();
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void onSuccess(HttpEntity entity)
	{
		try {
			callback.onUnregisterDeviceSucceeded();
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public AuthenticatedRequestTask createRetryTask()
	{
		// The retry needs a new instance because an AsyncTask instance can run only once.
		return new UnregisterDeviceTask(httpClient, callback, registrationId);
	}
}
