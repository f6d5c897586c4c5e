package com.lorlevex;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's application. It holds the context that the static helpers read, and opens the
 * trace file that Logger writes to.
 */
public class GlobalApplication extends Application {
	private static Context context;

	public static Context getAppContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		try {
			TraceLogFile.init(this);
		}
		catch (Exception e) {
			Logger.logError(GlobalApplication.class.getSimpleName(), e);
		}
	}
}
