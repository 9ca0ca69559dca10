/*
 * Typed string accessors over one private SharedPreferences file named "FocusNFilters", which
 * every instance shares. Each getter returns "" when its key is unset. Each setter uses commit,
 * which writes to disk before returning, on the calling thread.
 */
package com.velleren.focusfilter.Luoyang;

import android.content.Context;
import android.content.SharedPreferences;

public class Luoyangayg {

    /**
     * Other instances built with any Context of the app see the same file.
     */
    SharedPreferences prefs;

    public Luoyangayg(Context context) {
        prefs = context.getSharedPreferences("FocusNFilters", Context.MODE_PRIVATE);
    }

    public String getisRatingDialog() {
        return prefs.getString("isRatingDialog", "");
    }

    public void setisRatingDialog(String value) {
        prefs.edit().putString("isRatingDialog", value).commit();
    }

    public String getlanguage() {
        return prefs.getString("language", "");
    }

    public void setlanguage(String value) {
        prefs.edit().putString("language", value).commit();
    }

    public String getUserName() {
        return prefs.getString("UserName", "");
    }

    public void setUserName(String value) {
        prefs.edit().putString("UserName", value).commit();
    }

    public String getLastAMID() {
        return prefs.getString("LastAMID", "");
    }

    public void setLastAMID(String value) {
        prefs.edit().putString("LastAMID", value).commit();
    }

    public void setIsFirstTimeLoading(String value) {
        prefs.edit().putString("IsFirstTimeLoading", value).commit();
    }

    public String getDownloadURL() {
        return prefs.getString("DownloadURL", "");
    }

    public void setDownloadURL(String value) {
        prefs.edit().putString("DownloadURL", value).commit();
    }

    public String getFileName() {
        return prefs.getString("FileName", "");
    }

    public void setFileName(String value) {
        prefs.edit().putString("FileName", value).commit();
    }

    /**
     * Stays "" until the first import that succeeds; Yantai treats a blank value as "0".
     */
    public String getImageId() {
        return prefs.getString("ImageId", "");
    }

    public void setImageId(String value) {
        prefs.edit().putString("ImageId", value).commit();
    }

    /**
     * Zhengzhou puts this prefix in front of each image name to build the image URL.
     */
    public String getALLDataURL() {
        return prefs.getString("ALLDataURL", "");
    }

    public void setALLDataURL(String value) {
        prefs.edit().putString("ALLDataURL", value).commit();
    }

    /**
     * Holds the 32 hex characters written by Nanyang.
     */
    public String getBIT128() {
        return prefs.getString("BIT128", "");
    }

    public void setBIT128(String value) {
        prefs.edit().putString("BIT128", value).commit();
    }
}
