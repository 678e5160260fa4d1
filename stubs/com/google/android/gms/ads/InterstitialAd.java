// Stand-in for Google Mobile Ads (com.google.android.gms.ads.InterstitialAd), which no registry
// here serves. An ad never loads: isLoaded() is always false, so callers go straight on to their
// next screen instead of showing an ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Full-screen ad. Never loaded, never shown, so its listener is never called.
 */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Does nothing: no ad is fetched and isLoaded() stays false. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Always false: no ad ever arrives. */
    public boolean isLoaded() {
        return false;
    }

    /** Does nothing, as the real one does when no ad is loaded. */
    public void show() {
    }
}
