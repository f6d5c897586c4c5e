// Stand-in for the video call library's connection settings screen: a plain screen with no settings.
package org.appspot.apprtc;

import android.app.Activity;

public class SettingsActivity extends Activity {
}
