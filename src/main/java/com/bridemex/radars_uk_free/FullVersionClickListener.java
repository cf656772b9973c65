package com.bridemex.radars_uk_free;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.radar2.detector2.free2.R;

class FullVersionClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;
	
	FullVersionClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
    /**
     * Opens the full version's store page.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
    	activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.full_version_url))));
    	return true;
    }
}
