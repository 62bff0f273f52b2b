/*
 * Gives callers one shared BBBNativeX and static init and destroy entry points, all doing nothing,
 * so callers can call them without checking anything first.
 */
package com.dradavex.ads;

/**
 * NativeX is switched off in this build: every method is empty.
 */
public class BBBNativeX {
	
	//////////////////////////////////////////////////
	// Singleton functionality ///////////////////////
	//////////////////////////////////////////////////
	private static BBBNativeX mInstance = null;
    /**
     * The instance is made on the first call, and the same one is returned after that.
     */
    public static BBBNativeX getInstance() {
    	if (mInstance == null) {
        	mInstance = new BBBNativeX();
        }
        return mInstance;
    }
    
    public static void initNativeX(String packageName, String appName, int appId){}
    public static void destroyNativeX(){}
    public void createSession(){}
}
