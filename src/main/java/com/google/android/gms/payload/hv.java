package com.google.android.gms.payload;

final class hv {
    static final l[] a = {
        new hw(l.a("")),
        new hx(l.a("")),
    };
}
