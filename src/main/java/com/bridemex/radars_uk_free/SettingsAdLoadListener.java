/*
 * Shows the settings screen's interstitial ad as soon as the ad SDK reports that it has loaded.
 */
package com.bridemex.radars_uk_free;

class SettingsAdLoadListener extends com.google.android.gms.ads.AdListener {
	final SettingsActivity activity;
	
	SettingsAdLoadListener(SettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onAdLoaded() {
    	activity.showInterstitialAd();
    }
}
