/*
 * Forwards its bytes to fm and overrides b() with l.a of a constant.
 */
package com.google.android.gms.d;

final class im extends fm {
    im(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
