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
	 * With the call setting on, a ringing or active call mutes and stops the alerts until the
	 * phone is idle again.
	 */
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (!RadarSettings.getInstance(RadarApp.getInstance().getApplicationContext()).silenciarLlamada) {
			return;
		}
		if (state == TelephonyManager.CALL_STATE_IDLE) {
			tracker.muted = false;
		} else {
			tracker.muted = true;
			tracker.stopAlert();
		}
	}
}
