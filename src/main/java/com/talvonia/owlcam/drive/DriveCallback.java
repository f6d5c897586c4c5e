/*
 * Delivers an asynchronous Drive result, or an error description, to its caller.
 */
package com.talvonia.owlcam.drive;

public interface DriveCallback<DriveType> {
    public void onSuccess(DriveType result);
    public void onError(String description);
}
