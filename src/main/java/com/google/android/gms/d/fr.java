/*
 * Subclass of fm, stored as an l in fq.a. The constructor forwards its array to fm, and b()
 * returns l.a("").
 */
package com.google.android.gms.d;

final class fr extends fm {

  fr(byte[] EMPTY) {
    super(EMPTY);
  }

  @Override
  protected byte[] b() {
    return l.a("");
  }
}
