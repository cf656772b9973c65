// Stand-in for the shrunk ad listener under another name: a() is its ad-loaded callback.
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {
    /** Called when an ad has loaded. */
    public abstract void a();

    @Override
    public void onAdLoaded() {
        a();
    }
}
