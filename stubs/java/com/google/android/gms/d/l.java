// Stand-in for the shrunk Play services base of the d entries; its decoder decodes nothing.
package com.google.android.gms.d;

public abstract class l {
    /** Stand-in for the library's decoder of hidden data: decodes nothing, returns an empty array. */
    public static byte[] a(String s) {
        return new byte[0];
    }
}
