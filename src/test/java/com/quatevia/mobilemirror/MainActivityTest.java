/*
 * Robolectric tests of the mirror's camera handling. Before each test a back camera with id 0 and
 * a front camera with id 1 are registered. openMirror grants the permission, sets the activity up
 * and reports the surface created by hand. The tests then check which id was opened last, that it
 * previews onto the activity's holder, and how swapping, pausing and a missing permission affect
 * the camera kept in cameraobj.
 */
package com.quatevia.mobilemirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * MainActivity scans ids from 0 upwards, so with these two cameras a front request resolves to
     * id 1 and a back request to id 0.
     */
    private static final int BACK = 0;
    private static final int FRONT = 1;

    @Before
    public void registerCameras() {
        addCamera(BACK, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(FRONT, Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** Opens the mirror with the camera permission granted, then lets the system create its surface. */
    private static ActivityController<MainActivity> openMirror() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // setup runs through onResume, which opens the front camera but cannot preview yet,
        // because no surface has been reported created.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SurfaceView preview = preview(controller.get());
        // The fake holder keeps the callback added in onCreate, so calling surfaceCreated on it
        // sets surfaceReady and starts the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(preview.getHolder());
        return controller;
    }

    private static SurfaceView preview(MainActivity activity) {
        return (SurfaceView) ((ViewGroup) activity.findViewById(R.id.mllFirst)).getChildAt(0);
    }

    private static void assertPreviewing(int cameraId, MainActivity activity) {
        assertEquals(cameraId, ShadowCamera.getLastOpenedCameraId());
        ShadowCamera camera = shadowOf(cameraobj.getCam());
        assertTrue(camera.isPreviewing());
        assertSame(preview(activity).getHolder(), camera.getPreviewDisplay());
    }

    @Test
    public void mirrorPreviewsTheFrontCamera() {
        assertPreviewing(FRONT, openMirror().get());
    }

    @Test
    public void swapTogglesBetweenBackAndFrontCameras() {
        MainActivity activity = openMirror().get();
        Camera front = cameraobj.getCam();
        // The surface stays created, so a click releases camera 1, picks the first back-facing id,
        // 0, and previews it at once; the second click returns to 1.
        activity.findViewById(R.id.btnChangeCam).performClick();
        assertTrue(shadowOf(front).isReleased());
        assertPreviewing(BACK, activity);
        Camera back = cameraobj.getCam();
        activity.findViewById(R.id.btnChangeCam).performClick();
        assertTrue(shadowOf(back).isReleased());
        assertPreviewing(FRONT, activity);
    }

    @Test
    public void leavingTheMirrorReleasesTheCamera() {
        ActivityController<MainActivity> controller = openMirror();
        Camera front = cameraobj.getCam();
        controller.pause();
        assertTrue(shadowOf(front).isReleased());
        assertNull(cameraobj.getCam());
    }

    @Test
    public void withoutPermissionNoCameraOpensAndItIsAsked() {
        // cameraobj is reached without an activity instance, so it is cleared first so that no
        // earlier camera can decide the null checks below.
        cameraobj.setCam(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(cameraobj.getCam());
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The click still releases and toggles, but openCamera returns before opening anything
        // while the permission is missing.
        activity.findViewById(R.id.btnChangeCam).performClick();
        assertNull(cameraobj.getCam());
    }
}
