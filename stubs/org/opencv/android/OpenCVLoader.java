// Stand-in for OpenCV's Android loader: loads Debian's OpenCV JNI library (libopencv_java460).
package org.opencv.android;

public class OpenCVLoader {

	public static boolean initDebug() {
		try {
			System.loadLibrary("opencv_java460");
			return true;
		} catch (UnsatisfiedLinkError e) {
			return false;
		}
	}
}
