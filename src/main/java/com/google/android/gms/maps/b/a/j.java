package com.google.android.gms.maps.b.a;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for a map overlay object; the overloads differ only by argument type, so
 * changing a signature changes which remote call is bound.
 */
public interface j extends IInterface {
    void a() throws RemoteException;

    void a(float value) throws RemoteException;

    void a(float x, float y) throws RemoteException;

    void a(com.google.android.gms.e.j value) throws RemoteException;

    void a(com.google.android.gms.maps.b.g value) throws RemoteException;

    void a(com.google.android.gms.maps.b.h value) throws RemoteException;

    void a(boolean value) throws RemoteException;

    /**
     * Compares this object with another remote object of the same interface.
     */
    boolean a(j other) throws RemoteException;

    String b() throws RemoteException;

    void b(float value) throws RemoteException;

    com.google.android.gms.maps.b.g c() throws RemoteException;

    void c(float value) throws RemoteException;

    float d() throws RemoteException;

    void d(float value) throws RemoteException;

    float e() throws RemoteException;

    com.google.android.gms.maps.b.h f() throws RemoteException;

    float g() throws RemoteException;

    float h() throws RemoteException;

    boolean i() throws RemoteException;

    float j() throws RemoteException;

    int k() throws RemoteException;
}
