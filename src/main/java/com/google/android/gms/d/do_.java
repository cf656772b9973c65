package com.google.android.gms.d;

final class do_ {
  static final l[] a = new l[] {
      new dp(l.a("")),
      new dq(l.a(""))};
}
