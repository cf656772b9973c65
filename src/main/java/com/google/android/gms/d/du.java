package com.google.android.gms.d;

final class du {
  static final l[] a = new l[] {
      new dv(l.a("")),
      new dw(l.a(""))};
}
