/*
 * A Jinan variant with folder "extra/". It is set after Jinan's constructor has already run.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Suzhou extends Jinan {

    public Suzhou(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "extra/";
    }
}
