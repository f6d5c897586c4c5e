/*
 * On a successful invite send, runs the LogCallback handling first and only then records the
 * invite in AuthPrefs. Any exception is logged and tracked.
 */
package com.lorlevex;

import com.lorlevex.network.LogCallback;

class AuthResultHandler extends LogCallback {
	@Override
	public void onSendInviteSucceeded() {
		try {
			super.onSendInviteSucceeded();
			AuthPrefs.markInviteSent();
		}
		catch (Exception e) {
			Logger.logError(AppInfo.logTag, e);
			Analytics.track("error_logged", "result_handler_failed", e.getMessage(), null);
		}
	}
}
