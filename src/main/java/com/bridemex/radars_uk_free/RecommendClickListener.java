package com.bridemex.radars_uk_free;

import android.content.Intent;
import android.preference.Preference;

class RecommendClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;
	
	RecommendClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
    /**
     * Shares a short recommendation with the app's store link.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
    	Intent intent = new Intent(Intent.ACTION_SEND);
    	intent.setType("text/plain");
    	intent.putExtra(Intent.EXTRA_TEXT, "I get speed camera alerts with this app: "
    			+ "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    	activity.startActivity(intent);
    	return true;
    }
}
