// Stand-in for the Mobile Ads SDK's interstitial: fills every request; show() opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Loads at once and without an ad unit; the SDK loads over the network.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
