package com.google.android.gms.maps.b.a;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for the bitmap descriptor factory; each call returns a remote handle, possibly
 * null.
 */
public interface IBitmapDescriptorFactoryDelegate extends IInterface {
    com.google.android.gms.e.j a(int value) throws RemoteException;

    com.google.android.gms.e.j a() throws RemoteException;

    com.google.android.gms.e.j a(String value) throws RemoteException;

    com.google.android.gms.e.j a(Bitmap bitmap) throws RemoteException;

    com.google.android.gms.e.j b(String value) throws RemoteException;

    com.google.android.gms.e.j c(String value) throws RemoteException;

    com.google.android.gms.e.j a(float value) throws RemoteException;
}
