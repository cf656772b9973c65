package com.bridemex.radars_uk_free;

/**
 * One kind of radar: its code in the radar file, the text shown for it and its voice clip.
 */
public class RadarType {
	public int id;
	public String code;
	public String description;
	public int soundId;
	// Whether driving over the radar's limit gives the speed beep.
	public boolean speedAlert;

	public RadarType(int id, String code, String description, int soundId, boolean speedAlert) {
		this.id = id;
		this.code = code;
		this.description = description;
		this.soundId = soundId;
		this.speedAlert = speedAlert;
	}
}
