/*
 * A started service that fetches new image records from the server once and appends them to the
 * ImageMaster table. The request URL is the stored DownloadURL plus FileName plus "imageid=" plus
 * the last stored image ID. After an insert that succeeds, the last returned ID is saved, so the
 * next run asks only for later records. The service stops itself after any response or error.
 */
package com.velleren.focusfilter.Huainan;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Tianjin.Shenyang;

import org.json.JSONArray;
import org.json.JSONObject;

public class Yantai extends Service {

    /**
     * Set in onStartCommand and later read by insertImages from the response callback.
     */
    Luoyangayg objPref;
    /**
     * Created once per service instance and stopped in onDestroy.
     */
    RequestQueue queue;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only handles start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        queue = Volley.newRequestQueue(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        objPref = new Luoyangayg(this);
        // A blank or whitespace-only ID becomes "0"; any other value is used untrimmed.
        String imageId = objPref.getImageId().trim().equals("") ? "0" : objPref.getImageId();
        // With DownloadURL set to ServerUrl and FileName set to "FocusNFilters.php?" by Zhanjiang,
        // a first run requests ServerUrl + "FocusNFilters.php?imageid=0".
        String url = objPref.getDownloadURL() + objPref.getFileName() + "imageid=" + imageId;
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing key throws JSONException, which is caught below; any flag
                            // other than "1" inserts nothing.
                            if (response.getString("FocusNFiltersImageMasterSuccess").equals("1")) {
                                insertImages(response.getJSONArray("FocusNFiltersImageMaster"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stopping happens after the response in every case, including a failed
                        // parse.
                        stopSelf();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopSelf();
                    }
                }));
        // If the process is killed, the system does not restart the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatcher threads so they do not outlive the service.
        queue.stop();
        super.onDestroy();
    }

    /**
     * Inserts every row inside one transaction, so a row missing a key throws before the commit
     * and none of the rows are kept. An empty array inserts nothing and commits, then throws on
     * index -1, leaving ImageId unchanged.
     */
    void insertImages(JSONArray jsonArr) throws Exception {
        SQLiteDatabase db = openOrCreateDatabase(Shenyang.DATABASE_NAME, MODE_PRIVATE, null);
        db.beginTransaction();
        try {
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jObj = jsonArr.getJSONObject(i);
                db.execSQL("INSERT INTO ImageMaster (ID, NAME, ImageName, Alphabet, Uses, Language) VALUES (?,?,?,?,?,?)",
                        new Object[]{jObj.getString("ID"), jObj.getString("Name"), jObj.getString("ImageName"),
                                jObj.getString("Alphabet"), jObj.getString("Uses"), jObj.getString("Language")});
            }
            db.setTransactionSuccessful();
            // The ID of the array's last element becomes the next imageid query value.
            objPref.setImageId(jsonArr.getJSONObject(jsonArr.length() - 1).getString("ID"));
        } finally {
            // In the finally block the transaction ends and closes either way. Without
            // setTransactionSuccessful it rolls back.
            db.endTransaction();
            db.close();
        }
    }
}
