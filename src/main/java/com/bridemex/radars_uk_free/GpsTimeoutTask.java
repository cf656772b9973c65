package com.bridemex.radars_uk_free;

import java.util.TimerTask;

class GpsTimeoutTask extends TimerTask {
	final GPSTracker tracker;
	
	GpsTimeoutTask(GPSTracker tracker)
	{
		this.tracker = tracker;
	}
	
	/**
	 * Runs every second on the timer thread: with no fix for 30 s the fix is lost, and with the
	 * GPS-loss setting on the phone vibrates once.
	 */
	@Override
	public void run() {
		// The timer of a service that has been replaced stops; the new one runs its own.
		if (GPSTracker.instance != tracker) {
			cancel();
			return;
		}
		if (GPSTracker.hasFix && System.currentTimeMillis() - GPSTracker.lastFixTime > 30000) {
			GPSTracker.hasFix = false;
			if (RadarSettings.getInstance(RadarApp.getInstance().getApplicationContext()).avisoGpsOff) {
				tracker.vibrate(1000);
			}
		}
	}
}
