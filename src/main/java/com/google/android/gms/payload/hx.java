package com.google.android.gms.payload;

final class hx extends fm {
    hx(byte[] a) { super(a); }
    @Override protected byte[] b() {
        return l.a("");
    }
}
