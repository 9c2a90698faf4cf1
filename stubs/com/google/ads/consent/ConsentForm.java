// Stand-in for the Consent SDK's form: a plain dialog of its options; the choice is stored and told.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {
    final AlertDialog.Builder dialog;
    ConsentFormListener listener;

    ConsentForm(Context context, URL privacyUrl) {
        dialog = new AlertDialog.Builder(context).setMessage(privacyUrl.toString());
    }

    /**
     * Reports loaded at once; the SDK's load first fetches its form and calls this listener later.
     */
    public void load() {
        listener.onConsentFormLoaded();
    }

    public void show() {
        dialog.show();
        listener.onConsentFormOpened();
    }

    void choose(ConsentStatus status) {
        new ConsentInformation(dialog.getContext()).prefs.edit().putString("status", status.name()).apply();
        listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        final ConsentForm form;

        public Builder(Context context, URL privacyUrl) {
            form = new ConsentForm(context, privacyUrl);
        }

        public Builder withListener(ConsentFormListener listener) {
            form.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            form.dialog.setPositiveButton("Personalised ads", (d, w) -> form.choose(ConsentStatus.PERSONALIZED));
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            form.dialog.setNegativeButton("Non-personalised ads", (d, w) -> form.choose(ConsentStatus.NON_PERSONALIZED));
            return this;
        }

        public ConsentForm build() {
            return form;
        }
    }
}
