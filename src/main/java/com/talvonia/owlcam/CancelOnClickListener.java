/*
 * Dialog button handler that only cancels the dialog it belongs to.
 */
package com.talvonia.owlcam;

import android.content.DialogInterface;

class CancelOnClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
