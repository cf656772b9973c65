/*
 * Exit button handler that closes the dialog, finishes the activity, stops the GPS service and
 * then ends the whole process.
 */
package com.bridemex.radars_uk_free;

import android.content.DialogInterface;
import android.util.Log;

class ExitClickListener implements DialogInterface.OnClickListener {
	final RadaresActivity activity;
	
	ExitClickListener(RadaresActivity activity)
	{
		this.activity = activity;
	}
	
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    	activity.finish();
    	activity.stopGpsService();
    	
    	Log.d("EXIT", "APP -----------");
    	// System.exit(0) kills the process, so nothing queued after this click runs.
    	System.exit(0);
    }
}
