/*
 * Holds one static array of two l instances, ft then fu, each built from l.a("").
 */
package com.google.android.gms.d;

final class fs {
  static final l[] a = new l[] {
      new ft(l.a("")),
      new fu(l.a("")),
  };
}
