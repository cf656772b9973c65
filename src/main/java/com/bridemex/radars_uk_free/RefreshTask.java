/*
 * Timer task that posts an empty message to the activity's gpsHandler, so each tick is handled on
 * that handler's thread.
 */
package com.bridemex.radars_uk_free;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
	final RadaresActivity activity;
	
	RefreshTask(RadaresActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void run() {
	    activity.gpsHandler.sendEmptyMessage(0);
	 }
}
