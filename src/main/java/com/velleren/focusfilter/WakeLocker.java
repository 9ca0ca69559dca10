/*
 * Keeps at most one partial wake lock in a static field, which keeps the CPU running while the
 * screen may turn off. acquire releases any lock it already holds before taking a new one. release
 * clears the field, and when nothing is held it does nothing else.
 */
package com.velleren.focusfilter;

import android.content.Context;
import android.os.PowerManager;

public class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context context) {
		if (wakeLock != null) wakeLock.release();
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FocusNFilters:WakeLock");
		wakeLock.acquire();
	}

	public static void release() {
		if (wakeLock != null) wakeLock.release();
		wakeLock = null;
	}
}
