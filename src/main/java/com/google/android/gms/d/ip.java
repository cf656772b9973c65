/*
 * Forwards its byte array unchanged to fm, and overrides b to return l.a of a fixed literal.
 */
package com.google.android.gms.d;

final class ip extends fm
{
    ip(final byte[] payloadBytes)
    {
        super(payloadBytes);
    }

    @Override
    protected byte[] b()
    { return l.a(""); }
}
