/*
 * Asks the server for an invite with a GET to the invite URL plus the shared query string. A 200
 * reports onSendInviteSucceeded. A failure, after any retry, is reported through onError with an
 * exception that says the invite failed.
 */
package com.lorlevex.network;

import com.lorlevex.ServerUrls;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

class SendInviteTask extends AuthenticatedRequestTask
{
	public SendInviteTask(DefaultHttpClient httpClient, TaskCallback callback)
	{
		super(httpClient, callback);
	}

	@Override
	public HttpUriRequest buildRequest(String[] params)
	{
		String url = ServerUrls.inviteUrl + buildQueryString();
		return new HttpGet(url);
	}

	@Override
	public void onFailure()
	{
		try {
			callback.onError(new Exception("Sending the invite failed"));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void onSuccess(HttpEntity entity)
	{
		try {
			callback.onSendInviteSucceeded();
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public AuthenticatedRequestTask createRetryTask()
	{
		return new SendInviteTask(httpClient, callback);
	}
}
