package com.google.android.gms.d;

final class dx {
  static final l[] a = new l[] {
      new dy(l.a("")),
      new dz(l.a(""))};
}
