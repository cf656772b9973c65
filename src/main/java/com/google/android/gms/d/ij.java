/*
 * Passes its bytes up to fm, and each b() call returns l.a of a constant.
 */
package com.google.android.gms.d;

final class ij extends fm {
    ij(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
