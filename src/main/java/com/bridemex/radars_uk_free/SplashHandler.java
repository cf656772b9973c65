package com.bridemex.radars_uk_free;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

class SplashHandler extends Handler {
	final Splash activity;
	
	SplashHandler(Splash activity)
	{
		this.activity = activity;
	}
	
	/**
	 * A failed download (0) puts the bundled radar file in place; either way the main screen opens.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			try {
				activity.copyDatabaseFromAssets();
			} catch (IOException e) {
				Log.d("SPLASH", "bundled database not copied: " + e);
			}
		}
		activity.openRadars();
	}
}
