// Stand-in for the Play services map: keeps its state in public fields.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public CameraPosition camera;
    public OnMapClickListener clickListener;

    /** Told of each click on the map. */
    public interface OnMapClickListener {
        /** Called with the clicked point. */
        void onMapClick(LatLng point);
    }

    /** Turns the my-location layer on or off; this map draws none. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    /** Animates the camera; here it just moves. */
    public void animateCamera(CameraUpdate update) {
        camera = update.position;
    }

    /** Sets the map click listener. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Clears all markers. */
    public void clear() {
        markers.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }
}
