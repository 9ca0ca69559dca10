/*
 * Loads an Audience Network interstitial and shows it as soon as it arrives. The activity comes
 * from a static field that the constructor sets, so a Xiangtan must be constructed before
 * loadADAudiounce is called. A load error is ignored and nothing is shown.
 */
package com.velleren.focusfilter.Luoyang;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Xiangtan {

    /**
     * Shared by all instances; the most recent constructor call wins.
     */
    static Activity activity;

    public Xiangtan(Activity activity) {
        Xiangtan.activity = activity;
    }

    public static void loadADAudiounce() {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, Jiangmen.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad straight after it loads, without waiting for any other trigger.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading is asynchronous; the method returns before the ad arrives.
        interstitialAd.loadAd();
    }
}
