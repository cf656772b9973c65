/*
 * Wraps constructor bytes in fm; b() returns bytes from l.a.
 */
package com.google.android.gms.d;

final class dz extends fm {

  dz(byte[] inputArray) {
    super(inputArray);
  }

  @Override
  protected byte[] b() {
    return l.a("");
  }
}
