/*
 * A Jinan subclass that only sets the inherited folder field to "couple/".
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Shenzhen extends Jinan {

    public Shenzhen(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "couple/";
    }
}
