package com.google.android.gms.d;

final class dn extends fm {
  dn(byte[] bs) {
    super(bs);
  }

  @Override
  protected byte[] b() {
    return l.a("");
  }
}
