/*
 * Robolectric tests that start the app and check what it leaves in its SQLite database and in the
 * settings read through Luoyangayg. Host.launch gives the Intent that the start fires, and
 * Host.idleUntil waits for a condition. column() reads the app's database file directly, so the
 * assertions see stored rows rather than the app's own objects. Each test covers one start case:
 * an online first run, a failed data request, no network, a partly stored catalogue that starts
 * Yantai, and Shenyang's search queries.
 */
package com.velleren.focusfilter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.velleren.focusfilter.Guangzhou.Chengdu;
import com.velleren.focusfilter.Guangzhou.Hangzhou;
import com.velleren.focusfilter.Huainan.Yantai;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Shijiazhuang.Ningbo;
import com.velleren.focusfilter.Tianjin.Shenyang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The start (Yancheng, Chengdu) and the refresh service Yantai, with the database rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Every ImageMaster ID expected after a full fetch, in the order the rows come back.
     */
    private static final List<String> ALL = asList("1", "2", "3", "4", "5", "6");

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the database by its file name on each call and closes it before returning, so each
     * read sees what the app has stored so far. Only column 0 of each row is kept, as a string, in
     * cursor order.
     */
    private static List<String> column(String sql) {
        SQLiteDatabase db = app().openOrCreateDatabase(Shenyang.DATABASE_NAME, Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery(sql, null);
        List<String> out = new ArrayList<>();
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        db.close();
        return out;
    }

    private static Intent launchOnline() throws Exception {
        Intent next = Host.launch();
        // Waits until TodayTrandingMaster holds two rows, the count that a full online start
        // stores (see the first test), before any caller reads a table.
        Host.idleUntil(() -> column("SELECT TTID FROM TodayTrandingMaster").size() == 2);
        return next;
    }

    private static List<String> names(List<Ningbo> rows) {
        return rows.stream().map(Ningbo::getName).collect(Collectors.toList());
    }

    @Test
    public void firstRunOnlineFillsTheTablesThroughTheKeyGeneratorsAndOpensHome() throws Exception {
        assertEquals(Hangzhou.class.getName(), launchOnline().getComponent().getClassName());
        assertEquals(ALL, column("SELECT ID FROM ImageMaster"));
        // Row 1 is joined into one string (name, image file, letter, Uses and language), so each
        // mapped column is checked in a single assertion.
        assertEquals(asList("Aarav a_aarav.png A 1 English"),
                column("SELECT NAME || ' ' || ImageName || ' ' || Alphabet || ' ' || Uses || ' ' || Language FROM ImageMaster WHERE ID = '1'"));
        assertEquals(asList("1", "2", "3"), column("SELECT AMID FROM AppMaster"));
        // Pairs of trending ID and app ID, so trending row 2 points at app 3.
        assertEquals(asList("1:1", "2:3"), column("SELECT TTID || ':' || AMID FROM TodayTrandingMaster"));
        Luoyangayg prefs = new Luoyangayg(app());
        // The URL and the file name are stored apart, and their join must give the server's
        // FocusNFilters.php address with a trailing '?'.
        assertEquals(Jiangmen.ServerUrl + "FocusNFilters.php?", prefs.getDownloadURL() + prefs.getFileName());
        assertEquals(Jiangmen.ServerUrl + "MyLetter/", prefs.getALLDataURL());
        assertEquals("a91e285c87f6abc07c2a77a2195dd09d", prefs.getBIT128());
        // These hold the highest stored ImageMaster and AppMaster IDs, 6 and 3; the refresh test
        // below rewinds ImageId to make the service fetch again.
        assertEquals("6", prefs.getImageId());
        assertEquals("3", prefs.getLastAMID());
    }

    @Test
    public void firstRunWhoseCatalogueRequestFailsStillOpensHome() throws Exception {
        ActivityController<Chengdu> launcher = Robolectric.buildActivity(Chengdu.class).create();
        Chengdu splash = launcher.get();
        // Every request sent through this queue fails with NoConnectionError, and no server is
        // contacted.
        RequestQueue down = new RequestQueue(new NoCache(), request -> {
            throw new NoConnectionError();
        });
        down.start();
        // The field is swapped after create() and before start(), so the requests made in the
        // later lifecycle steps go through the failing queue.
        Field queue = Chengdu.class.getDeclaredField("mVolleyQueue");
        queue.setAccessible(true);
        queue.set(splash, down); // the image data request, sent after the key generators, fails
        launcher.start().resume().visible();
        // Peeking leaves the Intent in place, so getNextStartedActivity below still finds it.
        Host.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Stopping the queue ends its dispatcher threads, so they don't outlive the test.
        down.stop();
        assertEquals(Hangzhou.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The failed request leaves ImageMaster empty rather than partly filled.
        assertTrue(column("SELECT ID FROM ImageMaster").isEmpty());
    }

    @Test
    public void offlineGoesHomeWithoutARequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // Both a missing active network (null) and a disconnected Wi-Fi network must count as
        // offline.
        for (NetworkInfo info : new NetworkInfo[]{null, down}) {
            shadowOf(cm).setActiveNetworkInfo(info);
            assertEquals(Hangzhou.class.getName(), Host.launch().getComponent().getClassName());
            // UNION ALL checks both tables in one read; an empty result means neither table got
            // rows.
            assertTrue(column("SELECT ID FROM ImageMaster UNION ALL SELECT AMID FROM AppMaster").isEmpty());
            // Offline, the stored download URL stays empty.
            assertEquals("", new Luoyangayg(app()).getDownloadURL());
        }
    }

    @Test
    public void storedCatalogueStartsTheRefreshServiceWhichAddsOnlyNewerRowsAndStops() throws Exception {
        launchOnline();
        SQLiteDatabase db = app().openOrCreateDatabase(Shenyang.DATABASE_NAME, Context.MODE_PRIVATE, null);
        // Drops IDs 5 and 6 and rewinds ImageId to 4, so the refresh has exactly two rows to add.
        // CAST compares the IDs as numbers, whatever type the column stores them as.
        db.execSQL("DELETE FROM ImageMaster WHERE CAST(ID AS INTEGER) > 4");
        db.close();
        new Luoyangayg(app()).setImageId("4");

        // With data already stored, the start goes home and hands the refresh to Yantai, so
        // ImageMaster still has only 4 rows right after launch.
        assertEquals(Hangzhou.class.getName(), Host.launch().getComponent().getClassName());
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(Yantai.class.getName(), started.getComponent().getClassName());
        assertEquals(asList("1", "2", "3", "4"), column("SELECT ID FROM ImageMaster"));

        // Robolectric only records started services, so the captured Intent is replayed into a
        // built service; startCommand(0, 1) passes flags 0 and start ID 1.
        Yantai service = Robolectric.buildService(Yantai.class, started).create().startCommand(0, 1).get();
        // The service stops itself once it is done, and that is the signal to read the table.
        Host.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(ALL, column("SELECT ID FROM ImageMaster"));
        assertEquals("6", new Luoyangayg(app()).getImageId());
    }

    @Test
    public void searchMatchesPartOfTheNameInAnyCaseAndLettersListTheirAlphabet() throws Exception {
        launchOnline();
        Shenyang db = new Shenyang(app());
        // 'AR' matches "ar" inside Aarav and "Ar" at the start of Arjun, so the match ignores case
        // and position.
        assertEquals(asList("Aarav", "Arjun"), names(db.searchData("AR")));
        // A term containing a single quote gives an empty list rather than throwing.
        assertTrue(db.searchData("D'").isEmpty());
        List<Ningbo> b = db.getAllImageByName("B");
        // Rows come back in stored order, so Bhavya comes before Bela.
        assertEquals(asList("Bhavya", "Bela"), names(b));
        assertEquals(asList("b_bhavya.png", "B"), asList(b.get(0).getImage_Name(), b.get(0).getAlpha()));
    }
}
