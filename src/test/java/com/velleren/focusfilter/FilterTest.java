/*
 * Robolectric tests for the Hohhot filter screen and the Shanghai screen that follows it. One test
 * runs the carousel curve filter directly on three pixels. The others reach Hohhot through browse,
 * detail and Next, then check filtering, saving, the hand-off to Shanghai, sharing, a blocked
 * save, and back. The tests that compare real pixel content run in native graphics mode.
 */
package com.velleren.focusfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.velleren.focusfilter.Guangzhou.Hangzhou;
import com.velleren.focusfilter.Guangzhou.Shanghai;
import com.velleren.focusfilter.Guiyang.Haikou;
import com.velleren.focusfilter.Guiyang.Hohhot;
import com.velleren.focusfilter.Guiyang.Huaian;
import com.velleren.focusfilter.Guiyang.Yangzhou;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Tangshan.Nanning;
import com.velleren.focusfilter.Tangshan.Nantong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The photo filters (Hohhot) and the final screen (Shanghai). */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Test
    public void carouselCurvesMapKnotsExactlyAndNormalLeavesPixels() {
        List<Nantong> filters = Nanning.getInst().getLocalFilters();
        // Index 8 of the local filter list must be the carousel filter.
        Nantong carousel = filters.get(8);
        assertEquals(Huangshiaalli.FilterType.ACV_carousel, carousel.getType());
        // The third pixel has alpha 0x80; the expected output keeps 0x80, so only the colour
        // channels are mapped.
        int[] in = {0xff4080c0, 0xff00ff00, 0x80ff0040};
        Bitmap src = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        src.setPixels(in, 0, 3, 0, 0, 3, 1);
        int[] out = pixels(Huangshiaalli.apply(RuntimeEnvironment.getApplication(), src, carousel));
        assertArrayEquals(new int[]{0xff3c87ba, 0xff03f009, 0x80ff003e}, out);
        // Filter 0 must leave every pixel unchanged.
        assertArrayEquals(in, pixels(Huangshiaalli.apply(RuntimeEnvironment.getApplication(), src, filters.get(0))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filterChangesPictureThenNextSavesAndShareSendsTheFile() throws Exception {
        Hangzhou home = Host.home();
        View filters = openFilters(home);
        ImageView shown = filters.findViewById(R.id.imgFilter);
        Bitmap original = Jiangmen.FinalBitmap;
        assertTrue(shown(shown).sameAs(original));
        // Clicks the second touchable view in the strip, which must produce a picture different
        // from the source.
        filters.findViewById(R.id.FilterRecyclerView).getTouchables().get(1).performClick();
        Bitmap filtered = shown(shown);
        assertFalse(filtered.sameAs(original));

        filters.findViewById(R.id.imgButtonImage).performClick();
        // Next must have started Shanghai, which is built from that intent here.
        Shanghai done = Host.follow(home, Shanghai.class);
        File saved = new File(done.getIntent().getStringExtra("FinalURI"));
        assertTrue(saved.length() > 0);
        // The saved file's folder is expected to be MFNF/Gallery directly under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "MFNF/Gallery"), saved.getParentFile());
        // Shanghai must show the very same bitmap object that Hohhot last displayed.
        assertSame(filtered, shown(done.findViewById(R.id.BackImage)));

        done.findViewById(R.id.imgMoreApp).performClick();
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is the file URI of the saved picture.
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

        done.findViewById(R.id.imgButtonImage).performClick();
        assertTrue(done.isFinishing());
        // Shanghai's button finishes it and starts Hangzhou, which must open on Haikou.
        assertTrue(current(Host.follow(done, Hangzhou.class)) instanceof Haikou);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nextThatCannotSaveStaysOnFiltersAndSaysSo() throws Exception {
        Hangzhou home = Host.home();
        View filters = openFilters(home);
        BrowseTest.blockGallery();
        filters.findViewById(R.id.imgButtonImage).performClick();
        // A failed save starts no activity and leaves Hohhot in place.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(current(home) instanceof Hohhot);
        assertEquals("Save Fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backOnFiltersReturnsToHomeMenu() throws Exception {
        Hangzhou home = Host.home();
        openFilters(home);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof Haikou);
    }

    /**
     * Path to the filter screen: llfnf opens Yangzhou, the first grid_item_image opens Huaian, and
     * its imgButtonImage opens Hohhot. Each step is asserted.
     */
    private static View openFilters(Hangzhou home) {
        current(home).getView().findViewById(R.id.llfnf).performClick();
        assertTrue(current(home) instanceof Yangzhou);
        current(home).getView().findViewById(R.id.grid_item_image).performClick();
        assertTrue(current(home) instanceof Huaian);
        current(home).getView().findViewById(R.id.imgButtonImage).performClick();
        assertTrue(current(home) instanceof Hohhot);
        return current(home).getView();
    }

    private static Fragment current(Hangzhou home) {
        // Advances the main looper's clock by 50 ms rather than only idling, so work posted with a
        // short delay also runs before the container is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    /**
     * Assumes the view is an ImageView holding a BitmapDrawable.
     */
    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /**
     * Copies pixels row by row with stride equal to the width, so index y*width+x holds pixel (x,
     * y).
     */
    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }
}
