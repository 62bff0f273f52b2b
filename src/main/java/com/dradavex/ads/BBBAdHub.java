/*
 * Keeps initAdHub callable while its argument is ignored.
 */
package com.dradavex.ads;

/**
 * AdHub is switched off in this build: every method is empty.
 */
public class BBBAdHub {
	
    public static void initAdHub(String invId){}
}
