// Plain stand-in for Facebook Audience Network ads: ads never fill.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();
}
