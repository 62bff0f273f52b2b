/*
 * Connects the app to the Tapjoy SDK and also serves as a Google mediation custom interstitial.
 * Static entry points such as showTapjoy and setTapjoyUser switch to the UI thread of the Activity
 * held by BBBAds. They then forward to a lazily created shared instance, whose methods check that
 * TapjoyConnect exists before calling it. All state is static (keys, user id, the single current
 * TJEvent and the mediation listener), so every instance sees the same values. connectTapjoy must
 * reach connectSuccess before load, show, offers or points do anything. Tapjoy callbacks then
 * report loads, shows, failures and point totals to BBBAds and, for the game launch event, to the
 * interstitial listener.
 */
package com.dradavex.ads;

import android.app.Activity;
import android.util.Log;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.tapjoy.TJError;
import com.tapjoy.TJEvent;
import com.tapjoy.TJEventCallback;
import com.tapjoy.TJEventRequest;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoyOffersNotifier;
import com.tapjoy.TapjoyViewNotifier;

public class BBBTapjoy implements CustomEventInterstitial, TapjoyNotifier, TapjoyViewNotifier, TapjoyConnectNotifier, TJEventCallback, TapjoyOffersNotifier
{
	// Tapjoy
	private static String mAppID = null;
	private static String mSecretKey = null;
	/**
	 * Only values accepted by validUserID are stored here, so the id can be reapplied after
	 * connect and on resume.
	 */
	private static String mUserID = null;
	
	/**
	 * Event name used for the mediated interstitial; callbacks compare an event's name against it
	 * to decide whether mInterstitialListener is told.
	 */
	private static String BBB_TAPJOY_GAME_LAUNCH = "game_launch";
	
	/**
	 * The one event currently loading or loaded, or null when there is none; load and show replace
	 * it when a different name is asked for, and the failure and disappearance callbacks clear it.
	 */
	private static TJEvent mEvent = null;
	/**
	 * Set only by requestInterstitialAd and never cleared, so later game_launch callbacks still
	 * reach the last listener given.
	 */
	private static CustomEventInterstitialListener mInterstitialListener = null;
	
	// validating user id
	protected boolean validUserID(String id) {
		// For example setUser("0") is ignored and leaves any earlier user id in place.
		return (id != null && !id.isEmpty() && !id.equals("0"));
	}
	
	private static BBBTapjoy mInstance = null;
	
	public static BBBTapjoy getInstance() {
		// Lazy creation with no locking.
		if (mInstance == null) {
			mInstance = new BBBTapjoy();
		}
		return mInstance;
	}
	
	// initialize Tapjoy keys
	public void init(String appid, String seckey) {
		mAppID = appid;
		mSecretKey = seckey;
		Log.d("BBBTapjoy", "initTapjoy " + mAppID);
	}
	
	public static void initTapjoy(String appid, String seckey)
	{
		getInstance().init(appid, seckey);
	}

	public void setUser(String id) {
		if (validUserID(id)) {
			Log.d("BBBTapjoy", "setUser " + id);
			mUserID = id;
			// Before the connection exists the id is only stored; connectSuccess or resume applies
			// it later.
			if (TapjoyConnect.getTapjoyConnectInstance() != null) {
				TapjoyConnect.getTapjoyConnectInstance().setUserID(mUserID);
			}
		}
	}
	
	// set the tapjoy user
	public static void setTapjoyUser(final String id)
	{
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable()
		{
			public void run()
			{
				getInstance().setUser(id);
			}
		});
	}
	
	public void connect()
	{
		Log.d("BBBTapjoy", "connectTapjoy ");
		
		mEvent = null;
		// Any previous event is dropped so a new connection starts with nothing pending; the
		// outcome arrives through connectSuccess or connectFail because this object is passed as
		// the notifier.
		TapjoyConnect.requestTapjoyConnect(BBBAds.getInstance().getContext(), mAppID, mSecretKey, null, this);

	}
	
	// mandatory connect tapjoy
	public static void connectTapjoy()
	{
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable()
		{
			public void run()
			{
				getInstance().connect();
			}
		});
	}
	
	public void completeAction(String actionId)
	{
		if (TapjoyConnect.getTapjoyConnectInstance() != null) {
			TapjoyConnect.getTapjoyConnectInstance().actionComplete(actionId);
		} else {
			Log.e("BBBTapjoy", "ERROR TapjoyConnect not finished loading");
		}
		
	}
	
	// Reward user for a completed offer
	public static void completeTapjoyAction(final String actionId)
	{
		Log.d("BBBTapjoy", "completeTapjoyAction " + actionId);
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable()
		{
			public void run()
			{
				getInstance().completeAction(actionId);
			}
		});
	}

	public void load(String type)
	{
		if (TapjoyConnect.getTapjoyConnectInstance() == null) {
			Log.e("BBBTapjoy", "ERROR TapjoyConnect not finished loading");
			return;
		}
		
		// Asking for a different name discards the current event, so only one event is ever
		// tracked, e.g. loading game_launch while another name is pending starts game_launch
		// instead.
		if (mEvent != null && !mEvent.getName().equals(type)) {
			Log.d("BBBTapjoy", "cancel event " + type);
			mEvent = null;
		}
		if (mEvent == null) {
			Log.d("BBBTapjoy", "load event " + type);
			mEvent = new TJEvent(BBBAds.getInstance().getContext(), type, this);
			// Preloading fetches content without presenting it; contentIsReady reports arrival and
			// a later show presents it through showContent.
			mEvent.enablePreload(true);
			mEvent.send();
		} else {
			Log.d("BBBTapjoy", "currently loading " + mEvent.getName());
		}
	}
	
	public void show(String type)
	{
		if (TapjoyConnect.getTapjoyConnectInstance() == null) {
			Log.e("BBBTapjoy", "ERROR TapjoyConnect not finished loading");
			return;
		}
		
		if (mEvent != null && !mEvent.getName().equals(type)) {
			Log.d("BBBTapjoy", "cancel event " + type);
			mEvent = null;
		}
		if (mEvent == null) {
			Log.d("BBBTapjoy", "load event " + type);
			mEvent = new TJEvent(BBBAds.getInstance().getContext(), type, this);
			// With nothing loaded, auto-present makes the content appear as soon as it is ready,
			// so one show call both fetches and displays.
			mEvent.enableAutoPresent(true);
			mEvent.send();
		} else if (mEvent.getName().equals(type)) {
			Log.d("BBBTapjoy", "show event " + type);
			mEvent.showContent();
		} else {
			Log.d("BBBTapjoy", "failed to show event " + type);
		}
	}
	
	// Launch a tapjoy campaign
	public static void showTapjoy(final String type)
	{
		Log.d("BBBTapjoy", "showTapjoy " + type);
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable()
		{
			public void run()
			{
				getInstance().show(type);
			}
		});
	}
	
	public void showOffers(String currencyID)
	{
		Log.d("BBBTapjoy", "showOffers " + currencyID);
		if (TapjoyConnect.getTapjoyConnectInstance() != null) {

			// An empty currency id opens the wall through showOffers, any other value opens it for
			// that currency; opening and closing come back through the view callbacks registered
			// in connectSuccess.
			if (currencyID.isEmpty()) {
				TapjoyConnect.getTapjoyConnectInstance().showOffers(this);
			} else {
				TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID(currencyID, false, this);
			}
			
		} else {
			Log.e("BBBTapjoy", "ERROR TapjoyConnect not finished loading");
		}
	}
	
	// Show tapjoy offers wall
	public static void showTapjoyOffers(final String currencyID)
	{
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable()
		{
			public void run()
			{
				getInstance().showOffers(currencyID);
			}
		});
	}
	
	public void updatePoints() {
		if (TapjoyConnect.getTapjoyConnectInstance() != null) {
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
		} else {
			Log.e("BBBTapjoy", "ERROR TapjoyConnect not finished loading");
		}
	}
	
	/**
	 * Unlike the other static wrappers this calls through on the caller's thread; the total comes
	 * back in getUpdatePoints.
	 */
	public static void updateTapjoyPoints() {
		Log.d("BBBTapjoy", "updateTapjoyPoints");
		getInstance().updatePoints();
	}
	
	public void resume()
	{
		if (TapjoyConnect.getTapjoyConnectInstance() != null) {
			// A valid stored user id is reapplied before Tapjoy is told the app resumed.
			if (validUserID(mUserID)) {
				TapjoyConnect.getTapjoyConnectInstance().setUserID(mUserID);
			}
			TapjoyConnect.getTapjoyConnectInstance().appResume();
		}
	}
	
	public static void onResume() {
		// Skipped while BBBAds has no context, since the cast and runOnUiThread need an Activity.
		if (BBBAds.getInstance().getContext() != null) {
			((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable()
			{
				public void run()
				{
					getInstance().resume();
				}
			});
		}
	}
	
	public static void pause()
	{
			if (TapjoyConnect.getTapjoyConnectInstance() != null) {
				TapjoyConnect.getTapjoyConnectInstance().appPause();
			}
	}
	
	public static void onPause() {
		if (BBBAds.getInstance().getContext() != null) {
			((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable()
			{
				public void run()
				{
					getInstance().pause();
				}
			});
		}
	}
	
	/**
	 * Fails the request at once if Tapjoy is not connected or either key is missing. Otherwise it
	 * stores the listener and preloads the game launch event, whose outcome reaches the listener
	 * through contentIsReady, sendEventCompleted or sendEventFail.
	 */
	public void requestInterstitialAd(CustomEventInterstitialListener listenerIn, Activity activityIn, String app, String format, MediationAdRequest mediationAdRequest, Object extra) {
		Log.d("BBBTapjoy", "requestInterstitialAd");
		
		if (TapjoyConnect.getTapjoyConnectInstance() == null) {
			Log.d("BBBTapjoy", "ERROR: getTapjoyConnectInstance() == null");
			if (listenerIn != null) {
				listenerIn.onFailedToReceiveAd();
			}
			return;
		}
		
		if (mAppID == null) {
			Log.e("BBBTapjoy", "ERROR: app id is not set");
			if (listenerIn != null) {
				listenerIn.onFailedToReceiveAd();
			}
			return;
		}
		if (mSecretKey == null) {
			Log.e("BBBTapjoy", "ERROR: secret key is not set");
			if (listenerIn != null) {
				listenerIn.onFailedToReceiveAd();
			}
			return;
		}
		
		Log.d("BBBTapjoy", "Custom fullscreen ad called!!!");
		// Stored before load so callbacks from the event send can find it.
		mInterstitialListener = listenerIn;
		load(BBB_TAPJOY_GAME_LAUNCH);
	}
	
	public void showInterstitial() {
		if (TapjoyConnect.getTapjoyConnectInstance() == null) {
			Log.d("BBBTapjoy", "ERROR: getTapjoyConnectInstance() == null");
			// With no connection nothing can be shown, so a pending game launch request is closed
			// with onDismissScreen.
			if (mEvent != null && mEvent.getName().equals(BBB_TAPJOY_GAME_LAUNCH) && mInterstitialListener != null) {
				mInterstitialListener.onDismissScreen();
			}
			return;
		}
		Log.d("BBBTapjoy", "showInterstitial");
		show(BBB_TAPJOY_GAME_LAUNCH);
	}
	
	public void destroy() {
		Log.d("BBBTapjoy", "destroyed!");
	}

	//----------------------------------- Tapjoy callbacks
	public void connectSuccess() {
		Log.d("BBBTapjoy", "connectSuccess");
		// View callbacks can only be registered once the connection instance exists. A valid user
		// id is applied here; without one the point total is fetched at once.
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(this);
		if (validUserID(mUserID)) {
			TapjoyConnect.getTapjoyConnectInstance().setUserID(mUserID);
		} else {
			updateTapjoyPoints();
		}
	}

	public void connectFail() {
		Log.e("BBBTapjoy", "connectFail");
	}

	/**
	 * The total is passed to BBBAds through queueEvent rather than on the thread Tapjoy calls back
	 * on.
	 */
	public void getUpdatePoints(String currencyName, final int pointTotal) {
		BBBAds.getInstance().queueEvent(new Runnable() {
			public void run() {
				BBBAds.getInstance().sendTapjoyPoints(pointTotal);
			}
		});
	}

	public void getUpdatePointsFailed(String error) {
		Log.e("BBBTapjoy", "getUpdatePointsFailed: " + error);
	}

	public void viewWillOpen(int viewType) {
		Log.d("BBBTapjoy", "viewWillOpen");
	}

	public void viewDidOpen(int viewType) {
		Log.d("BBBTapjoy", "viewDidOpen");
		BBBAds.getInstance().tapjoyDidShow("");
	}

	public void viewWillClose(int viewType) {
		Log.d("BBBTapjoy", "viewWillClose");
	}

	public void viewDidClose(int viewType) {
		Log.d("BBBTapjoy", "viewDidClose");
		BBBAds.getInstance().tapjoyDidDismiss("");
		
		// Without a valid user id, points are fetched again each time a view closes.
		if (!validUserID(mUserID)) {
			updateTapjoyPoints();
		}
	}

	public void getOffersResponse() {
		Log.d("BBBTapjoy", "getOffersResponse");
	}

	public void getOffersResponseFailed(String error) {
		Log.e("BBBTapjoy", "getOffersResponseFailed: " + error);
		BBBAds.getInstance().tapjoyDidFail("");
	}

	//---------------------------------- Tapjoy event callbacks
	public void sendEventCompleted(TJEvent event, boolean success) {
		Log.d("BBBTapjoy", "sendEventCompleted " + success);
		// Only failure is handled here; on success the event waits for contentIsReady. Clearing
		// mEvent lets the next load or show create a new event.
		if (!success) {
			if (event.getName().equals(BBB_TAPJOY_GAME_LAUNCH) && mInterstitialListener != null) {
				mInterstitialListener.onFailedToReceiveAd();
			}
			BBBAds.getInstance().tapjoyDidFail(event.getName());
			mEvent = null;
		}
	}

	public void sendEventFail(TJEvent event, TJError error)
	{
		Log.d("BBBTapjoy", "sendEventFail " + error.code + ": " + error.message);
		if (event.getName().equals(BBB_TAPJOY_GAME_LAUNCH) && mInterstitialListener != null) {
			mInterstitialListener.onFailedToReceiveAd();
		}
		BBBAds.getInstance().tapjoyDidFail(event.getName());
		mEvent = null;
	}

	/**
	 * Fires for preloaded and auto-presented events alike; the listener hears onReceivedAd only
	 * for the game launch event, while BBBAds is told about every event by name.
	 */
	public void contentIsReady(TJEvent event, int status) {
		Log.d("BBBTapjoy", "contentIsReady withStatus: " + status);
		if (event.getName().equals(BBB_TAPJOY_GAME_LAUNCH) && mInterstitialListener != null) {
			mInterstitialListener.onReceivedAd();
		}
		BBBAds.getInstance().tapjoyDidLoad(event.getName());
	}

	public void contentDidShow(TJEvent event)
	{
		Log.d("BBBTapjoy", "contentDidShow");
		if (event.getName().equals(BBB_TAPJOY_GAME_LAUNCH) && mInterstitialListener != null) {
			mInterstitialListener.onPresentScreen();
		}
	}

	public void contentDidDisappear(TJEvent event)
	{
		Log.d("BBBTapjoy", "contentDidDisappear");
		if (event.getName().equals(BBB_TAPJOY_GAME_LAUNCH) && mInterstitialListener != null) {
			mInterstitialListener.onDismissScreen();
		}
		// Cleared after the content closes so the next load or show, for any name, sends a fresh
		// event.
		mEvent = null;
	}

	public void didRequestAction(TJEvent event, TJEventRequest request)
	{
		Log.d("BBBTapjoy", "didRequestAction");
	}
}
