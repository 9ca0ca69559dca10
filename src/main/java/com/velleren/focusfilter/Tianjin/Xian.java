/*
 * A Jinan variant with folder "background/". A tapped image becomes the bitmap of the static
 * Xuzhou.imgBack view, which must be set before any tap.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;
import android.graphics.Bitmap;

import com.velleren.focusfilter.Guiyang.Xuzhou;

import java.util.ArrayList;

public class Xian extends Jinan {

    public Xian(ArrayList<String> arrayList, Context mcContext) {
        super(arrayList, mcContext);
        folder = "background/";
    }

    @Override
    protected void onStickerTap(Bitmap bitmap) {
        Xuzhou.imgBack.setImageBitmap(bitmap);
    }
}
