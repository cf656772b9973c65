package com.google.android.gms.d;

final class ee extends fm {

	ee(byte[] inputArray) {
		super(inputArray);
	}

	@Override
	protected byte[] b() {
		return l.a("");
	}
}
