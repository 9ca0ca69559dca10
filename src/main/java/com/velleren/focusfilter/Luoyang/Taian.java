/*
 * Stores ServerUrl + "MyLetter/" as ALLDataURL, whatever arguments it is given.
 */
package com.velleren.focusfilter.Luoyang;

import android.content.Context;

public class Taian {

    public static void CIPHER_TO_DHKEY_AGREEMENT_256BIT_KEYGENERATOR(String key, String mode, Context context) {
        new Luoyangayg(context).setALLDataURL(Jiangmen.ServerUrl + "MyLetter/");
    }
}
