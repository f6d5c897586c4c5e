// Stand-in for the video call library's call screen: no video; it shows the room it was given and
// ends on the stop broadcast.
package org.appspot.apprtc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

public class CallActivity extends Activity {
	private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView roomView = new TextView(this);
		roomView.setText("Room " + getIntent().getStringExtra("org.appspot.apprtc.ROOMID"));
		setContentView(roomView);
		registerReceiver(stopReceiver, new IntentFilter("org.appspot.apprtc.stop_call_activity"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(stopReceiver);
		super.onDestroy();
	}
}
