/*
 * Builds the shared static array a once, at class initialization: index 0 holds an ic, index 1 an
 * id.
 */
package com.google.android.gms.d;

final class ib {

    static final l[] a;

    static {
        ic src1Fields = new ic(l.a(""));
        id src2Fields = new id(l.a(""));
        a = new l[]{src1Fields, src2Fields};
    }
}
