/*
 * Subclass of fm with the same shape: the constructor forwards its array to fm, and b() returns
 * l.a("").
 */
package com.google.android.gms.d;

final class fc extends fm {

  fc(byte[] EMPTY) {
    super(EMPTY);
  }

  @Override
  protected byte[] b() {
    return l.a("");
  }
}
