/*
 * Wraps a byte array by passing it unchanged to the fm constructor, and overrides b to return l.a
 * of a fixed literal.
 */
package com.google.android.gms.d;

final class io extends fm
{
    io(final byte[] payloadBytes)
    {
        super(payloadBytes);
    }

    @Override
    protected byte[] b()
    { return l.a(""); }
}
