package com.talvonia.owlcam.drive;

import com.google.android.gms.common.ConnectionResult;

/**
 * Interface with callbacks that can take action on Google API Client connection events.
 */
public interface ConnectionCallbacks {
    /**
     * Called when client connects to Google Drive.
     */
    void onConnected();

    /**
     * Called when connection attempt fails.
     * @param cr the result of the connection attempt.
     */
    void onConnectionFailed(ConnectionResult cr);

    /**
     * Called when connection is suspended.
     */
    void onConnectionSuspended();
}
