/*
 * A subclass of fm that hands its bytes up to fm and supplies its own b().
 */
package com.google.android.gms.d;

final class hp extends fm {
	hp(byte[] bytes) {
		super(bytes);
	}
	@Override
	protected byte[] b() {
		return l.a("");
	}
}
