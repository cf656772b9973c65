/*
 * Builds the shared static array a once, at class initialization: index 0 holds an if_, index 1 an
 * ig.
 */
package com.google.android.gms.d;

final class ie {

    static final l[] a;

    static {
        if_ src3Fields = new if_(l.a(""));
        ig src4Fields = new ig(l.a(""));
        a = new l[]{src3Fields, src4Fields};
    }
}
