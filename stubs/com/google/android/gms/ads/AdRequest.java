// Stand-in for the Mobile Ads SDK's ad request: it keeps its adapter's network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    Class<?> adapter;
    Bundle networkExtras;

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return adapterClass == adapter ? networkExtras : null;
    }

    public static class Builder {
        final AdRequest request = new AdRequest();

        /**
         * Ignores its argument, unlike the SDK builder, which adds it to the request;
         * tagForChildDirectedTreatment does the same.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            request.adapter = adapterClass;
            request.networkExtras = extras;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
