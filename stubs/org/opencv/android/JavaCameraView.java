// Stand-in for OpenCV's Android camera view: the frames come from the folder CameraBridgeViewBase reads.
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;

public class JavaCameraView extends CameraBridgeViewBase {

	public JavaCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
