/*
 * Reports each interstitial ad event of ImageSelectorActivity to EventLogger under "AdEvent" and
 * "Interstitial Ad". Loaded, opened, clicked and closed events carry the activity's category as
 * their detail, while a failed load carries the name of the SDK error constant.
 */
package com.dalratra.puzzle.fields.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import core.common.app.base.support.EventLogger;

class InterstitialAdListener extends AdListener {
    final ImageSelectorActivity activity;

    InterstitialAdListener(ImageSelectorActivity imageSelectorActivity) {
        activity = imageSelectorActivity;
    }

    @Override
    public void onAdLoaded() {
        EventLogger.from(activity).logEvent("AdEvent", "Interstitial Ad", "Loaded", activity.category.toString());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Starts empty, so a code matching none of the four cases below is still logged, just with
        // no error name.
        String message = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                message = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                message = "ERROR_CODE_INVALID_REQUEST";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                message = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                message = "ERROR_CODE_NO_FILL";
                break;
        }
        // Failure events carry the error name instead of the category, so they cannot be grouped
        // by category like the other events.
        EventLogger.from(activity).logEvent("AdEvent", "Interstitial Ad", "Failed", message);
    }

    @Override
    public void onAdOpened() {
        EventLogger.from(activity).logEvent("AdEvent", "Interstitial Ad", "Opened", activity.category.toString());
    }

    @Override
    public void onAdLeftApplication() {
        EventLogger.from(activity).logEvent("AdEvent", "Interstitial Ad", "Clicked", activity.category.toString());
    }

    @Override
    public void onAdClosed() {
        EventLogger.from(activity).logEvent("AdEvent", "Interstitial Ad", "Closed", activity.category.toString());
    }
}
