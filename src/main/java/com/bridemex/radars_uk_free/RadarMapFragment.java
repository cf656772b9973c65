package com.bridemex.radars_uk_free;

import com.google.android.gms.maps.SupportMapFragment;

public class RadarMapFragment extends SupportMapFragment {

	public static RadarMapFragment newInstance() {
		return new RadarMapFragment();
	}
}
