/*
 * Subclass of fm that passes constructor bytes through unchanged; b() returns the result of l.a on
 * a literal.
 */
package com.google.android.gms.d;

final class gp extends fm {
    gp(byte[] rawBytes) {
        super(rawBytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
