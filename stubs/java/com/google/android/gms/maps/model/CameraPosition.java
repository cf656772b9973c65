// Stand-in for the Play services camera position and its builder.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * Unlike Play services, no target or tilt checks and no bearing wrap.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder target(LatLng t) {
            target = t;
            return this;
        }

        public Builder zoom(float z) {
            zoom = z;
            return this;
        }

        public Builder tilt(float t) {
            tilt = t;
            return this;
        }

        public Builder bearing(float b) {
            bearing = b;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
