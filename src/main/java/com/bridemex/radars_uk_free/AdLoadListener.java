/*
 * Shows the activity's interstitial ad once the ad SDK reports that it has loaded.
 */
package com.bridemex.radars_uk_free;

class AdLoadListener extends com.google.android.gms.ads.AdListener {
	final RadaresActivity activity;
	
	AdLoadListener(RadaresActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onAdLoaded() {
    	activity.showInterstitialAd();
    }
}
