// Stand-in for the shrunk Play services tile-provider binder interface.
package com.google.android.gms.maps.b.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITileProviderDelegate extends IInterface {
    /** Returns the tile at x, y and zoom, or null. */
    com.google.android.gms.maps.b.t a(int x, int y, int zoom) throws RemoteException;
}
