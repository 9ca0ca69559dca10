/*
 * Robolectric tests for the home menu's other entries: My Work, My Letters, trending apps,
 * privacy, more apps, and the back-button rating and exit flow. The helpers tap a view on the
 * Haikou menu, read the container's fragment after idling, and press back. Back returns the latest
 * dialog, which is null if none has been shown. Store and browser launches are checked through the
 * data URI of the next started intent. My Work is a separate activity, so the test follows the
 * started intent into Beijing.
 */
package com.velleren.focusfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velleren.focusfilter.Guangzhou.Beijing;
import com.velleren.focusfilter.Guangzhou.Hangzhou;
import com.velleren.focusfilter.Guangzhou.Shanghai;
import com.velleren.focusfilter.Guiyang.Baotou;
import com.velleren.focusfilter.Guiyang.Haikou;
import com.velleren.focusfilter.Guiyang.Huaian;
import com.velleren.focusfilter.Guiyang.Huaibei;
import com.velleren.focusfilter.Guiyang.JilinCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The home menu's screens: My Work, My Letters, trending apps, privacy, more apps and the rating/exit flow. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Fragment tap(Hangzhou home, int id) {
        ((Haikou) current(home)).getView().findViewById(id).performClick();
        return current(home);
    }

    private static Fragment current(Hangzhou home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    private static Dialog back(Hangzhou home) {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String nextUri(Hangzhou home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        // Returns null when nothing was started, so a test can check that no store page opened.
        return next == null ? null : next.getDataString();
    }

    private static Beijing myWork(Hangzhou home) {
        tap(home, R.id.llmywork);
        // Opening My Work finishes the home activity.
        assertTrue(home.isFinishing());
        return Host.follow(home, Beijing.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myWorkListsSavedPicturesNewestFirstAndOpensOneInShanghai() throws Exception {
        File gallery = new File(Environment.getExternalStorageDirectory(), "MFNF/Gallery");
        gallery.mkdirs();
        File old = new File(gallery, "a.png"), recent = new File(gallery, "b.png");
        for (File f : new File[]{old, recent}) {
            Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            picture.eraseColor(f == recent ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(f)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The last-modified times 1000000 and 2000000 ms make b.png the newer file. The grid must
        // therefore list b.png first.
        old.setLastModified(1000000L);
        recent.setLastModified(2000000L);
        Beijing work = myWork(Host.home());
        GridView grid = work.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(recent, grid.getAdapter().getItem(0));
        assertEquals(View.GONE, work.findViewById(R.id.txtNoData).getVisibility());
        // Position 0 is the newer, red picture; Shanghai must receive its absolute path and show
        // red at (0, 0).
        grid.performItemClick(null, 0, 0);
        assertTrue(work.isFinishing());
        Shanghai shown = Host.follow(work, Shanghai.class);
        assertEquals(recent.getAbsolutePath(), shown.getIntent().getStringExtra("FinalURI"));
        ImageView picture = shown.findViewById(R.id.BackImage);
        assertEquals(Color.RED, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void myWorkWithEmptyGalleryShowsNothingYet() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "MFNF/Gallery").mkdirs();
        Beijing work = myWork(Host.home());
        assertEquals(0, ((GridView) work.findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, work.findViewById(R.id.txtNoData).getVisibility());
        // An existing but empty gallery gives zero items and a visible message starting with
        // "Nothing".
        assertTrue(((TextView) work.findViewById(R.id.txtNoData)).getText().toString().startsWith("Nothing"));
    }

    @Test
    public void myLettersListsStoredImagesAndOpensDetail() throws Exception {
        Hangzhou home = Host.home();
        Fragment letters = tap(home, R.id.llmylatters);
        assertTrue(letters instanceof Huaibei);
        GridView grid = letters.getView().findViewById(R.id.gridView);
        assertEquals(6, grid.getAdapter().getCount());
        // Position 3 of the six stored images must be Bhavya's, passed to Huaian as file name, tab
        // B and name.
        grid.performItemClick(null, 3, 3);
        Fragment detail = current(home);
        assertTrue(detail instanceof Huaian);
        Bundle args = detail.getArguments();
        assertEquals("b_bhavya.png", args.getString("ImageName"));
        assertEquals("B", args.getString("TabName"));
        assertEquals("Bhavya", args.getString("Name"));
    }

    @Test
    public void trendingListsJoinedAppsAndOpensStorePage() throws Exception {
        Hangzhou home = Host.home();
        Fragment trending = tap(home, R.id.llad);
        assertTrue(trending instanceof JilinCity);
        assertEquals(View.GONE, trending.getView().findViewById(R.id.txtHint).getVisibility());
        GridView grid = trending.getView().findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        String[] names = {"Photo Blend", "Sketch Pad"};
        for (int i = 0; i < 2; i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.txtAppName)).getText().toString());
        }
        grid.performItemClick(null, 1, 1);
        // The second app's row opens its market details URI.
        assertEquals("market://details?id=com.velleren.sketchpad", nextUri(home));
        // Back from trending shows no dialog at all during this test and returns to the home menu.
        assertTrue(back(home) == null && current(home) instanceof Haikou);
    }

    @Test
    public void privacyAndMoreApps() throws Exception {
        Hangzhou home = Host.home();
        tap(home, R.id.llmoreapp);
        assertTrue(nextUri(home).startsWith("market://"));
        assertTrue(tap(home, R.id.textprivacy) instanceof Baotou);
    }

    @Test
    public void backAsksForRatingAndHighRatingOpensStore() throws Exception {
        Hangzhou home = Host.home();
        Dialog dialog = back(home);
        assertTrue(dialog.isShowing());
        assertTrue(current(home) instanceof Haikou);
        dialog.findViewById(R.id.btnsubmit).performClick();
        // Submitting the rating dialog as shown, without changing the rating, opens the store page
        // for this app's own package and keeps the activity open.
        assertEquals("market://details?id=" + home.getPackageName(), nextUri(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void laterAsksAgainAndLowRatingOpensNoStore() throws Exception {
        Hangzhou home = Host.home();
        Dialog first = back(home);
        first.findViewById(R.id.btncancel).performClick();
        // Later closes the home activity at once.
        assertTrue(home.isFinishing());
        // A second home instance asks again with a new dialog, so the choice affects more than the
        // one instance.
        Hangzhou again = Robolectric.buildActivity(Hangzhou.class).setup().get();
        Dialog dialog = back(again);
        assertTrue(dialog != first && dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(3);
        dialog.findViewById(R.id.btnsubmit).performClick();
        assertNull(nextUri(again));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Submitted"));
    }

    @Test
    public void afterNeverBackShowsExitPageThenFinishes() throws Exception {
        Hangzhou home = Host.home();
        // Never closes the home activity at once.
        back(home).findViewById(R.id.btnnaver).performClick();
        assertTrue(home.isFinishing());
        Hangzhou next = Robolectric.buildActivity(Hangzhou.class).setup().get();
        // After Never, back on a new instance leaves the latest dialog not showing and opens
        // JilinCity with its hint visible instead.
        assertFalse(back(next).isShowing());
        Fragment exit = current(next);
        assertTrue(exit instanceof JilinCity);
        assertEquals(View.VISIBLE, exit.getView().findViewById(R.id.txtHint).getVisibility());
        assertFalse(next.isFinishing());
        // A second back from that page finishes the activity.
        back(next);
        assertTrue(next.isFinishing());
    }
}
