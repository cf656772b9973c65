/*
 * Dialog button handler that opens the system location settings screen and then dismisses the
 * dialog.
 */
package com.bridemex.radars_uk_free;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
	final RadaresActivity activity;
	
	LocationSettingsClickListener(RadaresActivity activity)
	{
		this.activity = activity;
	}	
	
    public void onClick(DialogInterface dialog, int which) {
    	Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// The settings screen is started from the activity, then the dialog is dismissed so it is
		// no longer showing when the user comes back.
		activity.startActivity(intent);
		dialog.dismiss();
    }
}
