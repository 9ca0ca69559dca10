/*
 * Takes the activity that Host.home() returns, draws its window's decor view into an ARGB_8888
 * bitmap and writes it as a PNG to target/screen.png. It then prints the activity class and the
 * file path.
 */
package com.velleren.focusfilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velleren.focusfilter.Guangzhou.Hangzhou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start command: launches the app and saves a PNG of the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sends Robolectric's captured Log output to standard out, so the app's log lines appear
        // in the console.
        ShadowLog.stream = System.out;
        Hangzhou home = Host.home();
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, which must be above zero or createBitmap
        // throws.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + home.getClass().getSimpleName() + " saved to " + png);
    }
}
