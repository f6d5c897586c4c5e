/*
 * Reads the app's display label, version code and version name from the PackageManager for the
 * current package and returns them in a holder. load is the only way to get one, since the
 * constructor is private.
 */
package com.lorlevex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppVersionInfo
{
	private String appName;
	private int versionCode;
	private String versionName;

	private AppVersionInfo() {}

	public String getAppName()
	{
		return appName;
	}

	public int getVersionCode()
	{
		return versionCode;
	}

	public String getVersionName()
	{
		return versionName;
	}

	/**
	 * Each call queries the PackageManager again; nothing is cached between calls.
	 */
	public static AppVersionInfo load(Context ctx) 
	{
		final PackageManager pm = ctx.getPackageManager();
		PackageInfo pi = null;
		ApplicationInfo ai = null;
		try
		{
			ai = pm.getApplicationInfo(ctx.getApplicationInfo().packageName,
					0);
			pi = pm.getPackageInfo(ctx.getApplicationInfo().packageName, 0);
		}
		catch (final PackageManager.NameNotFoundException e)
		{
		}

		AppVersionInfo info = new AppVersionInfo();
		info.appName = pm.getApplicationLabel(ai).toString();
		info.versionCode = pi.versionCode;
		info.versionName = pi.versionName;
		return info;
	}
}
