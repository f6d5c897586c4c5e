/*
 * Declares the contract for a camera session: running and enabled queries, lifecycle calls that
 * take a Context, and a configure step.
 */
package com.lorlevex;

import android.content.Context;

public interface CameraSessionControl {
	public boolean isRunning();
	public boolean isEnabled();
	public void start(Context appInst);
	public void stop(Context appInst);
	public void pause(Context appInst);
	public void resume(Context appInst);
	public void configure(boolean enabled, boolean pending);
}
