// Plain stand-in for the Facebook SDK: nothing is sent.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
