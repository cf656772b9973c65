package com.google.android.gms.maps.b.a;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for another map overlay object; methods share names and differ by parameters,
 * so overload resolution picks the remote operation.
 */
public interface p extends IInterface {
    void a() throws RemoteException;

    void a(float value) throws RemoteException;

    void a(float x, float y) throws RemoteException;

    void a(com.google.android.gms.e.j value) throws RemoteException;

    void a(com.google.android.gms.maps.b.g value) throws RemoteException;

    void a(String value) throws RemoteException;

    void a(boolean value) throws RemoteException;

    /**
     * Compares this object with another remote object of the same interface.
     */
    boolean a(p other) throws RemoteException;

    String b() throws RemoteException;

    void b(float value) throws RemoteException;

    void b(float x, float y) throws RemoteException;

    void b(String value) throws RemoteException;

    void b(boolean value) throws RemoteException;

    com.google.android.gms.maps.b.g c() throws RemoteException;

    void c(boolean value) throws RemoteException;

    String d() throws RemoteException;

    String e() throws RemoteException;

    boolean f() throws RemoteException;

    void g() throws RemoteException;

    void h() throws RemoteException;

    boolean i() throws RemoteException;

    boolean j() throws RemoteException;

    int k() throws RemoteException;

    boolean l() throws RemoteException;

    float m() throws RemoteException;

    float n() throws RemoteException;
}
