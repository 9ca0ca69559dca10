/*
 * Stores ServerUrl as DownloadURL and "FocusNFilters.php?" as FileName. Yantai joins the two with
 * "imageid=" to build its request.
 */
package com.velleren.focusfilter;

import android.content.Context;

import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;

public class Zhanjiang {

	public static void CIPHER_TO_DHKEY_AGREEMENT_256BIT_KEYGENERATOR(String key, String mode, Context context) {
		Luoyangayg objPref = new Luoyangayg(context);
		objPref.setDownloadURL(Jiangmen.ServerUrl);
		objPref.setFileName("FocusNFilters.php?");
	}
}
