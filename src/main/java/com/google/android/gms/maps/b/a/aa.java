package com.google.android.gms.maps.b.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for a tile provider reached through a binder; every call marshals its
 * arguments and blocks on transact.
 */
class aa implements ITileProviderDelegate {
    private IBinder a;

    aa(IBinder binder) {
        this.a = binder;
    }

    @Override
    public com.google.android.gms.maps.b.t a(int x, int y, int zoom) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            data.writeInt(x);
            data.writeInt(y);
            data.writeInt(zoom);
            // Code 1 selects the tile request on the remote side; the arguments must be written in
            // the order x, y, zoom that the receiver reads them.
            this.a.transact(1, data, reply, 0);
            reply.readException();
            // A leading nonzero int means a parcelled tile follows; zero means the provider
            // returned null.
            return reply.readInt() != 0 ? com.google.android.gms.maps.b.t.a.a(reply) : null;
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }
}
