/*
 * Holds a static one-entry table whose only element is an hr built from l.a.
 */
package com.google.android.gms.d;

final class hq {
	static final l a[] = { 
		new hr(l.a("")) 
	};
}
