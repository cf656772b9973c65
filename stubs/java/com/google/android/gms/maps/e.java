// Stand-in for the shrunk Play services map click listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface e {
    /** Called with the clicked point. */
    void a(LatLng point);
}
