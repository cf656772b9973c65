// Stand-in leaf of the shrunk Play services d entries.
package com.google.android.gms.d;

final class ds extends fm {
  ds(byte[] bs) {
    super(bs);
  }

  @Override
  protected byte[] b() {
    return l.a("");
  }
}
