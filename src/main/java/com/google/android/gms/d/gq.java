/*
 * Static two-element l array built once at class load: one gr and one gs, each from its own l.a
 * call.
 */
package com.google.android.gms.d;

final class gq {
    static final l[] a = new l[]{new gr(l.a("")), new gs(l.a(""))};
}
