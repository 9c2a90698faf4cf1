/*
 * Runs the rewarded-video unlock flow for ImageSelectorActivity and logs each rewarded ad event
 * with the activity's category. This listener sets the activity's rewardedAdLoaded flag when an ad
 * loads and clears it on close. A reward saves the item held in pendingUnlockIndex through
 * UnlockPrefs, and closing drops any pending index, so an ad closed without a reward unlocks
 * nothing.
 */
package com.dalratra.puzzle.fields.activity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import core.common.app.base.support.EventLogger;
import app.support.UnlockPrefs;

class RewardedVideoListener implements RewardedVideoAdListener {
    final ImageSelectorActivity activity;

    RewardedVideoListener(ImageSelectorActivity imageSelectorActivity) {
        activity = imageSelectorActivity;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // A value of -1 means nothing is pending; for index 3, item 3 is marked unlocked for the
        // current category and the index goes back to -1, so a repeated reward callback unlocks
        // nothing more.
        if (activity.pendingUnlockIndex >= 0) {
            UnlockPrefs.markUnlocked(activity, activity.pendingUnlockIndex, activity.category);
            activity.pendingUnlockIndex = -1;
        }
        EventLogger.from(activity).logEvent("AdEvent", "Rewarded Ad", "Video Rewarded", activity.category.toString());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        EventLogger.from(activity).logEvent("AdEvent", "Rewarded Ad", "Clicked", activity.category.toString());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Cleared before the next load is requested, so the flag stays false until
        // onRewardedVideoAdLoaded reports a new ad.
        activity.rewardedAdLoaded = false;
        activity.loadRewardedAd();
        activity.pendingUnlockIndex = -1;
        EventLogger.from(activity).logEvent("AdEvent", "Rewarded Ad", "Closed", activity.category.toString());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        EventLogger.from(activity).logEvent("AdEvent", "Rewarded Ad", "Faild", activity.category.toString());
    }

    @Override
    public void onRewardedVideoCompleted() {
        EventLogger.from(activity).logEvent("AdEvent", "Rewarded Ad", "Video Completed", activity.category.toString());
    }

    @Override
    public void onRewardedVideoAdOpened() {
        EventLogger.from(activity).logEvent("AdEvent", "Rewarded Ad", "Opened", activity.category.toString());
    }

    @Override
    public void onRewardedVideoStarted() {
        EventLogger.from(activity).logEvent("AdEvent", "Rewarded Ad", "Video Started", activity.category.toString());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        activity.rewardedAdLoaded = true;
        EventLogger.from(activity).logEvent("AdEvent", "Rewarded Ad", "Loaded", activity.category.toString());
    }
}
