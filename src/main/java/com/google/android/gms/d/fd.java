/*
 * Holds one static array of two l instances, fe then ff, each built from l.a("").
 */
package com.google.android.gms.d;

final class fd {
  static final l[] a = new l[] {
      new fe(l.a("")),
      new ff(l.a(""))
  };
}
