/*
 * Lets a thread wait until device registration finishes or a timeout passes. Each outcome callback
 * logs under the DeviceRegistration name, then calls notify while holding this object's monitor,
 * which wakes a thread blocked in waitForRegistration. Only a successful registration saves the
 * current date and the registration ID through AuthPrefs and sets the registered flag.
 */
package com.lorlevex;

import com.lorlevex.network.LogCallback;

import java.util.Date;

class BlockingCallback extends LogCallback {
	private final String registrationId;
	private boolean registered;

	public BlockingCallback(String registrationId) {
		this.registrationId = registrationId;
		this.registered = false;
	}
	
	void waitForRegistration(long timeout) throws InterruptedException {
		synchronized (this) {
			// The flag is checked under the same lock the callbacks use, so a success that arrived
			// before this call skips the wait. A timeout of 0 waits with no limit, as Object.wait
			// defines.
			if (!registered) {
				wait(timeout);
			}
		}
	}
	
	@Override
	public void onError(Throwable t) {
		Logger.logError(DeviceRegistration.class.getSimpleName(), t);
		
		synchronized (this) {
			notify();
		}
	}

	@Override
	public void onSignInFailed() {
		Logger.log(DeviceRegistration.class.getSimpleName() + " : Sign-in failed");
		
		synchronized (this) {
			notify();
		}
	}

	@Override
	public void onRegisterDeviceSucceeded() {
		Logger.log(DeviceRegistration.class.getSimpleName() + " : Registration succeeded");
		
		AuthPrefs.saveRegistration(new Date(), registrationId);
		synchronized (this) {
			registered = true;
			notify();
		}
	}

	@Override
	public void onRegisterDeviceFailed() {
		Logger.log(DeviceRegistration.class.getSimpleName() + " : Registration failed");
		
		synchronized (this) {
			notify();
		}
	}

	@Override
	public void onUnregisterDeviceSucceeded() {
		Logger.log(DeviceRegistration.class.getSimpleName() + " : Unregister succeeded");
		
		synchronized (this) {
			notify();
		}
	}
	
	@Override
	public void onUnregisterDeviceFailed() {
		Logger.log(DeviceRegistration.class.getSimpleName() + " : Unregister failed");
		
		synchronized (this) {
			notify();
		}
	}
}
