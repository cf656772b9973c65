package com.google.android.gms.d;

final class ed {
  static final l[] a = {
    new ee(l.a("")),
    new ef(l.a(""))};
}
