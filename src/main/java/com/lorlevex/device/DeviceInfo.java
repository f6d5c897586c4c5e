package com.lorlevex.device;

import android.os.Build;

import com.lorlevex.AppVersionInfo;
import com.lorlevex.GlobalApplication;

/**
 * The app's own version and the device's, as the strings sent with every backend request.
 */
public class DeviceInfo
{
	public static String getVersionCode()
	{
		return Integer.toString(AppVersionInfo.load(GlobalApplication.getAppContext()).getVersionCode());
	}
	
	public static String getVersionName()
	{
		return AppVersionInfo.load(GlobalApplication.getAppContext()).getVersionName();
	}
	
	public static String getSdkVersion()
	{
		return Integer.toString(Build.VERSION.SDK_INT);
	}
	
	public static String getDeviceModel()
	{
		return Build.MODEL;
	}
}
