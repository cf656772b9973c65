// Stand-in for the shrunk Play services map: keeps its state in public fields.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public CameraPosition camera;
    public e clickListener;

    /** Turns the my-location layer on or off; this map draws none. */
    public void a(boolean enabled) {
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        camera = update.position;
    }

    /** Animates the camera; here it just moves. */
    public void b(CameraUpdate update) {
        camera = update.position;
    }

    /** Sets the map click listener. */
    public void a(e listener) {
        clickListener = listener;
    }

    /** Clears all markers. */
    public void b() {
        markers.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }
}
