// Plain stand-in for Facebook Audience Network ads: ads never fill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Always false, whereas the SDK returns true once an ad is shown.
     */
    public boolean show() {
        return false;
    }
}
