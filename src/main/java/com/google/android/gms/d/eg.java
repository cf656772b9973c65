package com.google.android.gms.d;

final class eg {
	 static final l[] a = {
	      new eh(l.a("")),
	      new ei(l.a(""))};
}
