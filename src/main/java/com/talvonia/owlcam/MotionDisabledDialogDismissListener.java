/*
 * OK handler for the motion-detector-disabled dialog; it keeps its parent task but only cancels
 * the dialog.
 */
package com.talvonia.owlcam;

import android.content.DialogInterface;

class MotionDisabledDialogDismissListener implements DialogInterface.OnClickListener {
	final MotionDisabledDialogTask parentTask;

	MotionDisabledDialogDismissListener(MotionDisabledDialogTask parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
}
