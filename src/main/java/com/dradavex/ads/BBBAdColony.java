/*
 * Offers a lazily created singleton and a set of ad calls that all do nothing. isAdColonyLoaded
 * always answers false.
 */
package com.dradavex.ads;

public class BBBAdColony {
	
	//////////////////////////////////////////////////
	// Singleton functionality ///////////////////////
	//////////////////////////////////////////////////
	private static BBBAdColony mInstance = null;
    public static BBBAdColony getInstance() {
    	if (mInstance == null) {
        	mInstance = new BBBAdColony();
        }
        return mInstance;
    }
    
    public static void initAdColony(String options, String appID, String zoneId){}
    public static void onPause(){}
    public static void onResume(){}
	/**
	 * Fixed at false, so a caller that checks this before showing never goes on to show an ad.
	 */
	public static boolean isAdColonyLoaded(){return false;}
	public static void loadAdColony(){}
    public void load(){}
	public static void showAdColony(){}
    public void show(){}
	
}
