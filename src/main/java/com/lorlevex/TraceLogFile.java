/*
 * Appends text to trace.log in the app's private files directory through one shared instance. init
 * creates that instance and getInstance returns it, or null before init. writeLog checks the file
 * size before each write, and when it is over 100 KB, clearLog deletes the file and reopens it.
 */
package com.lorlevex;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TraceLogFile {
	private ContextWrapper context;
	private File logFile;
	private FileOutputStream logStream;
	private static TraceLogFile instance=null;
	private static final String TAG = TraceLogFile.class.getSimpleName();

	public TraceLogFile(ContextWrapper pContext) throws FileNotFoundException {
		super();
		this.context = pContext;
		createLogFile();
	}
	
	public static synchronized TraceLogFile getInstance(){ return instance;}
	public static synchronized void init(ContextWrapper pContext) throws FileNotFoundException {
		instance = new TraceLogFile(pContext);
    }

	private void createLogFile() throws FileNotFoundException {
		try {
			// Closing any previous stream first lets clearLog reopen the file without leaving the
			// old stream open.
			if(logStream != null) logStream.close();
		} catch(Exception e) {
			Log.e(TAG, "createLogFile", e);
		}
		logStream = null;
		try {
			// MODE_APPEND keeps earlier contents across restarts, and the File is kept only for
			// the size check.
			logStream = context.openFileOutput("trace.log", Context.MODE_APPEND);
			logFile = context.getFileStreamPath("trace.log");
		} catch(IOException e) {
			Log.e(TAG, "createLogFile", e);
			throw e;
		}
	}
	
	private void purgeLogIfRequired() {
		final int LogFileMaxSizeInKB = 100;
		if (logFile!=null){
			// 100 * 1024 = 102,400 bytes. The check runs before each write, so the file can exceed
			// the limit by one message.
			long logFileSizeLimitInBytes=LogFileMaxSizeInKB * 1024;
			long currentLogFileSize=logFile.length();
			if (currentLogFileSize > logFileSizeLimitInBytes ){			
				Log.i(TAG, "Purging SIP logs. Current content size:"+currentLogFileSize+" contents exceeded max size limit(bytes):"+logFileSizeLimitInBytes);
				clearLog();
			}
		}
	}


	public void writeLog(String pData) {
		// Locking on the instance keeps a purge and a write from different threads from
		// interleaving.
		synchronized (this) {
			try {
				purgeLogIfRequired();
				if(logStream != null) {
					logStream.write(pData.getBytes());
				}
			} catch (IOException e) {
				Log.e(TAG, "writeLog", e);
			}
		}
	}

	public final void clearLog() {
		try {
			logFile.delete();
			createLogFile();
		} catch (IOException e) {
			Log.e(TAG, "clearLog", e);
		}
	}
}
