/*
 * Keeps initAmazonAds callable while its app key is ignored.
 */
package com.dradavex.ads;

/**
 * Amazon ads are switched off in this build: every method is empty.
 */
public class BBBAmazonAds {
	
    public static void initAmazonAds(String appKey){}
}
