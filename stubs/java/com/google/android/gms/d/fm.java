// Stand-in for the shrunk Play services d entry that keeps its bytes.
package com.google.android.gms.d;

abstract class fm extends l {
    final byte[] data;

    fm(byte[] data) {
        this.data = data;
    }

    protected abstract byte[] b();
}
