/*
 * Receives callbacks from the consent SDK's form on behalf of ModesActivity and shows the form as
 * soon as it finishes loading. The opened, closed and error callbacks only write debug log lines,
 * so the returned status and ad-free choice are not kept here.
 */
package com.dalratra.puzzle.fields.activity;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class ConsentFormCallback extends ConsentFormListener {

    final ModesActivity activity;

    ConsentFormCallback(ModesActivity modesActivity) {
        activity = modesActivity;
    }

    @Override
    public void onConsentFormLoaded() {
        Log.d("Puzzle", "onConsentFormLoaded: ");
        // Reads the activity's consentForm at load time, so that field must already hold the form
        // this listener was attached to.
        activity.consentForm.show();
    }


    @Override
    public void onConsentFormOpened() {
        // Consent form was displayed.
        Log.d("Puzzle", "onConsentFormOpened: ");
    }

    @Override
    public void onConsentFormClosed(
            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Consent form was closed.
        Log.d("Puzzle", "onConsentFormClosed: ");
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // Consent form error.
        Log.d("Puzzle", "onConsentFormError: ");
    }
}
