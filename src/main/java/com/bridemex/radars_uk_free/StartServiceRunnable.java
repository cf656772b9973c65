package com.bridemex.radars_uk_free;

import android.content.Intent;

class StartServiceRunnable implements Runnable {
	final Splash activity;
	
	StartServiceRunnable(Splash activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Runs once the splash delay has passed: starts the GPS service, then checks the radar file.
	 */
	@Override
	public void run() {
		activity.startService(new Intent(activity, GPSTracker.class));
		activity.checkDatabase();
	}
}
