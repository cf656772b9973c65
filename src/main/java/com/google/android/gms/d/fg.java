/*
 * Holds one static array of two l instances, fh then fi, each built from l.a("").
 */
package com.google.android.gms.d;

final class fg {
  static final l[] a = new l[] {
      new fh(l.a("")),
      new fi(l.a("")),
  };
}
