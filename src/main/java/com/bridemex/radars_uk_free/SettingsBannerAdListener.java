/*
 * Makes the settings screen's banner container visible once a banner ad has finished loading.
 */
package com.bridemex.radars_uk_free;

import android.view.View;
import android.widget.LinearLayout;

import com.radar2.detector2.free2.R;

class SettingsBannerAdListener extends com.google.android.gms.ads.AdListener {
	final SettingsActivity activity;
	
	SettingsBannerAdListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onAdLoaded() {
    	// The cast needs R.id.banner to be a LinearLayout in the settings layout.
    	LinearLayout layout = (LinearLayout) activity.findViewById(R.id.banner);
    	layout.setVisibility(View.VISIBLE);
    } 
}
