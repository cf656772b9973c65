/*
 * Shows the shared alert dialog each time a message arrives on this handler's thread.
 */
package com.bridemex.radars_uk_free;

import android.os.Handler;
import android.os.Message;

class DialogShowHandler extends Handler {
	final RadaresActivity activity;
	
	DialogShowHandler(RadaresActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
		try {
			AppGlobals.dialog.show();
		} catch(Exception e) {
			// If showing the held dialog throws, a new RadarAlertDialog is built on the current
			// activity instance and stored back in AppGlobals before it is shown.
			AppGlobals.dialog = new RadarAlertDialog(RadaresActivity.instance);
			AppGlobals.dialog.show();
		}
	}
}
