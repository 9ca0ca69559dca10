/*
 * Robolectric tests for creating name art: picking a language from the home menu's llcreate
 * dialog, entering a name, choosing a design, and working in the Xuzhou editor. The language
 * helper builds a home activity, and the prompt helper types into the name dialog. The editor
 * helper chains both with a design tap and checks that Xuzhou shows the name. The tests cover font
 * counts per language, stickers and backgrounds, text size and colour, save and share, a blocked
 * save, and back handling.
 */
package com.velleren.focusfilter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.velleren.focusfilter.Guangzhou.Hangzhou;
import com.velleren.focusfilter.Guiyang.Anshan;
import com.velleren.focusfilter.Guiyang.Haikou;
import com.velleren.focusfilter.Guiyang.Hohhot;
import com.velleren.focusfilter.Guiyang.Lanzhou;
import com.velleren.focusfilter.Guiyang.Xuzhou;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Create own name art and the editor Xuzhou, driven from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class CreateTest {

    private Hangzhou home;

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles before every read, so a transaction posted by the last click has already been applied.
     */
    private Fragment current() {
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    /**
     * Returns the clicked view so callers can inspect it afterwards.
     */
    private View click(View root, int id) {
        View v = root.findViewById(id);
        v.performClick();
        idle();
        return v;
    }

    /**
     * The choice is the id of a language row inside the dialog that llcreate opens, for example
     * RL_Eng or RL_Guj.
     */
    private Fragment language(int choice) throws Exception {
        home = Host.home();
        click(current().getView(), R.id.llcreate);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
        return current();
    }

    private void prompt(Fragment list, String name) {
        // Tapping the empty-list area opens the name dialog. The typed text is confirmed with
        // FL_OK.
        click(list.getView(), R.id.LL_NoDataFound);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.titletext)).setText(name);
        click(d.getWindow().getDecorView(), R.id.FL_OK);
    }

    private View editor(Fragment list, String name, int design) {
        prompt(list, name);
        GridView grid = list.getView().findViewById(R.id.gridView);
        // The row view comes straight from the adapter because the grid may have no laid-out
        // children yet. The design index doubles as position and id.
        grid.performItemClick(grid.getAdapter().getView(design, null, grid), design, design);
        Fragment f = current();
        assertTrue(f instanceof Xuzhou);
        assertEquals(name, ((TextView) f.getView().findViewById(R.id.imgname)).getText().toString());
        return f.getView();
    }

    /**
     * Returns the number of entries in a string array resource, used as the expected design count.
     */
    private int length(int array) {
        return home.getResources().getStringArray(array).length;
    }

    @Test
    public void englishNamePromptShowsDesignsAndOpensEditor() throws Exception {
        Fragment list = language(R.id.RL_Eng);
        // Rules out Anshan, the type the Gujarati test expects.
        assertTrue(list instanceof Lanzhou && !(list instanceof Anshan));
        GridView grid = list.getView().findViewById(R.id.gridView);
        // An empty name keeps the grid hidden and the empty-list prompt visible.
        prompt(list, "");
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.LL_NoDataFound).getVisibility());
        prompt(list, "Riya");
        assertEquals(View.VISIBLE, grid.getVisibility());
        // With a name entered, one design is expected per entry of fonts_array.
        assertEquals(length(R.array.fonts_array), grid.getAdapter().getCount());
        editor(list, "Riya", 1);
    }

    @Test
    public void gujaratiListsGujaratiFontsAndOpensEditor() throws Exception {
        Fragment list = language(R.id.RL_Guj);
        assertTrue(list instanceof Anshan);
        prompt(list, "Mira");
        GridView grid = list.getView().findViewById(R.id.gridView);
        assertEquals(length(R.array.fonts_array_guj), grid.getAdapter().getCount());
        editor(list, "Mira", 1);
    }

    /**
     * Renders the view into a 200x200 bitmap and returns the shadow bitmap's description of what
     * was drawn. Comparing two such strings detects a visible change.
     */
    private String drawing(View v) {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return shadowOf(b).getDescription();
    }

    /**
     * Returns the first view with id imgStickerIcon found inside the strip.
     */
    private View firstIcon(View strip) {
        View icon = strip.findViewById(R.id.imgStickerIcon);
        assertNotNull(icon);
        return icon;
    }

    @Test
    public void stickerAndBackgroundAreAdded() throws Exception {
        View root = editor(language(R.id.RL_Eng), "Riya", 0);
        View stickers = root.findViewById(R.id.sticker_view);
        String before = drawing(stickers);
        click(root, R.id.LL_Stickers);
        click(root, R.id.LL_Cool);
        firstIcon(root.findViewById(R.id.rcy_ll_Cool)).performClick();
        // Adding a sticker must change what the sticker view draws.
        assertNotEquals(before, drawing(stickers));
        ImageView back = root.findViewById(R.id.imgBack);
        // No background is set until one is picked from the background strip.
        assertNull(back.getDrawable());
        click(root, R.id.LL_Background);
        firstIcon(root.findViewById(R.id.rcy_Background)).performClick();
        assertNotNull(back.getDrawable());
    }

    @Test
    public void textSizeAndColourChangeTheName() throws Exception {
        View root = editor(language(R.id.RL_Eng), "Riya", 0);
        TextView name = root.findViewById(R.id.imgname);
        SeekBar seek = root.findViewById(R.id.seekbar);
        // scaledDensity converts sp to pixels, so the text sizes below are expressed in sp.
        float density = home.getResources().getDisplayMetrics().scaledDensity;
        seek.setProgress(60);
        assertEquals(60 * density, name.getTextSize(), 0.01);
        seek.setProgress(10);
        // Progress 10 is expected to give 16 sp, while progress 60 gives 60 sp.
        assertEquals(16 * density, name.getTextSize(), 0.01);
        click(root, R.id.LL_TextColor);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup wheel = (ViewGroup) shadowOf(picker).getView();
        ((EditText) wheel.getChildAt(wheel.getChildCount() - 1)).setText("#FF123456");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // 0xFF123456 is compared as a signed int, the same form getCurrentTextColor returns.
        assertEquals(0xFF123456, name.getCurrentTextColor());
    }

    @Test
    public void editorSavesSharesAndOpensFilters() throws Exception {
        View root = editor(language(R.id.RL_Eng), "Riya", 0);
        click(root, R.id.ivdownload);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "MFNF/Gallery").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        BrowseTest.assertDatedNow(shadowOf(home.getContentResolver()).getInsertStatements().get(0).getContentValues());
        click(root, R.id.ivShare);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertNotNull(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        click(root, R.id.LL_Design);
        // With the design strip open, the first Next tap stays in Xuzhou. The second one opens the
        // Hohhot filter screen.
        click(root, R.id.imgButtonImage);
        assertTrue(current() instanceof Xuzhou);
        click(root, R.id.imgButtonImage);
        assertTrue(current() instanceof Hohhot);
    }

    @Test
    public void editorSaveThatCannotWriteClosesProgressAndSaysSo() throws Exception {
        View root = editor(language(R.id.RL_Eng), "Riya", 0);
        // Blocking the gallery after the editor opens affects only the save.
        BrowseTest.blockGallery();
        click(root, R.id.ivdownload);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Save Fail", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(home.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void backClosesStripThenAsksBeforeReset() throws Exception {
        View root = editor(language(R.id.RL_Eng), "Riya", 0);
        click(root, R.id.LL_Design);
        Dialog last = ShadowDialog.getLatestDialog();
        home.onBackPressed();
        // The same latest dialog proves the first back only closed the design strip without asking
        // anything.
        assertSame(last, ShadowDialog.getLatestDialog());
        home.onBackPressed();
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Cancelling the reset question keeps the editor. A later confirm leaves it for Haikou.
        click(ask.getWindow().getDecorView(), R.id.cancel_button);
        assertTrue(current() instanceof Xuzhou);
        home.onBackPressed();
        ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getWindow().getDecorView(), R.id.confirm_button);
        assertTrue(current() instanceof Haikou);
    }
}
