// Stand-in for the Play services marker options.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String snippet;
    public String title;
    public BitmapDescriptor icon;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng p) {
        position = p;
        return this;
    }

    public MarkerOptions snippet(String s) {
        snippet = s;
        return this;
    }

    public MarkerOptions title(String t) {
        title = t;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor i) {
        icon = i;
        return this;
    }
}
