/*
 * A Jinan variant that sets folder to "wedding/". This runs after Jinan's constructor, which still
 * sees the earlier value.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;

import java.util.ArrayList;

public class Dalian extends Jinan {

    public Dalian(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "wedding/";
    }
}
