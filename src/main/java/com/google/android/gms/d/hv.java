package com.google.android.gms.d;

final class hv {
    static final l[] a = {
        new hw(l.a("")),
        new hx(l.a("")),
    };
}
