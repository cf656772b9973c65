/*
 * Confirm button handler that closes the dialog and then asks the activity to set up its
 * interstitial ad.
 */
package com.bridemex.radars_uk_free;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final RadaresActivity activity;
	
	ConfirmClickListener(RadaresActivity activity)
	{
		this.activity = activity;
	}		
	
    
    public void onClick(DialogInterface dialog, int which) {
    	dialog.cancel();	
    	
    	// This runs after cancel, so the dialog is already closing when ad setup starts.
    	activity.setupInterstitialAd();
    }
    
}
