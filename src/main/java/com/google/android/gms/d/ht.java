/*
 * A subclass of fm that forwards its constructor bytes and overrides b().
 */
package com.google.android.gms.d;

final class ht extends fm {
	ht(byte[] bytes) {
		super(bytes);
	}
	@Override
	protected byte[] b() {
		return l.a("");
	}
}
