package com.bridemex.radars_uk_free;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
	final GPSTracker tracker;
	
	CallStateListener(GPSTracker tracker)
	{
		this.tracker = tracker;
	}
	
	/**
	 * With the call setting on, a ringing or active call mutes and stops the alerts; an idle
	 * phone always unmutes them.
	 */
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_IDLE) {
			tracker.muted = false;
		} else if (RadarSettings.getInstance(RadarApp.getInstance().getApplicationContext()).silenciarLlamada) {
			tracker.muted = true;
			tracker.stopAlert();
		}
	}
}
