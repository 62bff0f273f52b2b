package com.dradavex.ads;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.URLEncoder;

public class BBBNewsFlash_Helpers {
	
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
}
