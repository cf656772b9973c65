/*
 * On each message, picks the status light image from how long ago the activity last recorded an
 * update.
 */
package com.bridemex.radars_uk_free;

import android.os.Handler;
import android.os.Message;

import com.radar2.detector2.free2.R;

class LightUpdateHandler extends Handler {
	final RadaresActivity activity;
	
	LightUpdateHandler(RadaresActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
		long diff = System.currentTimeMillis() - activity.lastUpdateTime;
    	// More than 30000 ms gives red, more than 1000 ms gives gray, and anything else gives
    	// green. For example, a 5000 ms gap shows gray and a 500 ms gap shows green.
    	if(diff > 30000) {
    		activity.imageLight.setImageResource(R.drawable.red_light);
    	} else if(diff > 1 * 1000) { // 1 second
    		activity.imageLight.setImageResource(R.drawable.gray_light);
    	} else {
    		activity.imageLight.setImageResource(R.drawable.green_light);
    	}
    }
}
