package com.google.android.gms.maps.b.a;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class e extends Binder implements IBitmapDescriptorFactoryDelegate {
    /**
     * Returns the in-process implementation when the binder is local, otherwise wraps it in a
     * proxy; null binder gives null.
     */
    public static IBitmapDescriptorFactoryDelegate a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        return (localInterface == null || !(localInterface instanceof IBitmapDescriptorFactoryDelegate)) ? new f(binder) : (IBitmapDescriptorFactoryDelegate) localInterface;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        com.google.android.gms.e.j result;
        switch (code) {
            case 1:
                // Rejects callers whose interface token does not match this descriptor before any
                // argument is read.
                data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                com.google.android.gms.e.j descriptor = a(data.readInt());
                reply.writeNoException();
                // A null result is sent as a null binder so the caller can tell it apart from a
                // real descriptor.
                reply.writeStrongBinder(descriptor != null ? descriptor.asBinder() : null);
                return true;
            case 2: {
                data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                result = a(data.readString());
                reply.writeNoException();
                IBinder binder = null;
                if (result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                return true;
            }
            case 3: {
                data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                result = b(data.readString());
                reply.writeNoException();
                IBinder binder = null;
                if (result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                return true;
            }
            case 4: {
                data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                result = a();
                reply.writeNoException();
                IBinder binder = null;
                if (result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                return true;
            }
            case 5: {
                data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                result = a(data.readFloat());
                reply.writeNoException();
                IBinder binder = null;
                if (result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                return true;
            }
            case 6: {
                data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                // The bitmap is preceded by a presence flag: nonzero means a parcelled bitmap
                // follows, zero passes null.
                result = a(data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                IBinder binder = null;
                if (result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                return true;
            }
            case 7: {
                data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                result = c(data.readString());
                reply.writeNoException();
                IBinder binder = null;
                if (result != null) {
                    binder = result.asBinder();
                }
                reply.writeStrongBinder(binder);
                return true;
            }
            // Interface-descriptor query; answers with the descriptor string only, with no token
            // check.
            case 1598968902:
                reply.writeString("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                return true;
            default:
                // Unknown codes fall through to Binder's default handling, which reports them as
                // unhandled.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
