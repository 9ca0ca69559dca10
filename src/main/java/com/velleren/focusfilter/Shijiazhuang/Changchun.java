/*
 * Holds nine string fields describing one app entry, among them a package name, app name, icon and
 * full-screen paths, a category and a status. The class only stores values and has no logic. The
 * constructor fills eight fields, and TTID is filled only through its setter.
 */
package com.velleren.focusfilter.Shijiazhuang;

public class Changchun {

    /**
     * Fields have package access, so other classes in this package can read or change them without
     * going through the accessors.
     */
    String AMID;
    String DAID;
    String PackageName;
    String AppName;
    String IconPath;
    String FullScreenPath;
    String Category;
    String Status;
    /**
     * Not a constructor argument, so it stays null on every new instance until setTTID is called.
     */
    String TTID;

    /**
     * Each argument is stored in the field of the same name without any check, so nulls are kept
     * as given.
     */
    public Changchun(String AMID, String DAID, String PackageName,String AppName, String IconPath, String FullScreenPath, String Category, String Status) {
        this.AMID = AMID;
        this.DAID = DAID;
        this.PackageName = PackageName;
        this.AppName = AppName;
        this.IconPath = IconPath;
        this.FullScreenPath = FullScreenPath;
        this.Category = Category;
        this.Status = Status;
    }

    public String getAMID() {
        return AMID;
    }

    public void setAMID(String AMID) {
        this.AMID = AMID;
    }

    public String getDAID() {
        return DAID;
    }

    public void setDAID(String DAID) {
        this.DAID = DAID;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }
    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }
    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public String getFullScreenPath() {
        return FullScreenPath;
    }

    public void setFullScreenPath(String fullScreenPath) {
        FullScreenPath = fullScreenPath;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }


    public String getTTID() {
        return TTID;
    }

    public void setTTID(String TTID) {
        this.TTID = TTID;
    }



}
