package com.google.android.gms.d;

final class hu extends fm {
    hu(byte[] a) { super(a); }
    @Override protected byte[] b() {
        return l.a("");
    }
}
