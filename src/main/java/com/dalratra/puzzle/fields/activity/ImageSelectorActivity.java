/*
 * Shows the eight pictures for the chosen mode as a grid, with each locked one covered by a lock
 * image, and sends each tap either to the puzzle or to a rewarded video. onCreate reads the mode
 * and creates the process-wide ads in AdManager's static fields once. It then gives them listeners
 * built with this activity and starts loading both ads. onResume rebuilds the grid every time the
 * screen returns, so an unlock made in the meantime is shown. The activity holds the picture
 * waiting to be unlocked and whether a video is ready, and its listeners can reach both.
 */
package com.dalratra.puzzle.fields.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalratra.puzzle.fields.R;
import com.dalratra.puzzle.fields.activity.ModesActivity.PuzzleMode;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.model.ImageItem;
import app.support.AdManager;
import app.support.UnlockPrefs;

public class ImageSelectorActivity extends Activity implements View.OnClickListener {
    /**
     * Drawable IDs in display order; picture indexes count from 1, so index n maps to PICTURES[n -
     * 1], which is how PuzzleActivity reads them too.
     */
    static final int[] PICTURES = {R.drawable.picture1, R.drawable.picture2, R.drawable.picture3,
            R.drawable.picture4, R.drawable.picture5, R.drawable.picture6, R.drawable.picture7,
            R.drawable.picture8};

    PuzzleMode category;
    /**
     * -1 until a locked picture is tapped while a video is ready; after that it holds that
     * picture's 1-based index.
     */
    int pendingUnlockIndex = -1;
    boolean rewardedAdLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first: the ad listeners label their events with it.
        category = (PuzzleMode) getIntent().getSerializableExtra("mode");
        setContentView(R.layout.activity_image_selector);
        // Shared ads, made once; each selector hands them its own listeners.
        if (AdManager.rewardedVideoAd == null) {
            AdManager.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            AdManager.interstitialAd = new InterstitialAd(this);
            AdManager.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        }
        AdManager.rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoListener(this));
        AdManager.interstitialAd.setAdListener(new InterstitialAdListener(this));
        AdManager.interstitialAd.loadAd(AdManager.getInstance().buildAdRequest(this));
        loadRewardedAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showImages();
    }

    void loadRewardedAd() {
        AdManager.rewardedVideoAd.loadAd(getString(R.string.rewarded_ad_unit),
                AdManager.getInstance().buildAdRequest(this));
    }

    // Every picture, a lock on those not unlocked in this mode.
    void showImages() {
        ViewGroup grid = findViewById(R.id.grid);
        // Cleared first because onResume runs on every return; without this, the pictures would be
        // appended a second time.
        grid.removeAllViews();
        for (int index = 1; index <= PICTURES.length; index++) {
            ImageItem item = new ImageItem();
            item.bitmap = BitmapFactory.decodeResource(getResources(), PICTURES[index - 1]);
            item.index = index;
            ImageView view = addItemView(grid, item, this);
            // The picture is added first and then its image is replaced by the lock, so a locked
            // view's tag still carries the picture's ImageItem.
            if (!UnlockPrefs.isUnlocked(this, index, category)) {
                view.setImageResource(R.drawable.lock);
            }
        }
    }

    // An open picture opens its puzzle; a locked one is offered for a rewarded video.
    @Override
    public void onClick(View view) {
        ImageItem item = (ImageItem) view.getTag();
        if (UnlockPrefs.isUnlocked(this, item.index, category)) {
            // The interstitial shows only when one is loaded and AdManager's interval has passed.
            // Recording the show time restarts that interval. The puzzle opens whether or not the
            // ad appeared.
            if (AdManager.interstitialAd.isLoaded() && AdManager.getInstance().isInterstitialExpired()) {
                AdManager.interstitialAd.show();
                AdManager.getInstance().setInterstitialStartTime(System.currentTimeMillis());
            }
            // PuzzleActivity reads this mode and 1-based index to cut up the same picture.
            startActivity(new Intent(this, PuzzleActivity.class).putExtra("mode", category).putExtra("index", item.index));
        } else if (rewardedAdLoaded) {
            // The index is recorded before show() because the video's callbacks can arrive during
            // show(). The grid is redrawn afterwards so any unlock made by then appears.
            pendingUnlockIndex = item.index;
            AdManager.rewardedVideoAd.show();
            showImages();
        } else {
            Toast.makeText(this, R.string.no_video, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static so that PuzzleActivity can reuse it for tiles. The tag carries the ImageItem back to
     * onClick, and the view is returned so the caller can change its image.
     */
    static ImageView addItemView(ViewGroup grid, ImageItem item, View.OnClickListener listener) {
        ImageView view = new ImageView(grid.getContext());
        view.setTag(item);
        view.setImageBitmap(item.bitmap);
        view.setOnClickListener(listener);
        grid.addView(view);
        return view;
    }
}
