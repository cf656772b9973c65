package com.google.android.gms.d;

final class ej {
	 static final l[] a = {
	      new ek(l.a("")),
	      new el(l.a(""))};
}
