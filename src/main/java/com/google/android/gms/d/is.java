/*
 * Holds a static l array of two elements, an it then an iu, created when the class initializes.
 */
package com.google.android.gms.d;

final class is
{
    static final l[] a =
        {
            new it(l.a("")),
            new iu(l.a(""))
        };
}
