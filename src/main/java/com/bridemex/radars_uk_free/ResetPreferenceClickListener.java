package com.bridemex.radars_uk_free;

import android.preference.Preference;

class ResetPreferenceClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;
	
	ResetPreferenceClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
    /**
     * Brings the stored settings back to their defaults and shows them in the widgets.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
    	RadarSettings.getInstance(activity).reset(activity);
    	activity.initPreferences();
    	return true;
    }
}
