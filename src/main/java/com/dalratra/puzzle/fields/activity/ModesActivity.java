/*
 * Opens the game with one button per PuzzleMode; each button starts the picture selector for its
 * mode. On creation it also requests the stored ad-consent status, passing a listener built with
 * this activity. onConsentUpdated either sets the personalised-ads flag or builds and loads a
 * consent form.
 */
package com.dalratra.puzzle.fields.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalratra.puzzle.fields.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import app.support.AdManager;

public class ModesActivity extends Activity implements View.OnClickListener {

    // Each mode with its puzzle's pieces a side.
    public enum PuzzleMode {
        /**
         * size is the number of pieces per side, so EASY cuts the picture into 3 × 3 = 9 tiles and
         * HARD into 5 × 5 = 25.
         */
        EASY(3), MEDIUM(4), HARD(5);

        public final int size;

        PuzzleMode(int size) {
            this.size = size;
        }
    }

    ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modes);
        ViewGroup modes = findViewById(R.id.modes);
        for (PuzzleMode mode : PuzzleMode.values()) {
            Button button = new Button(this);
            button.setText(mode.toString());
            // The tag carries the mode to onClick, which passes it on as the serializable "mode"
            // extra.
            button.setTag(mode);
            button.setOnClickListener(this);
            modes.addView(button);
        }
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(
                new String[]{getString(R.string.publisher_id)}, new ConsentUpdateListener(this));
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, ImageSelectorActivity.class).putExtra("mode", (PuzzleMode) view.getTag()));
    }

    // Once AdManager holds the consent status; an unknown one asks the user.
    void onConsentUpdated() {
        ConsentStatus status = AdManager.getInstance().consentStatus;
        if (status != ConsentStatus.UNKNOWN) {
            // Only PERSONALIZED turns personalised ads on; NON_PERSONALIZED sets the flag to
            // false.
            AdManager.getInstance().showPersonalizedAds = status == ConsentStatus.PERSONALIZED;
            return;
        }
        try {
            // The form offers both the personalised and the non-personalised choice, and the
            // callback built with this activity receives its events from load() onward.
            consentForm = new ConsentForm.Builder(this, new URL(AdManager.getInstance().privacyPolicyUrl))
                    .withListener(new ConsentFormCallback(this))
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();
            consentForm.load();
        } catch (MalformedURLException e) {
            // A malformed privacy-policy address can't be handled here, so it is rethrown as an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
