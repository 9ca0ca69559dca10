/*
 * Pairs a sticker string with an images string; the constructor sets both, and the accessors read
 * or replace either one.
 */
package com.velleren.focusfilter.Shijiazhuang;

public class Changzhou {

    String Sticker;
    String Images;

    public Changzhou(String Sticker, String Images) {
        this.Sticker = Sticker;
        this.Images = Images;
    }

    public String getSticker() {
        return Sticker;
    }

    public void setSticker(String sticker) {
        Sticker = sticker;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

}
