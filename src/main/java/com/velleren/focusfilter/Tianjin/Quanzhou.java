/*
 * A Jinan variant with folder "festival/". It is assigned after the super call, which still sees
 * the earlier value.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Quanzhou extends Jinan {

    public Quanzhou(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "festival/";
    }
}
