/*
 * Lazily created singleton that holds ad consent state and two cooldown clocks, and builds ad
 * requests. Callers stamp a start time with the setters, then the expiry checks take the current
 * clock minus that stamp in whole seconds and compare it to a fixed 40-second threshold. The
 * request builder reads the consent status from the same singleton and adds the non-personalized
 * flag when that status calls for it.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.dalratra.puzzle.fields.R;

public class AdManager {
    private static AdManager instance;
    public static RewardedVideoAd rewardedVideoAd;
    public static InterstitialAd interstitialAd;
    public boolean showPersonalizedAds;
    public ConsentStatus consentStatus;

    public String privacyPolicyUrl = "http://developer.example/privacy_policy";

    /**
     * Start times stay -1 until set, so an expiry check before any setter sees a huge elapsed
     * value and reports expired.
     */
    private long interstitialStartTime = -1;
    private long interstitialElapsed = -1;
    private long bannerStartTime = -1;
    private long bannerElapsed = -1;

    private AdManager() {

    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setInterstitialStartTime(long interstitialStartTime) {
        this.interstitialStartTime = interstitialStartTime;
    }

    public Boolean isInterstitialExpired() {
        // Integer division truncates: a start 39,999 ms ago gives 39 and is not expired, while
        // 40,000 ms gives 40 and is.
        interstitialElapsed = (System.currentTimeMillis() - interstitialStartTime) / 1000;
        Log.d("Puzzle", "Interstitial Time Left: " + interstitialElapsed);
        return interstitialElapsed >= 40;
    }

    public boolean isBannerExpired() {
        bannerElapsed = (System.currentTimeMillis() - bannerStartTime) / 1000;
        Log.d("Puzzle", "Banner Time Left: " + bannerElapsed);
        return bannerElapsed >= 40;
    }

    public void setBannerStartTime(long bannerStartTime) {
        this.bannerStartTime = bannerStartTime;
    }

    public AdRequest buildAdRequest(Context context) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_designed_for_families", false);
        // Only NON_PERSONALIZED consent adds the npa extra; any other status, null included, sends
        // none.
        if (AdManager.getInstance().consentStatus == ConsentStatus.NON_PERSONALIZED) {
            extras.putString("npa", "1");
        }
        return new AdRequest.Builder()
                .addTestDevice(context.getResources().getString(R.string.test_device))
                .tagForChildDirectedTreatment(false)
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }
}
