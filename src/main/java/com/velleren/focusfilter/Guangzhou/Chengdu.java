/*
 * A splash screen that decides at startup whether to sync server data into the local SQLite
 * database or to go straight to the Hangzhou screen. When the Datong connection check passes and
 * Shenyang reports zero PIP master rows, it runs DHKEY_AGREEMENT_CIPHER and the settings request
 * side by side. The key task then starts the image request, whose chain always ends in callHome;
 * the settings chain fills AppMaster and then TodayTrandingMaster. Each Volley response is kept in
 * a field, and an AsyncTask bulk-inserts the matching array and saves the last row's id in
 * Luoyangayg, so the next request sends it as amid or imageid. With rows already present it starts
 * the Yantai service and goes home, and with no connection it goes home directly.
 */
package com.velleren.focusfilter.Guangzhou;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gcm.GCMRegistrar;
import com.velleren.focusfilter.Huainan.Yantai;
import com.velleren.focusfilter.Luoyang.Datong;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Luoyang.Nanyang;
import com.velleren.focusfilter.Luoyang.Taian;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Tianjin.Shenyang;
import com.velleren.focusfilter.WakeLocker;
import com.velleren.focusfilter.Zhanjiang;
import com.velleren.focusfilter.Zhuhai;

import org.json.JSONArray;
import org.json.JSONObject;

public class Chengdu extends Activity {

	/**
	 * Filled from the launching intent's "name" and "email" extras in registerGCM and passed to
	 * Zhuhai.register; being static, they outlive this activity instance.
	 */
	public static String name = "";
	public static String email = "";

	/**
	 * Kept so onDestroy can cancel a registration still in flight; onPostExecute sets it back to
	 * null once it has finished.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	Luoyangayg objPref;
	Shenyang objDb;
	SQLiteDatabase myDatabase;
	private RequestQueue mVolleyQueue;

	Datong cd;

	JsonObjectRequest jsonObjRequest;
	/**
	 * Arrays pulled out of the two responses and handed to the decode tasks, which hold their own
	 * reference.
	 */
	JSONArray jsonHDImageEffect, jsonArrayCurve, jsonAppData, jsonTrandingData;
	/**
	 * Set by the Volley listeners on the main thread, then read by the startDecoding methods to
	 * pull out each array.
	 */
	JSONObject response, responseAppData;
	public String CurveMastersuccess = "1";
	/**
	 * Success flags copied from the responses; "1" means the matching array should be stored. The
	 * decode tasks check them again on their background thread.
	 */
	String AppDataSuccess, TodayTrandingSuccess,
			FocusNFiltersImageMasterSuccess;
	private ProgressDialog mProgress;
	Handler mHandler;

	/**
	 * Both requests put on the queue carry this tag.
	 */
	private static final String TAG_REQUEST = "MY_TAG";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		objDb = new Shenyang(this);
		objPref = new Luoyangayg(this);
		mVolleyQueue = Volley.newRequestQueue(this);
		cd = new Datong(this);
		// An exception from the connection check or from starting the sync is only printed, and in
		// that case no callHome is scheduled.
		try {
			if (cd.isConnectingToInternet()) {
					getData2();
			} else {
				callHome();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the settings URL as Jiangmen.SettingUrl plus amid=<last stored AMID>, using 0 when
	 * the stored value is empty or a single space; e.g. a stored "57" gives SettingUrl +
	 * "amid=57". Unlike getData, its error listener does not call callHome.
	 */
	private void getAppSettingData() {
		String url = Jiangmen.SettingUrl;
		if (!objPref.getLastAMID().equals("")
				&& !objPref.getLastAMID().equals(" ")) {
			url = url + "amid=" + objPref.getLastAMID();
		} else {
			url = url + "amid=0";
		}
		Uri.Builder b = Uri.parse(url).buildUpon();
		Log.e("URl ", url);
		jsonObjRequest = new JsonObjectRequest(Request.Method.GET, b.toString(), null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response1) {
						try {
							responseAppData = response1;
							// getString throws if either flag key is missing; the catch prints it
							// and no decoding starts.
							AppDataSuccess = responseAppData
									.getString("AppDataSuccess");
							TodayTrandingSuccess = responseAppData
									.getString("TodayTrandingSuccess");
							startDecodingAppSettingData("AppMaster");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (error instanceof NetworkError) {

						} else if (error instanceof ServerError) {

						} else if (error instanceof AuthFailureError) {

						} else if (error instanceof ParseError) {

						} else if (error instanceof NoConnectionError) {

						} else if (error instanceof TimeoutError) {

						}
					}
				});
		// 30-second timeout with one retry; with the default multiplier of 1 the retry's timeout
		// grows to 30000 + 30000 × 1 = 60000 ms.
		jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, // socket
																	// timeout
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		jsonObjRequest.setTag(TAG_REQUEST);

		mVolleyQueue.add(jsonObjRequest);
	}

	/**
	 * When the AppMaster flag is "1", its array is decoded; otherwise this falls through to
	 * TodayTrandingMaster, which is decoded only if its own flag is "1".
	 * DecodeAppSettingData.onPostExecute re-enters here with TodayTrandingMaster, so the two
	 * tables are written one after the other.
	 */
	public void startDecodingAppSettingData(String type) {
		try {
			if (type.equalsIgnoreCase("AppMaster")) {
				if (AppDataSuccess.toString().equals("1")) {
					jsonAppData = responseAppData.getJSONArray("AppMaster");
					new DecodeAppSettingData(jsonAppData, type).execute();
				} else {
					startDecodingAppSettingData("TodayTrandingMaster");
				}
			} else if (type.equalsIgnoreCase("TodayTrandingMaster")) {
				if (TodayTrandingSuccess.toString().equals("1")) {
					jsonTrandingData = responseAppData
							.getJSONArray("TodayTrandingMaster");
					new DecodeAppSettingData(jsonTrandingData, type).execute();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Waits 500 ms, opens Hangzhou and finishes this activity so Back does not return to the
	 * splash; overridePendingTransition comes right after startActivity and finish so the slide
	 * animations apply to that switch.
	 */
	public void callHome() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent localIntent = new Intent(Chengdu.this,
						Hangzhou.class);
				startActivity(localIntent);
				finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}

		}, 500);

	}

	/**
	 * Reads the name and email extras, lets GCMRegistrar check the device and manifest, and
	 * registers mHandleMessageReceiver for the app's broadcast action. With no stored registration
	 * id it asks GCM to register; with an id the server has not yet been told about,
	 * Zhuhai.register runs in a background task.
	 */
	private void registerGCM() {
		Intent i = getIntent();
		name = i.getStringExtra("name");
		email = i.getStringExtra("email");

		GCMRegistrar.checkDevice(this);

		GCMRegistrar.checkManifest(this);

		registerReceiver(mHandleMessageReceiver, new IntentFilter("com.mikesnap.color"));

		final String regId = GCMRegistrar.getRegistrationId(this);

		// GCMRegistrar.getRegistrationId returns an empty string when the device has no stored
		// registration.
		if (regId.equals("")) {

			GCMRegistrar.register(this, "_________YOUR_SENDER_ID_________");
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
				}

			}, 2000);
		}

		else {

			if (GCMRegistrar.isRegisteredOnServer(this)) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
					}

				}, 2000);
			}

			else {

				mRegisterTask = new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {

						// A network call, so it runs in doInBackground and stays off the main
						// thread.
						Zhuhai.register(Chengdu.this, name, email, regId);
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						mRegisterTask = null;
					}

				};
				mRegisterTask.execute(null, null, null);
			}
		}
	}

	/**
	 * The PIP master row count serves as the first-run test. At 0 it marks first-time loading
	 * "false", then starts the key task, whose onPostExecute calls getData, together with the
	 * settings request.
	 */
	private void getData2() {
		if (objDb.getPIPMasterSize() == 0) {
			objPref.setIsFirstTimeLoading("false");
			new DHKEY_AGREEMENT_CIPHER().execute();
			getAppSettingData();
		} else {
			Log.e("Service", "Started from splash");
			startService(new Intent(Chengdu.this,Yantai.class));
			callHome();
		}
	}

	// Runs the three key generators in the background, then fetches the image data
	public class DHKEY_AGREEMENT_CIPHER extends
			AsyncTask<Void, Integer, String> {

		/**
		 * Each generator has its own try, so one that throws does not stop the others, and
		 * onPostExecute still calls getData.
		 */
		@Override
		protected String doInBackground(Void... params) {
			try {
				Zhanjiang
						.CIPHER_TO_DHKEY_AGREEMENT_256BIT_KEYGENERATOR(
								"oauthentication_base64_hash128",
								"MODE_BASE_64_PRIVATE", getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				Taian
						.CIPHER_TO_DHKEY_AGREEMENT_256BIT_KEYGENERATOR(
								"oauthentication_base64_hash128",
								"MODE_BASE_64_PRIVATE", getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				Nanyang
						.CIPHER_TO_DHKEY_AGREEMENT_256BIT_KEYGENERATOR(
								"oauthentication_base64_hash128",
								"MODE_BASE_64_PRIVATE", getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			// Runs on the main thread only after all three generators have returned, so the image
			// request always follows them.
			getData();
		}
	}

	/**
	 * The URL is the stored download URL plus the file name plus imageid=<last stored ID>; an
	 * empty or single-space stored id gives imageid=0.
	 */
	private void getData() {
		String url = objPref.getDownloadURL() + objPref.getFileName();
		if (!objPref.getImageId().equals("")
				&& !objPref.getImageId().equals(" ")) {
			url = url + "imageid=" + objPref.getImageId();
		} else {
			url = url + "imageid=0";
		}
		Uri.Builder b = Uri.parse(url).buildUpon();
		Log.e("URl ", url);
		jsonObjRequest = new JsonObjectRequest(Request.Method.GET, b.toString(), null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response1) {
						try {
							response = response1;
							// A missing flag key throws here; the catch prints it and, in that
							// case, callHome is not reached.
							FocusNFiltersImageMasterSuccess = response
									.getString("FocusNFiltersImageMasterSuccess");
							startDecodingLatestData("FocusNFiltersImageMaster");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (error instanceof NetworkError) {

						} else if (error instanceof ServerError) {

						} else if (error instanceof AuthFailureError) {

						} else if (error instanceof ParseError) {

						} else if (error instanceof NoConnectionError) {

						} else if (error instanceof TimeoutError) {

						}
						// Reached for every error type, so a failed image request still leaves the
						// splash screen.
						callHome();
					}
				});
		jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, // socket
																	// timeout
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		jsonObjRequest.setTag(TAG_REQUEST);

		mVolleyQueue.add(jsonObjRequest);
	}

	/**
	 * A "1" flag starts DecodeLatestData, which calls callHome when it finishes; any other flag or
	 * type calls callHome right away.
	 */
	public void startDecodingLatestData(String type) {
		try {
			if (type.equalsIgnoreCase("FocusNFiltersImageMaster")) {
				if (FocusNFiltersImageMasterSuccess.toString().equals("1")) {
					jsonHDImageEffect = response
							.getJSONArray("FocusNFiltersImageMaster");
					new DecodeLatestData(jsonHDImageEffect, type).execute();
				} else {
					callHome();
				}
			} else {
				callHome();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one array of the settings response into the table chosen by type, from a background
	 * thread, through the activity's shared myDatabase field.
	 */
	public class DecodeAppSettingData extends
			AsyncTask<Object, Integer, String> {
		JSONArray jsonArr;
		String type;

		public DecodeAppSettingData(JSONArray response, String type) {
			this.jsonArr = response;
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Object... params) {

			try {
				// Opens the database by Shenyang.DATABASE_NAME directly rather than through objDb;
				// the finally block closes it.
				myDatabase = openOrCreateDatabase(
						Shenyang.DATABASE_NAME,
						Context.MODE_PRIVATE, null);
				if (type.equalsIgnoreCase("AppMaster")) {
					if (AppDataSuccess.toString().equals("1")) {
						String InsertImageMasterQuery = "INSERT INTO AppMaster"
								+ "(AMID, DAID, PackageName, AppName, IconPath, FullScreenPath, Category, Status) VALUES (?,?,?,?,?,?,?,?);";
						SQLiteStatement InsertImageMasterStatement = myDatabase
								.compileStatement(InsertImageMasterQuery);
						// One transaction wraps every insert, so the whole array is committed in a
						// single write instead of one commit per row.
						myDatabase.beginTransaction();
						try {
							for (int i = 0; i < jsonArr.length(); i++) {
								JSONObject jObj = jsonArr.getJSONObject(i);
								// clearBindings keeps values from the previous row off the reused
								// compiled statement. getString throws on a missing key, which
								// ends the loop at that row; earlier rows stay in the transaction.
								InsertImageMasterStatement.clearBindings();
								InsertImageMasterStatement.bindString(1,
										jObj.getString("AMID").toString());
								InsertImageMasterStatement.bindString(2,
										jObj.getString("DAID").toString());
								InsertImageMasterStatement.bindString(3,
										jObj.getString("PackageName")
												.toString());
								InsertImageMasterStatement.bindString(4,
										jObj.getString("AppName").toString());
								InsertImageMasterStatement.bindString(5,
										jObj.getString("IconPath").toString());
								InsertImageMasterStatement.bindString(6, jObj
										.getString("FullScreenPath").toString());
								InsertImageMasterStatement.bindString(7,
										jObj.getString("Category").toString());
								InsertImageMasterStatement.bindString(8,
										jObj.getString("Status").toString());
								InsertImageMasterStatement.execute();

							}
							// Saves the last element's AMID for the next settings request; AMIDs
							// 12, 13, 14 store "14". On an empty array getJSONObject(-1) throws,
							// the catch prints it and the stored AMID is left unchanged.
							JSONObject jObj = jsonArr.getJSONObject(jsonArr
									.length() - 1);
							objPref.setLastAMID(jObj.getString("AMID"));
							Log.e("AMID ", " :: " + objPref.getLastAMID());
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				} else if (type.equalsIgnoreCase("TodayTrandingMaster")) {
					if (TodayTrandingSuccess.toString().equals("1")) {
						// Clears the whole table inside the same transaction as the inserts, so
						// the table ends up holding only the newest list.
						String DeleteData = "DELETE FROM TodayTrandingMaster"
								+ " WHERE 1";
						SQLiteStatement DeleteDataStatement = myDatabase
								.compileStatement(DeleteData);

						String InsertImageMasterQuery = "INSERT INTO TodayTrandingMaster"
								+ "(TTID, AMID) VALUES (?,?);";
						SQLiteStatement InsertImageMasterStatement = myDatabase
								.compileStatement(InsertImageMasterQuery);
						myDatabase.beginTransaction();
						try {
							DeleteDataStatement.clearBindings();
							DeleteDataStatement.execute();

							for (int i = 0; i < jsonArr.length(); i++) {
								JSONObject jObj = jsonArr.getJSONObject(i);
								InsertImageMasterStatement.clearBindings();
								InsertImageMasterStatement.bindString(1,
										jObj.getString("TTID").toString());
								InsertImageMasterStatement.bindString(2,
										jObj.getString("AMID").toString());
								InsertImageMasterStatement.execute();

							}
							jsonArr.getJSONObject(jsonArr.length() - 1);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				// Commits whatever rows were inserted before any exception the inner catch
				// swallowed.
				myDatabase.setTransactionSuccessful();
				myDatabase.endTransaction();

			} catch (Exception e) {
				e.printStackTrace();

				System.gc();
			} finally {
				Log.e("Insert ", "Success");
				myDatabase.close();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// After AppMaster it moves on to TodayTrandingMaster, and after that nothing follows;
			// this chain never navigates on its own.
			if (type.equalsIgnoreCase("AppMaster")) {
				startDecodingAppSettingData("TodayTrandingMaster");
			} else if (type.equalsIgnoreCase("TodayTrandingMaster")) {
			}
		}

	}

	/**
	 * The same pattern as DecodeAppSettingData for the image array into ImageMaster; note that the
	 * JSON key "Name" fills the NAME column.
	 */
	public class DecodeLatestData extends AsyncTask<Object, Integer, String> {
		JSONArray jsonArr;
		String type;

		public DecodeLatestData(JSONArray response, String type) {
			this.jsonArr = response;
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Object... params) {

			try {
				myDatabase = openOrCreateDatabase(
						Shenyang.DATABASE_NAME,
						Context.MODE_PRIVATE, null);
				if (type.equalsIgnoreCase("FocusNFiltersImageMaster")) {
					if (FocusNFiltersImageMasterSuccess.toString().equals("1")) {
						String InsertImageMasterQuery = "INSERT INTO ImageMaster"
								+ "(ID, NAME, ImageName, Alphabet, Uses, Language) VALUES (?,?,?,?,?,?);";
						SQLiteStatement InsertImageMasterStatement = myDatabase
								.compileStatement(InsertImageMasterQuery);
						myDatabase.beginTransaction();
						try {
							for (int i = 0; i < jsonArr.length(); i++) {
								JSONObject jObj = jsonArr.getJSONObject(i);
								InsertImageMasterStatement.clearBindings();
								InsertImageMasterStatement.bindString(1,
										jObj.getString("ID").toString());
								InsertImageMasterStatement.bindString(2,
										jObj.getString("Name").toString());
								InsertImageMasterStatement.bindString(3,
										jObj.getString("ImageName").toString());
								InsertImageMasterStatement.bindString(4,
										jObj.getString("Alphabet").toString());
								InsertImageMasterStatement.bindString(5,
										jObj.getString("Uses").toString());
								InsertImageMasterStatement.bindString(6,
										jObj.getString("Language").toString());
								InsertImageMasterStatement.execute();

							}
							JSONObject jObj = jsonArr.getJSONObject(jsonArr
									.length() - 1);
							// Stores the last row's ID as the imageid sent next time; IDs 3, 4, 9
							// store "9".
							objPref.setImageId(jObj.getString("ID"));
							Log.e("ID ", " :: " + objPref.getImageId());
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				myDatabase.setTransactionSuccessful();
				myDatabase.endTransaction();

			} catch (Exception e) {
				e.printStackTrace();

				System.gc();
			} finally {
				Log.e("Insert ", "Success");
				myDatabase.close();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Both branches call callHome, so the splash screen closes whether or not the inserts
			// succeeded.
			if (type.equalsIgnoreCase("FocusNFiltersImageMaster")) {
				callHome();
			} else {
				callHome();
			}
		}

	}

	/**
	 * Cancels any pending registration task. unregisterReceiver throws when the receiver was never
	 * registered, which happens when registerGCM has not run; the catch only logs that.
	 */
	@Override
	protected void onDestroy() {
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		try {

			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			Log.e("UnRegister Receiver", "> " + e.getMessage());
		}
		super.onDestroy();
	}

	/**
	 * Reads the "message" extra, then acquires the WakeLocker and releases it right away.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = 
		new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				intent.getExtras().getString("message");
				WakeLocker.acquire(getApplicationContext());

				WakeLocker.release();
			}
	};
}
