/*
 * Holds the ad configuration as compile-time constants, one nested class per ad network, each with
 * an enabled flag and the identifiers or keys that network uses. Because every field is a static
 * final primitive or String set from a literal, code that reads them gets the values inlined when
 * it is compiled, so changing a value means recompiling the code that reads it.
 */
package com.dradavex.ads;

/**
 * The nested classes are inner (non-static) classes, which before Java 16 may declare static
 * fields only if they are compile-time constants, so keep every field here a literal constant.
 */
public class AdsData {

	public class W3i {
		public static final boolean enabled = false;
		public static final int appID = -1;
		public static final String appName = "EMPTY";
		public static final String packageName = "EMPTY";
	}
	public class ChartBoost {
		public static final boolean enabled = true;
		public static final String appID = "YOUR_CHARTBOOST_APP_ID";
		public static final String secretKey = "YOUR_CHARTBOOST_SECRET_KEY";
	}
	public class Inneractive {
		public static final boolean enabled = false;
		public static final String key = "EMPTY";
	}
	public class Appia {
		public static final boolean enabled = false;
	}
	public class GreyStripe {
		public static final boolean enabled = false;
		public static final String key = "EMPTY";
	}
	/**
	 * The banner and fullscreen flags switch the two ad formats separately. If either key is
	 * passed to BBBAdMob's init methods, it needs at least five characters, because those methods
	 * log its first five.
	 */
	public class AdMob {
		public static final boolean enabled = true;
		public static final boolean banner = false;
		public static final boolean fullscreen = true;
		public static final String bannerKey = "EMPTY";
		public static final String fullscreenKey = "YOUR_ADMOB_FULLSCREEN_KEY";
	}
	public class AppFlood {
		public static final boolean enabled = false;
		public static final String appID = "EMPTY";
		public static final String secretKey = "EMPTY";
	}
	public class Playhaven {
		public static final boolean enabled = false;
		public static final String appID = "EMPTY";
		public static final String secretKey = "EMPTY";
	}
	public class TrialPay {
		public static final boolean enabled = false;
		public static final String url = "EMPTY";
	}
	public class MAT {
		public static final boolean enabled = false;
		public static final String key = "EMPTY";
		public static final String advertiserId = "EMPTY";
	}
	public class AppDriver {
		public static final boolean enabled = false;
		public static final int mediaId = -1;
		public static final int siteId = -1;
		public static final String siteKey = "EMPTY";
	}
	public class Tapjoy {
		public static final boolean enabled = true;
		public static final String appID = "YOUR_TAPJOY_APP_ID";
		public static final String secretKey = "YOUR_TAPJOY_SECRET_KEY";
		public static final String currencyID = "YOUR_TAPJOY_CURRENCY_ID";
	}
}
