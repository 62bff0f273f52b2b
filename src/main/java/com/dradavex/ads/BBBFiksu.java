/*
 * Keeps init callable while the Application passed in is ignored.
 */
package com.dradavex.ads;

import android.app.Application;

/**
 * Fiksu is switched off in this build: every method is empty.
 */
public class BBBFiksu {
	
    public static void init(Application app){}
}
