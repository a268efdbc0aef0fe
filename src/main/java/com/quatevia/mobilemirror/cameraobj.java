/*
 * Holds one shared Camera in a static field, with a static getter and setter.
 */
package com.quatevia.mobilemirror;

import android.hardware.Camera;

public class cameraobj {
	static Camera cam;
	static public Camera getCam() {
		return cam;
	}

	static public void setCam(Camera cam) {
		cameraobj.cam = cam;
	}

}
