/*
 * A Jinan variant with folder "sports/". The assignment follows the super call, so Jinan's
 * constructor sees the earlier value.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Fuzhou extends Jinan {

    public Fuzhou(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "sports/";
    }
}
