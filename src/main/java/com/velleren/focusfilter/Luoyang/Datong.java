/*
 * Reports whether the device has an active network that is connected. A null active network counts
 * as not connected. Reading it needs the ACCESS_NETWORK_STATE permission.
 */
package com.velleren.focusfilter.Luoyang;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Datong {

    Context context;

    public Datong(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
