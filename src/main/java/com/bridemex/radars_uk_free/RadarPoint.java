package com.bridemex.radars_uk_free;

import android.location.Location;

/**
 * One radar of the file: its type index into RadarDatabase.types, position, limit in mph and name.
 */
public class RadarPoint {
	public int type;
	public double latitude;
	public double longitude;
	public int speedLimit;
	public String name;
	// Cleared by GPSTracker.findNearestRadar while the radar is off the heading.
	public boolean enabled = true;

	public RadarPoint(int type, double latitude, double longitude, int speedLimit, String name) {
		this.type = type;
		this.latitude = latitude;
		this.longitude = longitude;
		this.speedLimit = speedLimit;
		this.name = name;
	}

	public RadarType getType() {
		return RadarDatabase.types[type];
	}

	public String getDescription() {
		String text = getType().description;
		if (speedLimit != 0) {
			text += " " + speedLimit + " mph";
		}
		return text;
	}

	public float distanceTo(Location loc) {
		Location radarLocation = new Location("");
		radarLocation.setLatitude(latitude);
		radarLocation.setLongitude(longitude);
		return loc.distanceTo(radarLocation);
	}

	public double distanceInYards(Location loc) {
		return distanceTo(loc) * 1.0936132669448853;
	}

	/**
	 * Index into RadarDatabase.iconResIds and altIconResIds: fixed cameras 0..6, mobile 7..13,
	 * tunnel 14, red light 15..21, police control 22, black spot 23. Limits 20 to 70 have their own
	 * icon; any other limit and the variable-limit types take the kind's plain icon.
	 */
	public int getIconIndex() {
		String code = getType().code;
		boolean ownIcon = speedLimit >= 20 && speedLimit <= 70 && speedLimit % 10 == 0;
		int offset = speedLimit / 10 - 2;
		if (code.equals("F") || code.equals("FV")) {
			return code.equals("F") && ownIcon ? offset : 6;
		}
		if (code.equals("C") || code.equals("CV")) {
			return code.equals("C") && ownIcon ? 7 + offset : 13;
		}
		if (code.equals("U")) {
			return 14;
		}
		if (code.equals("S")) {
			return ownIcon ? 15 + offset : 21;
		}
		return code.equals("AL") ? 22 : 23;
	}

	/**
	 * The voice clip and the clip that follows it, -1 for none.
	 */
	public int[] getSoundResources() {
		return new int[] { getType().soundId, -1 };
	}

	/**
	 * Yards from the radar at which the voice warning is given: the chosen setting, or with
	 * automatic (index 0) 10 yards per mph of the limit, 550 where the radar has none.
	 */
	public int getAlertDistance() {
		int index = RadarSettings.getInstance(RadarApp.getInstance().getApplicationContext()).distAvisoInicial;
		if (index != 0) {
			return RadarSettings.warningDistances[index];
		}
		return speedLimit == 0 ? 550 : speedLimit * 10;
	}
}
