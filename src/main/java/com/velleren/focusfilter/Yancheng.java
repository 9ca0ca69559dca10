/*
 * Application subclass that, when the process starts, keeps the application context and itself in
 * static fields, then builds the local database helper and creates its database.
 */
package com.velleren.focusfilter;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.velleren.focusfilter.Tianjin.Shenyang;

public class Yancheng extends Application {

	private RequestQueue mRequestQueue;
	private static Yancheng mInstance;
	Shenyang objDb;
	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Any exception is only printed, so startup goes on and fields after the failing step stay
		// unset.
		try {
			mContext = getApplicationContext();
			mInstance = this;
			objDb = new Shenyang(getApplicationContext());
			objDb.createDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
