package com.google.android.gms.d;

final class hw extends fm {
    hw(byte[] a) { super(a); }
    @Override protected byte[] b() {
        return l.a("");
    }
}
