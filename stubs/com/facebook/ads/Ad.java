// Plain stand-in for Facebook Audience Network ads: ads never fill.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
