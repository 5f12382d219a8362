package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook's interstitial ad, which is not served and not rebuilt. It serves no ad:
 * loadAd tells the listener's onError.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports NO_FILL at once, inside this call, instead of requesting an ad; the real SDK loads
     * asynchronously and calls the listener later.
     */
    public void loadAd() {
        if (this.listener != null) {
            this.listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean show() {
        return false;
    }

    /** Lets go of the listener, and with it the screen that set it. */
    public void destroy() {
        this.listener = null;
    }
}
