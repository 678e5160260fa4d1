// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView), which no registry here
// serves. An empty view: loadAd fetches nothing, so the banner stays blank and takes no taps.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner ad view, placed in layouts as {@code <com.google.android.gms.ads.AdView>} and found by
 * id. No ad ever loads into it.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Does nothing: no ad is fetched, so the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
