// Plain stand-in for Facebook Audience Network ads: ads never fill.
package com.facebook.ads;

public final class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
