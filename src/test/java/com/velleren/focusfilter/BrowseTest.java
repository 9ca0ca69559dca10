/*
 * Robolectric tests for the browse screen that the home menu's llfnf entry opens. Each test starts
 * from a fresh home activity with Yangzhou already shown. The helpers read the fragment in
 * MainContainer, click views, and idle the main looper so posted fragment work runs before
 * assertions. The tests cover the letter picker, back handling, search, the detail screen, and a
 * save into a blocked gallery folder.
 */
package com.velleren.focusfilter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velleren.focusfilter.Guangzhou.Hangzhou;
import com.velleren.focusfilter.Guiyang.Haikou;
import com.velleren.focusfilter.Guiyang.Hohhotoyy;
import com.velleren.focusfilter.Guiyang.Huaian;
import com.velleren.focusfilter.Guiyang.Yangzhou;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Browse, search and detail screens reached from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * A new home activity is built before every test.
     */
    Hangzhou home;

    @Before
    public void openBrowse() throws Exception {
        home = Host.home();
        click(R.id.llfnf);
    }

    View screen() {
        return current().getView();
    }

    Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    /**
     * Idling the paused main looper after the click lets fragment transactions and other posted
     * work finish before the caller inspects the screen.
     */
    void click(int id) {
        screen().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk in child order that collects the text of every view with id imgname. The
     * list order therefore follows the layout order, and such views are assumed to be TextViews.
     */
    static void names(View v, List<String> out) {
        if (v.getId() == R.id.imgname) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) names(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Returns the names under the given container of the current screen.
     */
    List<String> shown(int id) {
        List<String> out = new ArrayList<>();
        names(screen().findViewById(id), out);
        return out;
    }

    @Test
    public void browseShowsLetterAAndPickerSwitchesToB() {
        assertTrue(current() instanceof Yangzhou);
        assertEquals(Arrays.asList("Aarav", "Anaya", "Arjun"), shown(R.id.FNFRecyclerView));
        // Opening the picker shows RL_Alphabets. Choosing B hides it again and refills the list
        // with the B names in order.
        click(R.id.btnSelected);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.RL_Alphabets).getVisibility());
        click(R.id.ic_text_b);
        assertEquals(View.GONE, screen().findViewById(R.id.RL_Alphabets).getVisibility());
        assertEquals(Arrays.asList("Bhavya", "Bela"), shown(R.id.FNFRecyclerView));
    }

    void back() {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backClosesOpenPickerElseLeaves() {
        click(R.id.btnSelected);
        back();
        assertTrue(current() instanceof Yangzhou);
        assertEquals(View.GONE, screen().findViewById(R.id.RL_Alphabets).getVisibility());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.btnSelected).getVisibility());
        click(R.id.btnSelected);
        click(R.id.ic_text_b);
        back();
        assertTrue(current() instanceof Haikou);
        click(R.id.llfnf);
        click(R.id.btnSelected);
        click(R.id.imgSearch);
        back();
        assertTrue(current() instanceof Yangzhou);
        back();
        assertTrue(current() instanceof Haikou);
    }

    @Test
    public void searchNarrowsByContainedTextAndEmptyListsAll() {
        click(R.id.imgSearch);
        assertTrue(current() instanceof Hohhotoyy);
        TextView search = screen().findViewById(R.id.SearchView);
        // "av" occurs inside Aarav and Bhavya but in none of the other four names, so matching is
        // by contained text.
        search.setText("av");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Aarav", "Bhavya"), shown(R.id.gridView));
        search.setText("zz");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(), shown(R.id.gridView));
        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty query lists all six names, A first, then B, then C.
        assertEquals(Arrays.asList("Aarav", "Anaya", "Arjun", "Bhavya", "Bela", "Chirag"), shown(R.id.gridView));
        GridView grid = screen().findViewById(R.id.gridView);
        // Position 5 is the last of the six, Chirag, whose detail screen must show that title.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof Huaian);
        assertEquals("Chirag", ((TextView) screen().findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void pictureOpensDetailThatSavesAndShares() {
        // The tag "1" marks the second A row, Anaya.
        screen().findViewById(R.id.FNFRecyclerView).findViewWithTag("1").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof Huaian);
        assertEquals("Anaya", ((TextView) screen().findViewById(R.id.txtTitle)).getText().toString());
        ImageView picture = screen().findViewById(R.id.main_image);
        assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        List<String> related = shown(R.id.PhotoStreamRecyclerView);
        // The related strip is compared after sorting, so its order is not checked.
        Collections.sort(related);
        assertEquals(Arrays.asList("Aarav", "Anaya", "Arjun"), related);
        click(R.id.ivdownload);
        // A successful download leaves exactly one non-empty file in MFNF/Gallery and one gallery
        // insert.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "MFNF/Gallery").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertDatedNow(shadowOf(home.getContentResolver()).getInsertStatements().get(0).getContentValues());
        click(R.id.ivShare);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The gallery row of a picture saved just now: seconds since 1970, date taken in milliseconds. */
    static void assertDatedNow(ContentValues row) {
        long now = System.currentTimeMillis();
        assertEquals(now / 1000, row.getAsLong(MediaStore.Images.Media.DATE_ADDED), 60);
        assertEquals(now / 1000, row.getAsLong(MediaStore.Images.Media.DATE_MODIFIED), 60);
        assertEquals(now, row.getAsLong(MediaStore.Images.Media.DATE_TAKEN), 60000);
    }

    /** A file where the gallery folder should be: nothing can be written there. */
    static void blockGallery() throws Exception {
        // The storage root is created first so that createNewFile can succeed. The assertion fails
        // if MFNF already exists.
        Environment.getExternalStorageDirectory().mkdirs();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "MFNF").createNewFile());
    }

    @Test
    public void detailSaveThatCannotWriteClosesProgressAndSaysSo() throws Exception {
        blockGallery();
        screen().findViewById(R.id.FNFRecyclerView).findViewWithTag("0").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.ivdownload);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Save Fail", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(home.getContentResolver()).getInsertStatements().isEmpty());
    }
}
