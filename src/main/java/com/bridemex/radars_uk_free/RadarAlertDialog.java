package com.bridemex.radars_uk_free;

import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.radar2.detector2.free2.R;

/**
 * Alert shown while a radar is being approached: icon, name, description and distance.
 */
public class RadarAlertDialog extends Dialog {
	final RadaresActivity activity;
	ImageView icon;
	TextView name, description, distance;

	public RadarAlertDialog(RadaresActivity activity) {
		super(activity);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.radar_alert);
		icon = (ImageView) findViewById(R.id.alert_icon);
		name = (TextView) findViewById(R.id.alert_name);
		description = (TextView) findViewById(R.id.alert_description);
		distance = (TextView) findViewById(R.id.alert_distance);
	}

	/**
	 * Fills the dialog and leaves showing it to activity.uiHandler. Fixes come on the main
	 * looper, so the views are filled there.
	 */
	public void update(RadarPoint radar, int speedMph, int distanceYards) {
		icon.setImageResource(RadarDatabase.iconResIds[radar.getIconIndex()]);
		name.setText(radar.name);
		description.setText(radar.getDescription());
		distance.setText(activity.formatDistance(distanceYards) + " - " + speedMph + " mph");
		if (!isShowing()) {
			activity.uiHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * The activity's window may already be gone; the dialog then has nothing left to close.
	 */
	public void dismissSafely() {
		try {
			if (isShowing()) {
				dismiss();
			}
		} catch (IllegalArgumentException e) {
			Log.d("DIALOG", "window already gone");
		}
	}
}
