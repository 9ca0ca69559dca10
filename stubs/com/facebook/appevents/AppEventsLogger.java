// Plain stand-in for Facebook app events: nothing is sent.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {

    public static void activateApp(Context context) {
    }
}
