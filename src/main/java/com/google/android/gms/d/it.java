/*
 * Forwards its byte array to fm and overrides b with l.a of a literal; is's static array creates
 * one instance.
 */
package com.google.android.gms.d;

final class it extends fm
{
    it(final byte[] payloadBytes)
    {
        super(payloadBytes);
    }

    @Override
    protected byte[] b()
    { return l.a(""); }
}
