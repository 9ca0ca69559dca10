/*
 * A Jinan variant with folder "dots/". Jinan's own constructor runs first and still sees the
 * earlier value.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Shantou extends Jinan {

    public Shantou(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "dots/";
    }
}
