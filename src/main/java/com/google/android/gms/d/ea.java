package com.google.android.gms.d;

final class ea {
  static final l[] a = { 
    new eb(l.a("")),
    new ec(l.a(""))};
}
