package com.bridemex.radars_uk_free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.radar2.detector2.free2.R;

class PromoYesListener implements DialogInterface.OnClickListener {
	final RadaresActivity activity;
	
	PromoYesListener(RadaresActivity activity)
	{
		this.activity = activity;
	}
	
    /**
     * Closes the dialog and opens the full version's store page.
     */
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    	activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.full_version_url))));
    }
}
