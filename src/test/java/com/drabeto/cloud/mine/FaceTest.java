/*
 * Drives the face entry and face clock-in screens under Robolectric against the test server that
 * AppTest holds. Setup registers a front-facing shadow camera, grants the camera, phone-state and
 * location permissions, adds a user and logs in. Each test builds a screen from the same bridge
 * intent, finds the CameraPreview inside the circle layout, feeds it one synthetic frame and
 * clicks the capture button. The entry test checks that the upload reaches the server's faceEntry
 * records. The clock-in tests either seed a stored face or leave it out, and check which result
 * screen the activity starts.
 */
package com.drabeto.cloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.face.CameraPreview;
import com.drabeto.cloud.mvp.ui.face.FaceEntryActivity;
import com.drabeto.cloud.mvp.ui.face.FacePunchClockActivity;
import com.drabeto.cloud.mvp.ui.face.FacePunchClockFailActivity;
import com.drabeto.cloud.mvp.ui.face.FacePunchClockSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;



/** Face entry and face clock-in as the web page's bridge calls open them (extra "json"). */
public class FaceTest extends AppTest {
    private static final String PHONE = "13700000071";

    @Before
    public void frontCameraAndLogin() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers the front camera as camera 0 with the Robolectric camera shadow, so the face
        // screens have a front-facing camera to open.
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        JsonObject user = new JsonObject();
        user.addProperty("phone", PHONE);
        user.addProperty("realName", "王五");
        server.addUser(user);
        loginAs(PHONE);
    }

    /**
     * Builds the intent that a bridge call sends: all fields travel as one JSON string under the
     * extra "json". The username matches the realName added in setup and is read back from tvName.
     * The address is what the success page must show.
     */
    private static Intent bridge(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("json", "{\"username\":\"王五\",\"groupName\":\"一组\",\"groupId\":\"7\",\"faceType\":\"2\","
                + "\"titleName\":\"考勤打卡\",\"address\":\"北京市朝阳区\",\"statisticsPage\":\"/stat\"}");
        return intent;
    }

    /** The camera's preview as the circle layout shows it (it polls for it every 50 ms). */
    private static CameraPreview preview(android.app.Activity activity) {
        // A one-element array lets the lambda keep the view it found, because a lambda can capture
        // only effectively final locals. Assigning inside the condition lets one await call both
        // find the view and keep it.
        CameraPreview[] found = new CameraPreview[1];
        await(() -> (found[0] = find(activity.findViewById(R.id.circleCameraLayout))) != null);
        return found[0];
    }

    /**
     * Depth-first search. It returns the view itself if it is a CameraPreview, otherwise the first
     * match among its children in child order, or null when there is none. A null view also gives
     * null, because instanceof is false for null.
     */
    private static CameraPreview find(View view) {
        if (view instanceof CameraPreview) return (CameraPreview) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CameraPreview p = find(((ViewGroup) view).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    /** One preview frame (640x480, the camera's preview size) as the camera delivers it. */
    private static void frame(CameraPreview preview) {
        // NV21 holds a full-size luma plane plus a half-size interleaved chroma plane, so 640 *
        // 480 * 3 / 2 = 460800 bytes.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // Setting every byte to 0x80 gives a flat grey frame with neutral colour.
        java.util.Arrays.fill(nv21, (byte) 0x80);
        // The preview callback is called directly with a null camera, because no real camera
        // delivers frames under Robolectric.
        preview.onPreviewFrame(nv21, null);
    }

    @Test
    public void faceEntryTakesThePhotoUploadsItAndCloses() {
        // setup() runs create, start and resume, so the bridge JSON has already been read by the
        // time tvName is checked.
        FaceEntryActivity activity = Robolectric.buildActivity(FaceEntryActivity.class, bridge(FaceEntryActivity.class)).setup().get();
        assertEquals("王五", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // The frame is delivered before the capture click, so the photo is taken from it.
        frame(preview(activity));
        activity.findViewById(R.id.tvLr).performClick();
        assertEquals("拍照成功", lastToast());
        later();
        activity.findViewById(R.id.tvWc).performClick();
        // The toast and the server record are checked only after the activity is finishing.
        await(activity::isFinishing);

        assertEquals("录入成功,请等待审核!", lastToast());
        // get(0) is this upload, because setup adds no faceEntry records. Its photo URL must lie
        // under the server's /files/ path.
        JsonObject entry = server.records("app/tpl/check/faceEntry").get(0);
        assertTrue(entry.get("photoUrl").getAsString().contains("/files/"));
    }

    @Test
    public void faceClockInShowsTheSuccessPageWithTimeAndAddress() {
        // Seeds a stored face for the logged-in user, keyed by the userId the server gave that
        // user, so the clock-in finds an entered face.
        JsonObject face = new JsonObject();
        face.add("userId", server.user(PHONE).get("userId"));
        face.addProperty("photoUrl", "http://127.0.0.1/files/face.jpg");
        server.put("app/tpl/check/faceEntry", face);
        FacePunchClockActivity activity = Robolectric.buildActivity(FacePunchClockActivity.class, bridge(FacePunchClockActivity.class)).setup().get();
        frame(preview(activity));
        activity.findViewById(R.id.tvPz).performClick();
        // The started intent is read only after the activity is finishing.
        await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacePunchClockSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success page is built from the intent the clock-in started, so it shows only what
        // that intent carried.
        FacePunchClockSuccessActivity success = Robolectric.buildActivity(FacePunchClockSuccessActivity.class, next).setup().get();
        String shown = texts(success.getWindow().getDecorView());
        // The text "打卡时间：20" matches a clock-in time whose year starts with 20. The address comes
        // from the bridge JSON and the name from the bridge JSON or the user.
        assertTrue(shown, shown.contains("打卡时间：20") && shown.contains("北京市朝阳区") && shown.contains("王五"));
    }

    @Test
    public void faceClockInWithoutAnEnteredFaceShowsTheFailurePage() {
        // Switches to a second phone number for which no face record was put on the server.
        loginAs("13700000072");
        FacePunchClockActivity activity = Robolectric.buildActivity(FacePunchClockActivity.class, bridge(FacePunchClockActivity.class)).setup().get();
        frame(preview(activity));
        activity.findViewById(R.id.tvPz).performClick();
        Intent[] next = new Intent[1];
        // Here the test does not wait for the activity to finish; it polls for the started intent
        // and keeps it through a one-element array, as preview does.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(FacePunchClockFailActivity.class.getName(), next[0].getComponent().getClassName());
        FacePunchClockFailActivity fail = Robolectric.buildActivity(FacePunchClockFailActivity.class, next[0]).setup().get();
        assertTrue(texts(fail.getWindow().getDecorView()).contains("未录入人脸，请先录入人脸"));
    }
}
