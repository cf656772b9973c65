/*
 * Subclass of fm that hands its constructor bytes straight to fm and overrides b() to return l.a
 * of a literal.
 */
package com.google.android.gms.d;

final class go extends fm {
    go(byte[] rawBytes) {
        super(rawBytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
