package com.bridemex.radars_uk_free;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class RateAppClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;
	
	RateAppClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
    /**
     * Opens this app's store page, where it can be rated.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
    	activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    	return true;
    }
}
