/*
 * Builds a two-entry static table, one ho and one hp, when the class first loads.
 */
package com.google.android.gms.d;

final class hn {
	/**
	 * The array order fixes each entry's index: ho is at 0 and hp is at 1.
	 */
	static final l a[] = { new ho(l.a("")),
		new hp(l.a(""))
	};
}
