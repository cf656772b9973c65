/*
 * Subclass of fm that passes its byte array to fm and overrides b() to return l.a of an empty
 * string.
 */
package com.google.android.gms.d;

final class ii extends fm {

    ii(byte[] input) {
        super(input);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
