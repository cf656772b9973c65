// Stand-in for the shrunk Play services marker options.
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

    /** Sets the snippet. */
    public MarkerOptions a(String s) {
        snippet = s;
        return this;
    }

    /** Sets the title. */
    public MarkerOptions b(String t) {
        title = t;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor i) {
        icon = i;
        return this;
    }
}
