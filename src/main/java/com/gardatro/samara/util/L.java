/*
 * Debug logging shorthands that all write to Log.d under the tag applog, joining an optional
 * prefix and the message as prefix :: message.
 */
package com.gardatro.samara.util;

import android.util.Log;

public class L {

	public static final String TAG = "applog";
	
	public static void d(String msg){
		
		Log.d(TAG, msg);
	}
	public static void d(int msg){
		
		Log.d(TAG, String.valueOf(msg));
		
	}
	
	public static void d(Object obj ,String msg){
		
		// The prefix is obj's simple class name, so passing this tags the line with the caller's
		// class; a null obj throws NullPointerException.
		Log.d(TAG,obj.getClass().getSimpleName()+" :: "+msg);
	}
	public static void d(Object obj ,int msg){
		
		Log.d(TAG,obj.getClass().getSimpleName()+" :: "+msg);
	}

	public static void d(String mothod, String msg) {
		

		Log.d(TAG,mothod+" :: "+msg);
	}

	public static void d(String method, int msg) {
		
		Log.d(TAG, method+" :: "+String.valueOf(msg));
		
	}

	public static void d(String method, Object msg) {
		
		Log.d(TAG, method+" :: "+msg);
	
	}

	public static void d(int method, String msg) {

		Log.d(TAG, method+" :: "+msg);
	}

	public static void d(int method, int msg) {
		
		Log.d(TAG, method+" :: "+msg);
	}
}
