/*
 * Writes info-level logs under one tag, and only when isDebug is true. The activity sets isDebug
 * to false at startup.
 */
package com.util.tools;

import android.util.Log;

public class CLog
{
	public final static String TAG = "CatchFish";
	public static boolean isDebug = false;
	
	public static void i(String msg)
	{
		if(isDebug)
		{
			try
	    	{
	    		Log.i(TAG, msg);
	    	}
	    	catch (Exception e)
	    	{
	    		Log.i(TAG,"");
	    	}    	
		}
	}
}
