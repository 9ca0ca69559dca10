/*
 * Posts a form-encoded name, email and registration ID to ServerUrl + "register.php". On HTTP 200
 * it marks the device as registered on the server through GCMRegistrar. The call blocks on network
 * I/O, so it must run off the main thread. Any failure is printed and the flag stays unchanged.
 */
package com.velleren.focusfilter;

import android.content.Context;
import android.net.Uri;

import com.google.android.gcm.GCMRegistrar;
import com.velleren.focusfilter.Luoyang.Jiangmen;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Zhuhai {

	public static void register(Context context, String name, String email, String regId) {
		try {
			// Uri.Builder percent-encodes each value, giving "name=..&email=..&regId=..".
			String body = new Uri.Builder().appendQueryParameter("name", name)
					.appendQueryParameter("email", email)
					.appendQueryParameter("regId", regId).build().getEncodedQuery();
			HttpURLConnection conn = (HttpURLConnection) new URL(Jiangmen.ServerUrl + "register.php").openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// Only 200 counts as success; any other status leaves the registered flag unchanged.
			if (conn.getResponseCode() == 200) {
				GCMRegistrar.setRegisteredOnServer(context, true);
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
