/*
 * Shows Jiangmen.FinalBitmap in a preview area sized from the screen width and shares the image
 * file named by the "FinalURI" extra through ACTION_SEND intents. Each share goes either to one
 * fixed app package or through a general chooser. The activity is its own listener for clicks and
 * for the Facebook ads SDK callbacks. onAdLoaded adds the rendered NativeAd to template_Container,
 * and onError for the native placement loads a Google Mobile Ads NativeExpressAdView into the same
 * container instead. displayAdMobInAd loads an interstitial and shows it from its own load
 * callback. Back and the header button close this screen and start Hangzhou, while tapping the
 * preview starts Beijing.
 */
package com.velleren.focusfilter.Guangzhou;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Xiangtan;
import com.velleren.focusfilter.R;

import java.io.File;
import java.util.List;

import static com.velleren.focusfilter.Luoyang.Jiangmen.AM_INTERTITIAL;
import static com.velleren.focusfilter.Luoyang.Jiangmen.AM_NATIVE_BIG_HOME;
import static com.velleren.focusfilter.Luoyang.Jiangmen.BG_Intertitial_KEY;
import static com.velleren.focusfilter.Luoyang.Jiangmen.BG_Native_KEY;
import static com.velleren.focusfilter.Luoyang.Jiangmen.FinalBitmap;
import static com.velleren.focusfilter.Luoyang.Jiangmen.TestDeviceID;

public class Shanghai extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {
    /**
     * Static so the ad callbacks and NativeAdView.render can reach it; each onCreate replaces it
     * with a new instance.
     */
    public static NativeAd nativeAd;
    /**
     * animation and mContext are static because SingleIn is static; SingleIn relies on onCreate
     * having set mContext first.
     */
    private static Animation animation;
    private static Context mContext;
    public InterstitialAd interstitial;
    Bundle bundle;
    NativeExpressAdView nativeAdView;
    ImageView BackImage;
    ImageView imgWhatsup;
    ImageView imgfacebook;
    ImageView imgInsta;
    ImageView imgSnapchat;
    ImageView imgMoreApp;
    ImageView addImage;
    ImageView imgAdd;
    LinearLayout LL_PreviewImage;
    LinearLayout template_Container;
    private com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_image);

        // The SDK is initialised and the app activated before any Facebook ad object is created.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice(Jiangmen.TestDeviceFB);

        new Xiangtan(this);
        Xiangtan.loadADAudiounce();

        // The native ad starts loading at once with this activity as listener. Its result comes
        // later through onAdLoaded or onError, after onCreate has assigned addImage and
        // template_Container.
        nativeAd = new NativeAd(this, Jiangmen.BG_Native_KEY);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
        Display dis = getWindowManager().getDefaultDisplay();
        // Screen width in pixels, used below to size the preview.
        int w = dis.getWidth();

        imgWhatsup =  findViewById(R.id.imgWhatsup);
        imgfacebook =  findViewById(R.id.imgfacebook);
        imgInsta =  findViewById(R.id.imgInsta);
        imgSnapchat =  findViewById(R.id.imgSnapchat);
        imgMoreApp =  findViewById(R.id.imgMoreApp);
        addImage =  findViewById(R.id.addImage);
        imgAdd =  findViewById(R.id.imgAdd);
        template_Container =  findViewById(R.id.template_Container);
        LL_PreviewImage =  findViewById(R.id.LL_PreviewImage);
        imgWhatsup.setOnClickListener(this);
        imgfacebook.setOnClickListener(this);
        imgInsta.setOnClickListener(this);
        imgSnapchat.setOnClickListener(this);
        imgMoreApp.setOnClickListener(this);
        imgAdd.setOnClickListener(this);

        ImageView imgButtonImage =  findViewById(R.id.imgButtonImage);
        imgButtonImage.setVisibility(View.VISIBLE);
        imgButtonImage.setOnClickListener(this);
        TextView view =  findViewById(R.id.txtHeaderName);

        // Extras are kept for the share actions, which read "FinalURI" from them. With no extras,
        // bundle is null and every share attempt ends in its catch, which only prints the stack
        // trace.
        bundle = getIntent().getExtras();

        BackImage =  findViewById(R.id.BackImage);
        BackImage.setOnClickListener(this);
        mContext = this;

        // Preview height is 47% of the width, side margins 3% and top margin 1%. Example: w = 1080
        // gives height 50760/100 = 507 and margins 32, 10, 32, 0 after integer division.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (w * 47 / 100));
        params.setMargins(w * 3 / 100, w / 100, w * 3 / 100, 0);
        LL_PreviewImage.setLayoutParams(params);


        // A failure while setting the bitmap is printed, and the screen still opens.
        try {
            BackImage.setImageBitmap(FinalBitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The click and impression callbacks are required by the listener interface and do nothing
     * here.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Creates and loads an interstitial. Its onAdLoaded callback calls displayInterstitial, so the
     * ad is shown as soon as it is ready rather than at a chosen moment.
     */
    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(AM_INTERTITIAL);
        } catch (NullPointerException e) {

        } catch (Exception e) {

        }



        // The request registers TestDeviceID as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TestDeviceID).build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);


            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();


            }

            public void onAdLoaded() {
                super.onAdLoaded();
                displayInterstitial();


            }

            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Shows the ad only if it has loaded; any exception here, including one from a null
     * interstitial, is swallowed.
     */
    public void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Header button: closes this screen and starts Hangzhou.
            case R.id.imgButtonImage:
                finish();
                startActivity(new Intent(this, Hangzhou.class));
                break;
            // Tapping the preview starts Beijing and closes this screen.
            case R.id.BackImage:
                Intent i = new Intent(Shanghai.this, Beijing.class);
                startActivity(i);
                finish();

                break;

            case R.id.imgAdd:
                try {
                    // Opens a fixed store listing through the market: scheme; if nothing can
                    // handle it, the exception is printed and nothing else happens.
                    Intent i3 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.moreapps"));
                    startActivity(i3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgWhatsup:

                try {
                    Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                    whatsappIntent.setType("*/*");
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download App From here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The extra is read as a file path; if it is missing, toString throws and the
                    // outer catch prints the error.
                    String imgpath = bundle.get("FinalURI").toString();
                    File imageFileToShare = new File(imgpath);
                    Uri uri = Uri.fromFile(imageFileToShare);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    try {
                        startActivity(Intent.createChooser(whatsappIntent, "Share Image!"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(Shanghai.this, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.imgfacebook:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    String imgpath = bundle.get("FinalURI").toString();
                    File imageFileToShare = new File(imgpath);
                    Uri uri = Uri.fromFile(imageFileToShare);
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "Download App From here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Looks through the activities that accept this intent for one whose package
                    // name starts with com.facebook.katana, and pins the intent to the first
                    // match.
                    boolean facebookAppFound = false;
                    List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);
                    for (ResolveInfo info : matches) {
                        if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                            intent.setPackage(info.activityInfo.packageName);
                            facebookAppFound = true;
                            break;
                        }
                    }
                    // With no match, shareImage opens a general chooser, and the unpinned intent
                    // is then also started on the next line.
                    if (!facebookAppFound) {
                        shareImage();

                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgInsta:

                try {
                    Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                    whatsappIntent.setType("*/*");
                    whatsappIntent.setPackage("com.instagram.android");
                    whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download App From here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    String imgpath = bundle.get("FinalURI").toString();
                    File imageFileToShare = new File(imgpath);
                    Uri uri = Uri.fromFile(imageFileToShare);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    try {
                        startActivity(Intent.createChooser(whatsappIntent, "Share Image!"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(Shanghai.this, "Instagram have not been installed.", Toast.LENGTH_LONG).show();
                        // Falls back to the general chooser after the toast.
                        shareImage();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgSnapchat:

                try {
                    Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                    whatsappIntent.setType("*/*");
                    whatsappIntent.setPackage("com.snapchat.android");
                    whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download App From here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    String imgpath = bundle.get("FinalURI").toString();
                    File imageFileToShare = new File(imgpath);
                    Uri uri = Uri.fromFile(imageFileToShare);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    try {
                        startActivity(Intent.createChooser(whatsappIntent, "Share Image!"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(Shanghai.this, "Snapchat have not been installed.", Toast.LENGTH_LONG).show();
                        shareImage();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The more-apps button uses the general share.
            case R.id.imgMoreApp:
                shareImage();
                break;
        }
    }

    /**
     * General share: the same text and image Uri as the targeted cases but with no package set, so
     * the chooser lists every app that accepts the intent. Any failure, such as missing extras, is
     * only printed.
     */
    private void shareImage() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            share.putExtra(android.content.Intent.EXTRA_TEXT, "Download App From here : https://play.google.com/store/apps/details?id=" + getPackageName());
            String imgpath = bundle.get("FinalURI").toString();
            File imageFileToShare = new File(imgpath);
            Uri uri = Uri.fromFile(imageFileToShare);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share Image!"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes this screen and starts a new Hangzhou with the right_in/left_out transition,
     * rather than going back to whatever screen was below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        startActivity(new Intent(Shanghai.this, Hangzhou.class));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Plays holder_bottom_fast on v. When the animation ends, the listener removes itself, clears
     * the animation and makes v visible, so v appears only after the animation has run.
     */
    public static void SingleIn(final View v) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        v.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {

            }

            public void onAnimationRepeat(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                Shanghai.animation.setAnimationListener(null);

                v.clearAnimation();
                v.setVisibility(View.VISIBLE);
            }

        });


    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Only logs which placement was displayed, by comparing the placement id against both
        // keys.
        if (ad.getPlacementId().equals(BG_Intertitial_KEY))
            Log.e("Interstitial Ad", "Displayed");
        else if (ad.getPlacementId().equals(BG_Native_KEY)) {

            Log.e("Native Ad", "Displayed");
        }

    }

    /**
     * Dismissal needs no handling here.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only a failure of the native placement is handled; errors from other placements are
        // ignored. The fallback is a 360x320 dp NativeExpressAdView loaded with the same test
        // device.
        if (ad.getPlacementId().equals(BG_Native_KEY)) {
            Log.e("Native Ad", "Error");

         /*Load AdMob Native Ad*/
            nativeAdView = new NativeExpressAdView(this);
            nativeAdView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            nativeAdView.setAdSize(new AdSize(360, 320));
            nativeAdView.setAdUnitId(AM_NATIVE_BIG_HOME);
            AdRequest request = new AdRequest.Builder().addTestDevice(TestDeviceID).build();
            nativeAdView.loadAd(request);
            nativeAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        addImage.setVisibility(View.GONE);
                        // Clearing the container first means the fallback ad replaces anything
                        // already there, so only one ad is shown.
                        template_Container.removeAllViews();
                        template_Container.addView(nativeAdView);
                        Log.e("NativeAddStatus", "Loded");
                    } catch (Exception e) {
                    }
                }

                public void onAdFailedToLoad(int adError) {
                    super.onAdFailedToLoad(adError);
                }
            });

        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // On success of the native placement, the ad is rendered with the HEIGHT_300 template and
        // appended to template_Container, and addImage is hidden. This is the same visible result
        // as the fallback in onError, but without clearing the container first.
        if (ad.getPlacementId().equals(BG_Native_KEY)) {
            View adView = NativeAdView.render(Shanghai.this, nativeAd, NativeAdView.Type.HEIGHT_300);

            Log.e("Native Ad", "Loaded");
            addImage.setVisibility(View.GONE);
            template_Container.addView(adView);
        }

    }

}
