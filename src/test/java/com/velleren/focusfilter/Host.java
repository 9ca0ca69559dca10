package com.velleren.focusfilter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velleren.focusfilter.Guangzhou.Chengdu;
import com.velleren.focusfilter.Guangzhou.Hangzhou;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;

/** Runs the app as the device would: the catalogue server on this machine, the launcher, the main looper. */
public final class Host {

    private static CatalogueServer server;

    public static void startServer() throws Exception {
        try {
            if (server == null) server = CatalogueServer.start(8089);
        } catch (BindException e) {
            server = null; // already serving from another Robolectric sandbox of this JVM
        }
    }

    /** Idles the paused main looper until the condition holds (Volley and AsyncTask finish on real threads). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Starts the launcher activity and waits until it opens the next screen, whose intent it returns. */
    public static Intent launch() throws Exception {
        startServer();
        Chengdu splash = Robolectric.buildActivity(Chengdu.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The home screen, reached from the launcher. */
    public static Hangzhou home() throws Exception {
        Intent next = launch();
        Hangzhou home = Robolectric.buildActivity(Hangzhou.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The activity that the given one started last, created and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + next, next != null && next.getComponent().getClassName().equals(type.getName()));
        T to = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return to;
    }
}
