package com.google.android.gms.d;

final class hx extends fm {
    hx(byte[] a) { super(a); }
    @Override protected byte[] b() {
        return l.a("");
    }
}
