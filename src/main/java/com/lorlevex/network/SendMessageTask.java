/*
 * Posts a Message as a UTF-8 JSON body to the client message URL. The URL carries the shared query
 * string and the message's type ID as type_id. Success maps to onSendMessageSucceeded, and failure
 * to onError with an exception that says the message failed. The retry copy keeps the same Message
 * object.
 */
package com.lorlevex.network;

import com.lorlevex.Logger;
import com.lorlevex.ServerUrls;
import com.lorlevex.message.Message;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

class SendMessageTask extends AuthenticatedRequestTask
{
	private final Message message;
	
	public SendMessageTask(DefaultHttpClient httpClient, TaskCallback callback, Message m)
	{
		super(httpClient, callback);
		this.message = m;
	}

	@Override
	public HttpUriRequest buildRequest(String[] params) throws UnsupportedEncodingException
	{
		// For example, type ID 3 appends "&type_id=3" after the shared query string.
		String url = ServerUrls.clientMessageUrl + buildQueryString() + "&type_id=" + Integer.toString(message.getTypeId()) ;
				
		HttpPost req = new HttpPost(url);
		req.setHeader("Content-Type", "application/json");
		// The JSON text is encoded as UTF-8 in the entity. toJson is called again on the next line
		// for logging.
		req.setEntity(new StringEntity(message.toJson(), HTTP.UTF_8));
		Logger.log("Sending message:" + message.toJson());
		return req;
	}

	@Override
	public void onFailure()
	{
		try {
			callback.onError(new Exception("Sending the message failed"));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void onSuccess(HttpEntity entity)
	{
		try {
			callback.onSendMessageSucceeded();
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public AuthenticatedRequestTask createRetryTask()
	{
		return new SendMessageTask(httpClient, callback, message);
	}
}
