/*
 * Holds one ImageMaster row (name, image file name and alphabet) as Shenyang.getImages builds it,
 * in that column order.
 */
package com.velleren.focusfilter.Shijiazhuang;

public class Ningbo {

    String Name;
    String Image_Name;
    String Alpha;

    public Ningbo(String Name, String Image_Name, String Alpha) {
        this.Name = Name;
        this.Image_Name = Image_Name;
        this.Alpha = Alpha;
    }

    public String getName() {
        return Name;
    }

    public String getImage_Name() {
        return Image_Name;
    }

    public String getAlpha() {
        return Alpha;
    }
}
