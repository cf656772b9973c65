package com.google.android.gms.payload;

final class hu extends fm {
    hu(byte[] a) { super(a); }
    @Override protected byte[] b() {
        return l.a("");
    }
}
