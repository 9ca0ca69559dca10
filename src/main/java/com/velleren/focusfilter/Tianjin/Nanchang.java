/*
 * A Jinan variant with folder "strokes/". It is assigned only after Jinan's constructor has
 * finished.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Nanchang extends Jinan {

    public Nanchang(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "strokes/";
    }
}
