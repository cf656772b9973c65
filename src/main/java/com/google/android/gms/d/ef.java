package com.google.android.gms.d;

final class ef extends fm {

	ef(byte[] inputArray) {
		super(inputArray);
	}

	@Override
	protected byte[] b() {
		return l.a("");
	}
}
