/*
 * Dialog button handler that cancels its dialog, whatever button index is passed.
 */
package com.bridemex.radars_uk_free;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final RadaresActivity activity;
	
	CancelDialogListener(RadaresActivity activity)
	{
		this.activity = activity;
	}	
	
    public void onClick(DialogInterface dialog, int which) {
    	// Cancelling runs the dialog's OnCancelListener, if one is set, before it is dismissed.
    	dialog.cancel();
    }
}
