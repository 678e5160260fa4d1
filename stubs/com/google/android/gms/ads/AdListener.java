// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener), which no registry here
// serves. Since no ad ever loads or shows, no callback is ever made.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad. Callers override onAdClosed; it is never called, because an ad is never
 * shown.
 */
public abstract class AdListener {

    public AdListener() {
    }

    /** Called when a shown ad is closed. Never called by this stand-in. */
    public void onAdClosed() {
    }
}
