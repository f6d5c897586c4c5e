/*
 * Trades an auth token for a session cookie on a background thread, then hands the result to a
 * subclass on the UI thread. The first string parameter is appended to the login URL and sent as a
 * GET with redirects turned off. A 302 response, plus an ACSID or SACSID cookie in the client's
 * cookie store, counts as success. The cookie value is then stored under "SACSID" in app
 * preferences. onPostExecute passes the Boolean to onAuthResult through handleResult, which logs
 * any exception it throws.
 */
package com.lorlevex.network;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.lorlevex.AppPreferences;
import com.lorlevex.AuthTokenValidator;
import com.lorlevex.GlobalApplication;
import com.lorlevex.Logger;
import com.lorlevex.ServerUrls;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class AuthCookieTask extends AsyncTask
{
	protected final DefaultHttpClient httpClient;
	
	public AuthCookieTask(DefaultHttpClient httpClient)
	{
		this.httpClient = httpClient;
	}
	
	@Override
	protected Object doInBackground(Object... params)
	{
		return authenticateWithToken((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((Boolean)result);
	}
	
	protected Boolean authenticateWithToken(String... params)
	{		
		try {
			// Don't follow redirects
			httpClient.getParams().setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);

			Logger.log("Authenticating with the auth token...");
			HttpGet httpGet = new HttpGet(ServerUrls.loginUrl + params[0]);
			HttpResponse response = httpClient.execute(httpGet);
			// Consuming the body frees the connection so the shared client can run its next
			// request.
			response.getEntity().consumeContent();			

			// Only a 302 counts as sign-in. Redirects are off, so the redirect status stays
			// visible here instead of being followed.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY)
			{
				Logger.log("Authentication succeeded (response WAS a redirect). Looking for authentication cookie...");
				for (Cookie cookie : httpClient.getCookieStore().getCookies())
				{
					if (cookie.getName().equalsIgnoreCase("ACSID") || cookie.getName().equalsIgnoreCase("SACSID"))
					{
						Logger.log("Auth cookie found.");

						SharedPreferences.Editor editor = AppPreferences.getPreferences(GlobalApplication.getAppContext()).edit();
						editor.putString("SACSID", cookie.getValue());
						editor.commit();
						return true;
					}
				}
				Logger.log("No auth cookie found.");
				AuthTokenValidator.validateAuthToken(GlobalApplication.getAppContext());
			}
			else
			{
				Logger.log("Authentication failed -- response NOT a redirect.");
				AuthTokenValidator.validateAuthToken(GlobalApplication.getAppContext());
			}
		} catch (Exception e) {
			Logger.logError("GetCookieTask" + e.toString(), e);
		}
		finally {
			httpClient.getParams().setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, true); // Turn back on
		}
		// Reached on every path that did not return true, including exceptions and a 302 with no
		// matching cookie.
		return false;
	}
	
	public abstract void onAuthResult(Boolean result);
	
	protected void handleResult(Boolean result)
	{
		try {
			onAuthResult(result);
		} catch (Exception e) {
			Logger.logError("GetCookieTask" + e.toString(), e);
		}
	}
}
