/*
 * Holds two lists, only a list of names, or a single int image value, depending on which
 * constructor is used; the getters hand back the stored list references as they are.
 */
package com.velleren.focusfilter.Shijiazhuang;

import java.util.ArrayList;

public class Wuxi {

    private ArrayList<Integer> imagename;
    private ArrayList<String> fname;

    public Wuxi(ArrayList<Integer> imagename, ArrayList<String> fname) {
        this.imagename = imagename;
        this.fname = fname;
    }
    /**
     * Leaves imagename null, so getImagename returns null until setImagename is called.
     */
    public Wuxi(ArrayList<String> fname) {
        this.fname = fname;
    }


    private int image;

    /**
     * Sets only image; both lists stay null.
     */
    public Wuxi(int image) {
        this.image = image;
    }

    public ArrayList<Integer> getImagename() {
        return imagename;
    }

    public void setImagename(ArrayList<Integer> imagename) {
        this.imagename = imagename;
    }

    public ArrayList<String> getFname() {
        return fname;
    }

    public void setFname(ArrayList<String> fname) {
        this.fname = fname;
    }


    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

}
