/*
 * Shows the basic settings screen from the basic_settings preference XML and ties preference
 * changes to a Drive connection. A SettingsChangeListener registered in onCreate calls
 * driveClient.connect when the motion-detector preference is turned on. This activity receives the
 * connection callbacks, logs them, and forwards each one to a DriveConnectionHandler built with
 * request code 2. When that request code comes back through onActivityResult, the connection is
 * tried again.
 */
package com.talvonia.owlcam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.talvonia.owlcam.drive.ConnectionCallbacks;
import com.talvonia.owlcam.drive.DriveClient;
import com.talvonia.owlcam.drive.DriveConnectionHandler;

public class BasicSettingsActivity extends PreferenceActivity implements ConnectionCallbacks {
	
	public static final String logTag = BasicSettingsActivity.class.getSimpleName();

    private SharedPreferences.OnSharedPreferenceChangeListener prefListener;
    
    /**
     * Package-visible so SettingsChangeListener can start a connection through it.
     */
    DriveClient driveClient;
    
    private ConnectionCallbacks driveCallbacks ;

	@Override
	public void onConnected() {
		Log.i(logTag, "Connected");
		
		driveCallbacks.onConnected();
		
		// Disconnects right after the handler has been told of success, so each connect made from
		// here ends once it succeeds.
		driveClient.disconnect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.i(logTag, "Connection Failed");
		driveCallbacks.onConnectionFailed(result);
	}

	@Override
	public void onConnectionSuspended() {
		Log.i(logTag, "Connection Suspended");
		driveCallbacks.onConnectionSuspended();
	}
	

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Matches the request code given to DriveConnectionHandler in onCreate. The result
            // code and data are ignored, and connect is called again.
            case 2:
                Log.i(logTag, "Activity Result:REQUEST_CODE_RESOLVE");
                driveClient.connect(this);
                break;
        }
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        driveClient = new DriveClient(this);
        driveCallbacks = new DriveConnectionHandler(this, 2);
		
        SharedPreferences sharedPreferences  = PreferenceManager.getDefaultSharedPreferences(this);
        prefListener = new SettingsChangeListener(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefListener);
        
        addPreferencesFromResource(R.xml.basic_settings);
	}

}
