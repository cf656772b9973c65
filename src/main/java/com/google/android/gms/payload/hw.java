package com.google.android.gms.payload;

final class hw extends fm {
    hw(byte[] a) { super(a); }
    @Override protected byte[] b() {
        return l.a("");
    }
}
