/*
 * Subclass of fm that forwards its bytes to fm; gq stores one instance as an l.
 */
package com.google.android.gms.d;

final class gr extends fm {
    gr(byte[] rawBytes) {
        super(rawBytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
