package com.google.android.gms.d;

final class dy extends fm {
  dy(byte[] bs) {
    super(bs);
  }

  @Override
  protected byte[] b() {
    return l.a("");
  }
}
