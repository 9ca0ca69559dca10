/*
 * Shared constants and static helpers. It holds the server base URL and the ad identifiers, plus
 * two static bitmap slots that hand images between screens. Its helpers open a store page, falling
 * back to the web when no store app handles the link, and write a bitmap to a PNG file to get a
 * file Uri for sharing.
 */
package com.velleren.focusfilter.Luoyang;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class Jiangmen {

    /**
     * Other code builds its endpoints by appending to this base: SettingUrl, Taian's "MyLetter/"
     * path, Zhanjiang's DownloadURL and Zhuhai's register.php.
     */
    public static final String ServerUrl = "http://127.0.0.1:8089/";
    public static final String SettingUrl = ServerUrl + "AppSetting.php?";

    public static final String AM_BANNER_ON_HOME = "ca-app-pub-0000000000000000/0000000001";
    /**
     * BG_Intertitial_KEY below is the placement that Xiangtan loads.
     */
    public static final String AM_INTERTITIAL = "ca-app-pub-0000000000000000/0000000002";
    public static final String AM_NATIVE_BIG_HOME = "ca-app-pub-0000000000000000/0000000003";
    public static final String BG_Intertitial_KEY = "000000000000000_000000000000001";
    public static final String BG_Native_KEY = "000000000000000_000000000000002";
    public static final String TestDeviceFB = "00000000000000000000000000000000";
    public static final String TestDeviceID = "00000000000000000000000000000000";

    /**
     * Beijing fills this before it starts Shanghai. It holds the last bitmap until replaced and is
     * lost if the process dies.
     */
    public static Bitmap FinalBitmap;
    public static Bitmap bitmap;

    public static void ratingDialog(Activity activity) {
        openStore(activity, "details?id=" + activity.getPackageName(), "apps/details?id=" + activity.getPackageName());
    }

    public static void moreApps(Activity activity) {
        openStore(activity, "search?q=pub:Velleren", "store/search?q=pub:Velleren");
    }

    /**
     * The market: scheme is tried first. If no app can handle it, ActivityNotFoundException
     * switches to the Play Store web page; a failure there is not caught.
     */
    public static void openStore(Activity activity, String market, String web) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + market)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" + web)));
        }
    }

    /**
     * Every call overwrites the same share.png. If the folder cannot be made or the write fails,
     * the exception is printed and null is returned.
     */
    public static Uri getUriFromBitmap(Bitmap bmp) {
        File shareDir = new File(Environment.getExternalStorageDirectory() + "/.share/");
        shareDir.mkdirs();
        Uri bmpUri = null;
        try {
            File file = new File(shareDir, "share.png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmpUri;
    }
}
