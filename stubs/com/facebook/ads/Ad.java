// Plain stand-in for Facebook Audience Network ads: ads never fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {

    private final String placementId;
    private AdListener adListener;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the real SDK, no ad is fetched; onError with NO_FILL is posted to the main looper.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onError(this, AdError.NO_FILL);
        });
    }
}
