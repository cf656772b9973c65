package com.google.android.gms.d;

final class hy {
    static final l[] a = {
        new hz(l.a("")),
        new ia(l.a("")),
    };
}
