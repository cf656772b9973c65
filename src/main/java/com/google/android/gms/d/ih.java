/*
 * Builds the shared static array a once, at class initialization: index 0 holds an ii, index 1 an
 * ij.
 */
package com.google.android.gms.d;

final class ih {

    static final l[] a;

    static {
        ii gammaBlock = new ii(l.a(""));
        ij blockCFields = new ij(l.a(""));
        a = new l[]{gammaBlock, blockCFields};
    }
}
