/*
 * Fetches and displays a full-screen web ad for a placement. requestHouseAd and showHouseAd switch
 * to the UI thread and start an AsyncAdURLGetter. In the background it posts the placement, the
 * caller's game parameters and URL-encoded device identifiers to the ad server. Back on the UI
 * thread, onPostExecute builds assembledURL from the JSON reply plus the dialog size. A preload
 * only loads that URL in an off-screen BBBNewsFlashView, while a show starts this activity, whose
 * onCreate loads assembledURL. The static busy, placement and assembledURL are shared by all of
 * these, and every dismissal or failure path clears busy so a later request can start.
 */
package com.dradavex.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class BBBNewsFlash extends Activity {

	/**
	 * Written only by setAndReturnDialogSize, as 85% of the visible display frame.
	 */
	private static int dialogWidth = 0;
	private static int dialogHeight = 0;
	/**
	 * Default endpoint; the system property newsflash.url replaces it when that property is set.
	 */
	private static String baseURL = "https://ads.newsflash.example/ad";
	/**
	 * Placement of the latest request, also read by BBBNewsFlashView's callbacks; each new request
	 * overwrites it, so callbacks always report the most recent placement.
	 */
	public static String placement = "";
	/**
	 * True while a show is being fetched or is on screen; both entry points return silently while
	 * it is set, so a second call is dropped rather than queued.
	 */
	public static boolean busy = false;
	/**
	 * Ad page URL with its query parameters; empty means nothing is loaded. It is cleared at the
	 * start of each fetch and set only after a successful reply.
	 */
	private static String assembledURL = "";

	/**
	 * Fetches the ad URL without showing it. busy is not set here, so a show can still start while
	 * this preload is pending.
	 */
	public static void requestHouseAd(String thePlacement, final String gameParams) {
		if(busy) {
			return;
		}

		placement = thePlacement;

		//init multi-threading to get the url params
		Activity mainActivity = (Activity)BBBAds.getInstance().getContext();
		// The AsyncTask is created and executed from the UI thread, which is where its
		// onPostExecute then runs.
		mainActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				AsyncAdURLGetter getter = new AsyncAdURLGetter();
				getter.execute(new String[]{placement, gameParams, "preload"});
			}
		});
	}

	/**
	 * Has three cases. Non-empty gameParams start a fresh fetch that ends by starting the
	 * activity. Empty gameParams reuse a preloaded assembledURL and start the activity at once.
	 * With neither, failure is reported immediately. Example: after requestHouseAd has succeeded,
	 * showHouseAd(p, "") takes the second branch.
	 */
	public static void showHouseAd(String thePlacement, final String gameParams) {
		if(busy) {
			return;
		}

		placement = thePlacement;

		if(gameParams.length() > 0) {
			busy = true;
			//init multi-threading to get the url params
			Activity mainActivity = (Activity)BBBAds.getInstance().getContext();
			mainActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					AsyncAdURLGetter getter = new AsyncAdURLGetter();
					getter.execute(new String[]{placement, gameParams, "show"});
				}
			});
		}
		else if(assembledURL.length()>0) {
			busy = true;
			BBBAds.newsDidShow(placement);
			Intent myIntent = new Intent(BBBAds.getInstance().getContext(), BBBNewsFlash.class);
			BBBAds.getInstance().getContext().startActivity(myIntent);
		}
		else {
			BBBAds.newsDidFail(placement);
		}
	}

	public static boolean isNewsFlashLoaded() {
		return (assembledURL.length()>0);
	}

	/**
	 * Measures the host activity's visible window frame and returns 0.85 of each side as a query
	 * string. For example, a 1080x1920 frame gives ?width=918&height=1632. Needs the UI thread,
	 * which onPostExecute provides.
	 */
	private static String setAndReturnDialogSize() {
		Rect displayRectangle = new Rect();

		Activity act = (Activity)BBBAds.getInstance().getContext();
		Window window = act.getWindow();

		window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

		dialogWidth = (int)((float)displayRectangle.width() * 0.85f);
		dialogHeight = (int)((float)displayRectangle.height() * 0.85f);

		return ("?width="+dialogWidth+"&height="+dialogHeight);
	}

	/**
	 * Returns the telephony device ID URL-encoded, or an empty string when the ID is null or
	 * encoding throws.
	 */
	public static String getIMEI() {
		TelephonyManager tm = (TelephonyManager)BBBAds.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
		String device_id = tm.getDeviceId();

		if(device_id != null) {
			try {
				return URLEncoder.encode(device_id, "UTF-8");
			}
			catch(Exception e) {

			}
		}

		return "";
	}

	/**
	 * Same pattern as getIMEI, applied to the secure-settings Android ID.
	 */
	public static String getAndroidID() {
		String android_id = Settings.Secure.getString(BBBAds.getInstance().getContext().getContentResolver(), 
				Settings.Secure.ANDROID_ID); 

		if(android_id != null) {
			try {
				return URLEncoder.encode(android_id, "UTF-8");
			}
			catch(Exception e) {

			}
		}

		return "";
	}
	
	/**
	 * Looks up the advertising ID through Google Play services, so it is only called from
	 * doInBackground. On any exception the fixed GUID below is returned instead, so the request
	 * always carries this parameter.
	 */
	public static String getAndroidAdvertisingID() {
		
		final String BBB_NILL_GUID = "00000000-0000-0000-0000-000000000000";
		
		try {
			AdvertisingIdClient.Info advertising_info = AdvertisingIdClient.getAdvertisingIdInfo(BBBAds.getInstance().getContext());
		
			if(advertising_info != null) {
				return URLEncoder.encode(advertising_info.getId(), "UTF-8");
			}
		} catch (Exception e) {
			Log.d("BBBNewsFlash", "Cannot get android advertising ID for this reason: " + e.toString());
		}
		
		return BBB_NILL_GUID;
	}

	//to keep network calls off the UI thread we create an instance of AsyncTask for
	//each call.
	private static class AsyncAdURLGetter extends AsyncTask<String, Void, JSONObject> 
	{

		/**
		 * Params are {placement, gameParams, mode}; params[0] is not read, and the static
		 * placement is used instead. POSTs a form body such as
		 * placement=main&lvl=3&imei=...&androidID=...&androidAdID=... and parses the whole reply
		 * as JSON. It tags the result with the mode under preload. On any exception it clears
		 * busy, reports failure and returns null.
		 */
		@Override
		protected JSONObject doInBackground(String... params) {

			//collect the device identifiers inside the background task
			assembledURL = "";
			String deviceStr = "";
			deviceStr = deviceStr.concat("imei=" + getIMEI());
			deviceStr = deviceStr.concat("&androidID=" + getAndroidID());
			deviceStr = deviceStr.concat("&androidAdID=" + getAndroidAdvertisingID());

			HttpURLConnection connection = null;

			try {

				URL url = new URL(System.getProperty("newsflash.url", baseURL));
				connection = (HttpURLConnection) url.openConnection();

				connection.setDoOutput(true);
				connection.setRequestMethod("POST");

				// gameParams is inserted as given, so the caller passes a ready key=value string;
				// the device values are already encoded by their getters.
				String urlParams = "placement=" + placement + "&" + params[1] + "&" + deviceStr;

				// The declared length must match the number of bytes written below.
				connection.setRequestProperty("Content-Length", "" + Integer.toString(urlParams.getBytes().length));
				//Send request
				DataOutputStream wr = new DataOutputStream(connection.getOutputStream ());
				wr.writeBytes(urlParams);
				wr.flush();
				wr.close();

				// Get Response 
				InputStream is = connection.getInputStream();
				BufferedReader rd = new BufferedReader(new InputStreamReader(is));
				String line;
				String response = "";

				// Lines are rejoined with newlines so the full body is parsed as one JSON object.
				while ((line = rd.readLine()) != null) {
					response = response.concat(line + '\n');
				}
				is.close();
				rd.close();

				JSONObject result = new JSONObject(response);
				result.put("preload", params[2]);

				return result;

			}
			catch(Exception e) {
				Log.e("BBBNewsFlash", "Something happened when trying to get the ad URL: ",e);
				busy = false;
				BBBAds.newsDidFail(placement);
			}
			finally {
				if(connection != null) {
					connection.disconnect();
				}
			}

			return null;
		}

		//when finished getting the relevant data, we process it here.
		@Override
		protected void onPostExecute(JSONObject result) {
			if (result == null) {
				return; // doInBackground has already reported the failure
			}
			try {

				// The reply must hold url and additional_data strings; getString throws if either
				// is missing, which lands in the catch below. additional_data is appended after
				// the size parameters only when it is non-empty.
				assembledURL = result.getString("url") + setAndReturnDialogSize();
				String addData = result.getString("additional_data");
				if(addData.length() > 0) {
					assembledURL = assembledURL + "&" + addData;
				}
				boolean preload = false;
				// Tag added in doInBackground. Show mode starts the activity here; preload mode
				// only loads the page, so a later showHouseAd with empty gameParams can open it.
				if (result.getString("preload").compareTo("preload") == 0) {
					preload = true;
				}

				if(! preload) {
					BBBAds.newsDidShow(placement);
					Intent myIntent = new Intent(BBBAds.getInstance().getContext(), BBBNewsFlash.class);
					BBBAds.getInstance().getContext().startActivity(myIntent);
				}
				else {
					//do a little loading dance
					BBBNewsFlashView newsFlashView = new BBBNewsFlashView(BBBAds.getInstance().getContext());
					// This view's WebViewClient callbacks report newsDidLoad or newsDidFail for
					// the preload.
					newsFlashView.loadUrl(assembledURL);
				}


			}
			catch(Exception e) {
				Log.e("BBBNewsFlash", "error in post execute: ", e);
				busy = false;
				BBBAds.newsDidFail(placement);
			}
		}
	}					

	/**
	 * Builds the ad screen from the newsflash layout and loads the current assembledURL, which is
	 * set before either path starts this activity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d("BBBNewsFlash", "onCreate");

		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newsflash);

		//load url
		final BBBNewsFlashView newsFlashView = (BBBNewsFlashView)findViewById(R.id.newsflash_adview);

		ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressBar);
		newsFlashView.setProgressBar(progressBar);

		newsFlashView.loadUrl(assembledURL);

		//add doubletap listener to block it
		final GestureDetector gestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {
					// Consuming double taps keeps them from reaching the web view; other touches
					// the detector does not consume fall through to the view.
					public boolean onDoubleTap(MotionEvent e) {						
						return true;
					}
				});

		newsFlashView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		//add close functionality
		final ImageButton buttonClose = (ImageButton) findViewById(R.id.close_button);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// busy is cleared before reporting, so the next request can proceed.
				busy = false;
				BBBAds.newsDidDismiss(placement);
				finish();
			}
		});
	}

	/**
	 * Back is handled exactly like the close button.
	 */
	@Override
	public void onBackPressed() {
		busy = false;
		BBBAds.newsDidDismiss(placement);
		finish();
	}
	
	/**
	 * Leaving the screen any other way, such as going home, also counts as a dismissal, so a
	 * paused ad never leaves busy set.
	 */
	@Override
	public void onPause() {
		if (!isFinishing()) { // close and back have already reported the dismissal
			busy = false;
			BBBAds.newsDidDismiss(placement);
			finish();
		}
		super.onPause();
	}
	
	
}
