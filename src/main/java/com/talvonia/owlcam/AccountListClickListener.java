/*
 * Click handler that opens the account list screen from the main activity; any exception from
 * starting it is logged under the main activity's tag instead of propagating.
 */
package com.talvonia.owlcam;

import android.content.Intent;
import android.view.View;

import com.lorlevex.AccountList;
import com.lorlevex.Logger;

class AccountListClickListener implements View.OnClickListener {
	final MainActivity activity;

	AccountListClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(activity, AccountList.class);
			activity.startActivity(intent);
		} catch (Exception ex) {
			Logger.logError(MainActivity.logTag, ex);
		}
	}
}
