// Plain stand-in for Facebook Audience Network ads: ads never fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {

    public enum Type {
        HEIGHT_300
    }

    /**
     * Returns an empty View instead of the SDK's rendered ad template.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
