// Stand-in for the Mobile Ads SDK's adapter, the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
