package com.quatevia.mobilemirror;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

/***
 * Mirror Activity: live preview of the front camera, with a swap to the back camera
 *
 */
public class MainActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback {

    /**
     * The mirror starts on the front camera, and each tap on the swap button flips this between
     * front and back.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private SurfaceHolder holder;
    /**
     * The camera and the surface can become ready in either order, so startPreview runs from both
     * openCamera and surfaceCreated and does nothing until both are there.
     */
    private boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //setting font
        Utility.setHeaderFont(this, R.id.tvHeaderTitle);

        // The preview surface fills the container
        SurfaceView preview = new SurfaceView(this);
        holder = preview.getHolder();
        holder.addCallback(this);
        ((ViewGroup) findViewById(R.id.mllFirst)).addView(preview);

        findViewById(R.id.btnChangeCam).setOnClickListener(this);

        // Once granted, the camera opens in onResume, which follows the permission dialog
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause always releases the camera, so every resume has to open it again. This is also
        // where the camera first opens after the permission dialog.
        openCamera();
    }

    @Override
    protected void onPause() {
        // Release the camera so other apps can have it
        releaseCamera();
        // The camera is released before the superclass pause runs.
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Swap between the front and the back camera on the same surface
        releaseCamera();
        facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera();
    }

    /*** Opens the first camera that faces the current way and previews it, once the permission is granted ***/
    private void openCamera() {
        // Without the permission this returns with no camera, so a swap before the permission is
        // granted also opens nothing.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first camera with the wanted facing is opened. If none matches, nothing opens
        // and no preview starts.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                // The camera is stored before startPreview because startPreview reads it back
                // through getCam.
                cameraobj.setCam(Camera.open(i));
                startPreview();
                return;
            }
        }
    }

    private void startPreview() {
        Camera cam = cameraobj.getCam();
        if (cam == null || !surfaceReady)
            return;
        try {
            cam.setPreviewDisplay(holder);
            cam.startPreview();
        } catch (IOException e) {
            // A failed preview is only logged. The camera stays open until the next release.
            Log.e("MainActivity", "Camera preview failed", e);
        }
    }

    private void releaseCamera() {
        Camera cam = cameraobj.getCam();
        if (cam != null) {
            cam.stopPreview();
            cam.release();
            // Clearing the camera stops a later release from releasing it twice and stops
            // startPreview from using a released camera.
            cameraobj.setCam(null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
    }
}
