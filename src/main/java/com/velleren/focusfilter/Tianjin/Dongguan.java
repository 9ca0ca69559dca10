/*
 * A Jinan variant with folder "heart/". It is set after the superclass constructor has run, which
 * still sees the earlier value.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Dongguan extends Jinan {

    public Dongguan(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "heart/";
    }
}
