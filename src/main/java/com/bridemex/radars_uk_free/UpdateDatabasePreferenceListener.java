/*
 * Preference click handler that starts a FileDownloadTask for radars_uk.txt, passing it a
 * SettingsDownloadHandler built on this listener.
 */
package com.bridemex.radars_uk_free;

import android.preference.Preference;

class UpdateDatabasePreferenceListener
			implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;
	
	UpdateDatabasePreferenceListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public boolean onPreferenceClick(Preference preference) {
    	SettingsDownloadHandler updateHandler = new SettingsDownloadHandler(this);
    	FileDownloadTask downloadTask = new FileDownloadTask(SettingsActivity.instance, updateHandler);
    	downloadTask.execute("radars_uk.txt");
    	// Returning true tells the preference framework that this click has been handled.
    	return true;
    }
    
}
