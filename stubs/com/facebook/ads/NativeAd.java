// Plain stand-in for Facebook Audience Network ads: ads never fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends Ad {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
