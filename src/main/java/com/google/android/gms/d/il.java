/*
 * Hands its constructor bytes to fm; b() returns l.a of a constant argument.
 */
package com.google.android.gms.d;

final class il extends fm {

    il(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
