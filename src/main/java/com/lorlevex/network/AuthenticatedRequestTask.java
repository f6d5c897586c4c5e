/*
 * Base for requests that need the SACSID session cookie. doInBackground builds the subclass's
 * request, adds the stored cookie and runs it on the shared client. It returns the response, or
 * null after reporting an exception to the callback. handleResponse runs on the UI thread: a 200
 * calls onSuccess, and any other status clears the stored cookie. A first 401 schedules a new
 * sign-in followed by a fresh copy of the request; any other case calls onFailure.
 */
package com.lorlevex.network;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import com.lorlevex.AuthPrefs;
import com.lorlevex.GlobalApplication;
import com.lorlevex.Logger;
import com.lorlevex.device.DeviceInfo;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class AuthenticatedRequestTask extends AsyncTask
{
	protected final DefaultHttpClient httpClient;
	protected final TaskCallback callback;
	protected boolean retryEnabled;
	
	public AuthenticatedRequestTask(DefaultHttpClient httpClient, TaskCallback callback)
	{
		this.httpClient = httpClient;
		this.callback = callback;
		this.retryEnabled = true;
	}
	
	@Override
	protected Object doInBackground(Object... params)
	{
		return executeAuthenticated((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		handleResponse((HttpResponse)result);
	}
	
	public abstract HttpUriRequest buildRequest(String[] params) throws UnsupportedEncodingException;
	
	protected HttpResponse executeAuthenticated(String... params)
	{
		// Stays null when building or running the request throws. handleResponse then does nothing
		// more, since the callback already got onError.
		HttpResponse response = null;
		try
		{
			Logger.log("Running authenticated task...");
	    	HttpUriRequest request = buildRequest(params);
	    	request.setHeader("Cookie", "SACSID=" + AuthPrefs.getSacsid());
	    	response = httpClient.execute(request);
	    	// No task reads the body; consuming it here frees the shared client's connection for the
	    	// next request, as AuthCookieTask does.
	    	response.getEntity().consumeContent();
		}
		catch (Exception e)
		{
			callback.onError(e);
		}
		return response;
	}
	
	public abstract void onFailure();
	
	public abstract void onSuccess(HttpEntity entity);
	
	public abstract AuthenticatedRequestTask createRetryTask();

	protected void handleResponse(HttpResponse response)
	{
		if (response != null)
		{
			try
			{
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
					onSuccess(response.getEntity());
				else
				{
					AuthPrefs.clearSacsid();
					// Only a 401 retries, and only once. This task and its copy both have
					// retryEnabled false, so a second 401 from the copy ends in onFailure.
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED && retryEnabled == true)
					{
						retryEnabled = false;
						Logger.log("Authentication FAILED. Retrying request after a short delay...");
						final AuthenticatedRequestTask retryTask = createRetryTask();
						retryTask.retryEnabled = false;
						// Handler() binds to the current thread's looper. This code runs from
						// onPostExecute on the UI thread, so the RetryAuthRunnable also runs
						// there, 2000 ms later.
						new Handler().postDelayed(new RetryAuthRunnable(this, retryTask), 2000);
					}
					else
						onFailure();
				}
			} catch (Exception e) {
				callback.onError(e);
			}
		}
	}
	
	/**
	 * Each value passes through Uri.encode, e.g. a model "Pixel 7" becomes "device=Pixel%207".
	 * Subclasses append further parameters starting with "&".
	 */
	protected String buildQueryString()
	{
		String appName = GlobalApplication.getAppContext().getPackageName();

		StringBuilder sb = new StringBuilder();
		sb.append("?vc=").append(Uri.encode(DeviceInfo.getVersionCode()));
		sb.append("&vm=").append(Uri.encode(DeviceInfo.getVersionName()));
		sb.append("&build=").append(Uri.encode(DeviceInfo.getSdkVersion()));
		sb.append("&device=").append(Uri.encode(DeviceInfo.getDeviceModel()));
		sb.append("&app=").append(Uri.encode(appName));

		return sb.toString();
	}
}
