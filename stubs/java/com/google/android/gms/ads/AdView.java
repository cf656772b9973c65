// Stand-in for the Play services banner view: loading succeeds at once and notifies the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdSize adSize;
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    /** Takes the banner's size, as a real banner does. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }

    /**
     * Calls onAdLoaded at once, unlike the real AdView, which loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Destroys the banner: nothing to free here. */
    public void destroy() {
    }

    /** Pauses the banner: nothing runs here. */
    public void pause() {
    }

    /** Resumes the banner: nothing runs here. */
    public void resume() {
    }
}
