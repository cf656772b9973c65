/*
 * Holds a static two-entry table with an ht at index 0 and an hu at index 1.
 */
package com.google.android.gms.d;

final class hs {
	static final l a[] = { new ht(l.a("")),
		new hu(l.a(""))
	};
}
