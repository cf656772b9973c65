// Stand-in for the shrunk Play services map tile: size and image bytes.
package com.google.android.gms.maps.b;

import android.os.Parcel;

public final class t {
    public final int width;
    public final int height;
    public final byte[] data;

    public t(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    /** Reads tiles from parcels. */
    public static final class a {
        private a() {
        }

        /** Reads width, height and the byte array, in that order. */
        public static t a(Parcel p) {
            int w = p.readInt();
            int h = p.readInt();
            return new t(w, h, p.createByteArray());
        }
    }
}
