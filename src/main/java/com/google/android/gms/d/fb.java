/*
 * Subclass of fm that passes its byte array straight to fm and overrides b() to return l.a("").
 */
package com.google.android.gms.d;

final class fb extends fm {

  fb(byte[] EMPTY) {
    super(EMPTY);
  }

  @Override
  protected byte[] b() {
    return l.a("");
  }
}
