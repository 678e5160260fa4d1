// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), which no registry here
// serves. Carries nothing: ads are never fetched.
package com.google.android.gms.ads;

/**
 * An ad request. Built and passed to AdView/InterstitialAd.loadAd, which ignore it.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
