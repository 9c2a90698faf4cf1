/*
 * Stores the result of a consent-information request in the shared AdManager singleton, then tells
 * ModesActivity to continue. Success records the status the SDK reported and failure records
 * UNKNOWN, so the activity is notified on both paths.
 */
package com.dalratra.puzzle.fields.activity;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import app.support.AdManager;

class ConsentUpdateListener implements ConsentInfoUpdateListener {
    final ModesActivity activity;

    ConsentUpdateListener(ModesActivity modesActivity) {
        activity = modesActivity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // User's consent status successfully updated.
        AdManager.getInstance().consentStatus = consentStatus;
        // Called after the status is stored, so anything onConsentUpdated reads from AdManager is
        // already current.
        activity.onConsentUpdated();
        Log.d("onConsentInfoUpdated", AdManager.getInstance().consentStatus.toString());
    }

    @Override
    public void onFailedToUpdate(String errorDescription) {
        // User's consent status failed to update.
        AdManager.getInstance().consentStatus = ConsentStatus.UNKNOWN;
        activity.onConsentUpdated();
        Log.d("onFailedToUpdate", errorDescription);
    }
}
