package com.google.android.gms.d;

final class dm extends fm {
  dm(byte[] bs) {
    super(bs);
  }

  @Override
  protected byte[] b() {
    return l.a("");
  }
}
