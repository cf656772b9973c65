package com.bridemex.radars_uk_free;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SettingsDownloadHandler extends Handler {
	final UpdateDatabasePreferenceListener listener;
	
	SettingsDownloadHandler(UpdateDatabasePreferenceListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * A new file (1) is loaded into the database; a message tells the user the outcome.
	 */
	@Override
	public void handleMessage(Message msg) {
		String text = "The database could not be updated";
		if (msg.what == 1) {
			RadarDatabase.reload();
			text = "Database updated";
		}
		Toast.makeText(listener.activity, text, Toast.LENGTH_LONG).show();
	}
}
