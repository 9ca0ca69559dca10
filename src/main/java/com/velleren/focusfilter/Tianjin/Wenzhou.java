/*
 * A Jinan variant with folder "feather/". It is assigned after the super call completes.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Wenzhou extends Jinan {

    public Wenzhou(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "feather/";
    }
}
