/*
 * OK handler for the no-account dialog; it keeps its parent task but only cancels the dialog.
 */
package com.talvonia.owlcam;

import android.content.DialogInterface;

class NoAccountDialogDismissListener implements DialogInterface.OnClickListener {
	final NoAccountDialogTask parentTask;

	NoAccountDialogDismissListener(NoAccountDialogTask parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
}
