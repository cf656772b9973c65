/*
 * A subclass of fm that passes its constructor bytes to fm and overrides b().
 */
package com.google.android.gms.d;

final class ho extends fm {
	ho(byte[] bytes) {
		super(bytes);
	}
	/**
	 * Calls l.a on every invocation, so no result is cached in this class.
	 */
	@Override
	protected byte[] b() {
		return l.a("");
	}
}
