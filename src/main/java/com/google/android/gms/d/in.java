package com.google.android.gms.d;

final class in {
    // Fixed entries, each built from decoded bytes.
    static final l[] a = new l[]{
            new io(l.a("")),
            new ip(l.a(""))
    };
}
