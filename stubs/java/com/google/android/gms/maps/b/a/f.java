// Stand-in for the Play services client proxy of the bitmap descriptor factory.
package com.google.android.gms.maps.b.a;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class f implements IBitmapDescriptorFactoryDelegate {
    private static final String TOKEN =
            "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";

    /** Writes the call's arguments after the interface token. */
    private interface Args {
        void write(Parcel data);
    }

    private final IBinder binder;

    f(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    private com.google.android.gms.e.j call(int code, Args args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(TOKEN);
            args.write(data);
            binder.transact(code, data, reply, 0);
            reply.readException();
            IBinder result = reply.readStrongBinder();
            return result == null ? null : () -> result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public com.google.android.gms.e.j a(int value) throws RemoteException {
        return call(1, p -> p.writeInt(value));
    }

    @Override
    public com.google.android.gms.e.j a(String value) throws RemoteException {
        return call(2, p -> p.writeString(value));
    }

    @Override
    public com.google.android.gms.e.j b(String value) throws RemoteException {
        return call(3, p -> p.writeString(value));
    }

    @Override
    public com.google.android.gms.e.j a() throws RemoteException {
        return call(4, p -> { });
    }

    @Override
    public com.google.android.gms.e.j a(float value) throws RemoteException {
        return call(5, p -> p.writeFloat(value));
    }

    @Override
    public com.google.android.gms.e.j a(Bitmap bitmap) throws RemoteException {
        return call(6, p -> {
            if (bitmap != null) {
                p.writeInt(1);
                bitmap.writeToParcel(p, 0);
            } else {
                p.writeInt(0);
            }
        });
    }

    @Override
    public com.google.android.gms.e.j c(String value) throws RemoteException {
        return call(7, p -> p.writeString(value));
    }
}
