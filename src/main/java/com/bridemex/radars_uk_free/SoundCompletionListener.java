package com.bridemex.radars_uk_free;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
	final GPSTracker tracker;
	
	SoundCompletionListener(GPSTracker tracker)
	{
		this.tracker = tracker;
	}
	
	/**
	 * A finished sound frees the player, so the next alert may play.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		tracker.stopAlert();
	}
}
