/*
 * Writes each message to logcat under one tag, and also appends it to the trace log file once one
 * has been set up.
 */
package com.lorlevex;

import android.util.Log;

public class Logger {
	
	public static void log(String message) {
		Log.v("notifier", message);
		writeToTraceLog(message);
	}
	
	public static void logError(String message, Throwable e) {
		Log.e("notifier", message, e);
		writeToTraceLog(message + "\n" + e.getMessage());
	}
	
	public static String abbreviate(String message) {
		// For example, "abcdefgh" gives "abc...fgh", "abcd" gives "a...", and "" gives "".
		if(message.length()==0) {
			return "";
		}
		else if(message.length() < 6) {
			return message.substring(0, 1) + "...";
		}
		else {
			return message.substring(0, 3) + "..." + message.substring(message.length()-3);
		}
	}
	
	private static void writeToTraceLog(String message){
		try
		{
			TraceLogFile traceLog=TraceLogFile.getInstance();
			// getInstance returns null until TraceLogFile.init runs, so until then messages reach
			// only logcat.
			if (traceLog!=null)
			{
				traceLog.writeLog(message+"\n");
			}
		}
		catch (Exception e)
		{
			Log.e("Trace","writeToTraceLog",e);
		}
	}
}
