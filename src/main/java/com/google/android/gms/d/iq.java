/*
 * Holds a static l array with a single ir element, created when the class initializes.
 */
package com.google.android.gms.d;

final class iq
{
    static final l[] a =
        {
            new ir(l.a(""))
        };
}
