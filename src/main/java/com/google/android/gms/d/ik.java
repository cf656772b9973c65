package com.google.android.gms.d;

final class ik {
    // Fixed entries, each built from decoded bytes.
    static final l[] a = new l[]{
            new il(l.a("")),
            new im(l.a(""))
    };
}
