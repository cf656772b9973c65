/*
 * Holds a one-element static array of l. Its only element is an fr, which means fm is a subtype of
 * l.
 */
package com.google.android.gms.d;

final class fq {
  static final l[] a = new l[] {
      new fr(l.a("")),
  };
}
