// Stand-in for the Mobile Ads SDK's rewarded video: fills every request; show() plays it to the end.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener) {
        listener = rewardedVideoAdListener;
    }

    /**
     * Reports loaded at once and ignores the unit and the request; the SDK loads asynchronously.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        listener.onRewardedVideoAdLoaded();
    }

    public void show() {
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
    }
}
