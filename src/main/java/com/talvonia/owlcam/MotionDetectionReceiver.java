/*
 * Ties an activity's lifetime to a broadcast and reports session state through a DeviceRegistrar.
 * The constructor registers the receiver for stopAction and posts a running status. onReceive
 * finishes the activity when that action arrives. stopListening unregisters the receiver and posts
 * a not-running status. Both posts share one Waiter, which is passed to the sender and then
 * awaited with 5000L; any exception during a post is only logged.
 */
package com.talvonia.owlcam;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.lorlevex.AuthPrefs;
import com.lorlevex.Logger;
import com.lorlevex.command.Waiter;
import com.lorlevex.message.StatusMessage;
import com.lorlevex.network.DeviceRegistrar;

public class MotionDetectionReceiver extends BroadcastReceiver 
{
	public static String stopAction = "com.talvonia.owlcam.stop_motion_detection_activity";
	
	private static final String TAG =  MotionDetectionReceiver.class.getSimpleName();

	private Waiter waiter;
	private DeviceRegistrar messageSender;
	private Activity activity;
		
    public MotionDetectionReceiver(Activity activity) 
    {
    	this.activity = activity;
    	
    	// Registering here means stopListening must be called once to undo it; Android's
    	// unregisterReceiver throws IllegalArgumentException for a receiver that is not
    	// registered.
    	this.activity.registerReceiver(this, new IntentFilter(stopAction));
    	
		waiter = new Waiter();
		
		messageSender = new DeviceRegistrar(AuthPrefs.getAuthToken(), waiter);
		
		// The recording flag is read from Settings at construction time, not kept in this object.
		postSessionInfo(true, Settings.isRecording());
	}    
    
	private void postSessionInfo(boolean isRunning, boolean isRecording) 
	{
		try
		{
			StatusMessage statusMessage = new StatusMessage(isRunning, isRecording);
			
			Logger.log("Posting Motion Detection Session Info Message, isRunning:"+isRunning);			
			
			messageSender.sendMessage(statusMessage);
			
			waiter.await(5000L);
			
		}
		catch(Exception ex)
		{
			Logger.logError("Failed to send session info message", ex);
		}
	}
	
	void stopListening()
	{
		// Unregistering comes first, so a stop broadcast sent while the not-running status is
		// posting is no longer handled.
		this.activity.unregisterReceiver(this);
		
    	// Set the session status back to not running
		postSessionInfo(false, Settings.isRecording());
	}
	
	
    @Override
    public void onReceive(Context context, Intent intent) 
    {
        try
        {
       	 	// A null action throws NullPointerException here, which the catch below logs; the
       	 	// match ignores case.
       	 	if(intent.getAction().equalsIgnoreCase(stopAction))
       	 	{
           		if (activity != null) 
	           	{
	               	Log.i(TAG, "onReceive: Stopping OwlCamMotionDetectionActivity");
	               	
	               	activity.finish();
	           	}
       	 	}
       	 	else
       	 	{
       	 		Log.i(TAG, "onReceive: Unknown action = '"+intent.getAction()+"'");
       	 	}
            
        }
        catch(Exception ex)
        {
        	Log.e(TAG, "onReceive: Failed = '"+ex.getMessage()+"'");
        }
    }
    
    
}
