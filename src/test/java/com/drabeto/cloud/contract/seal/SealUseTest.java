/*
 * Runs the Bluetooth seal flow through the seal SDK's screen, with Robolectric shadows standing in
 * for the seal and the camera. Each test starts from the H5 page asking the JS bridge for the
 * seal. pageAsksForSeal() does this and then takes the seal screen's intent from that page's
 * started-for-result queue. Four cases are covered: a full stamp with photo upload and page
 * reload, a refused authorisation, a search closed during a slow connection, and a two-line seal
 * name. The SDK singletons are cleared before each test, and the seal screen is destroyed after
 * each one so state does not carry over. Seal messages are injected through the GATT callback, and
 * the screen's replies are read from the shadow's written bytes.
 */
package com.drabeto.cloud.contract.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.lorsalia.sdk.R;
import com.lorsalia.sdk.ui.LorsaLiaActivity;
import com.lorsalia.sdk.ui.QYSH5Seal_JSFunction;
import com.lorsalia.sdk.util.LorsaLiaConnecter;
import com.lorsalia.sdk.util.camera.QYSCameraInterface;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/**
 * The Bluetooth seal and the phone's camera are devices: Robolectric's Bluetooth shadows and the camera
 * shadow below play them (the seal answers in the commands LorsaLiaConnecter reads).
 */
@Config(shadows = SealUseTest.CameraThatTakesPictures.class)
public class SealUseTest extends AppTest {
    /**
     * The seal's MAC address. Server records give the same address without colons in
     * seal.bluetooth, while the page args pass it in this form as deviceNo.
     */
    static final String SEAL = "AA:BB:CC:DD:EE:FF";

    /** The camera hands a JPEG to the picture callback, as the hardware does after the shutter. */
    @Implements(Camera.class)
    public static class CameraThatTakesPictures extends ShadowCamera {
        /**
         * Only the jpeg callback is called, at once and on the calling thread, with a 40×30 bitmap
         * compressed at quality 80; the camera argument is null. The shutter, raw and postview
         * callbacks are never invoked.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /**
     * JUnit makes a new test instance per test, so this starts null and is set only once a test
     * builds the seal screen.
     */
    private ActivityController<LorsaLiaActivity> sealScreen;

    /** The SDK keeps its Bluetooth link and camera in singletons bound to the first screen's context. */
    @Before
    public void forgetSealSingletons() throws Exception {
        // Each static is set to null by reflection so the next seal screen creates new ones;
        // otherwise a test would reuse a link and camera tied to an earlier, destroyed screen.
        setStatic(LorsaLiaConnecter.class, "instance");
        setStatic(LorsaLiaConnecter.class, "mContext");
        setStatic(QYSCameraInterface.class, "mQYSCameraInterface");
    }

    @After
    public void closeSealScreen() {
        // Skips screens that are already destroyed, since destroying one twice through the
        // controller would fail.
        if (sealScreen != null && !sealScreen.get().isDestroyed()) sealScreen.destroy();
    }

    /** The page asks for the seal; the seal screen connects, the seal stamps, the photo is uploaded, 完成 returns to the page. */
    @Test
    public void sealStampsAndThePageReloads() throws Exception {
        // leftCount 3 and photo true let one stamp go through with a photo; the later asserts
        // expect leftCount to drop from 3 to 2.
        server.put("seal/apply/auth", JsonParser.parseString("{\"businessId\":\"b1\",\"sealId\":\"s1\",\"auth\":{\"id\":\"a1\","
                + "\"count\":3,\"leftCount\":3,\"photo\":true},\"seal\":{\"name\":\"合同专用章\",\"bluetooth\":\"AABBCCDDEEFF\"}}").getAsJsonObject());
        BluetoothDevice seal = sealInRange();

        VertexCloundWebActivity page = pageAsksForSeal("f2", "\"userId\":\"u1\",\"sealId\":\"s1\",\"businessId\":\"b1\",\"deviceNo\":\"" + SEAL + "\",\"account\":\"13700000052\"");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        sealScreen = Robolectric.buildActivity(LorsaLiaActivity.class, started.intent).setup();
        LorsaLiaActivity screen = sealScreen.get();
        TextView name = screen.findViewById(R.id.tv_seal_name);
        // The seal name comes from the auth lookup, so seeing it shows the screen has loaded the
        // authorisation before connecting.
        await(() -> "合同专用章".equals(name.getText().toString()));

        startConnecting(screen);

        List<BluetoothGatt> links = shadowOf(seal).getBluetoothGatts();
        // The screen may open more than one GATT link to the seal, so the most recent one is the
        // one to drive.
        BluetoothGatt gatt = links.get(links.size() - 1);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(port);
        // The service and its write-and-notify characteristic use the UUIDs the SDK looks for.
        // They are registered before the connection is reported so that discovery finds them.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(SEAL);
        idle();
        // Right after connecting, the first command the screen writes must be this one; the next
        // command is written later, so the test waits for it instead of asserting at once.
        assertEquals("#FWVER$", new String(shadowOf(gatt).getLatestWrittenBytes()));
        await(() -> "#HJF5FE$".equals(new String(shadowOf(gatt).getLatestWrittenBytes())));
        fromSeal(gatt, "#BN8XST=80$");
        // The seal's battery message is shown as a percentage, here 80 becoming "80%".
        assertEquals("80%", ((TextView) screen.findViewById(R.id.tv_battery_power)).getText().toString());
        // Robolectric never creates a real surface, so the test calls surfaceCreated on every
        // registered callback. Without this the SDK's camera preview would not start and no photo
        // would be taken.
        for (SurfaceHolder.Callback c : shadowOf((SurfaceView) screen.findViewById(R.id.surfaceview)).getFakeSurfaceHolder().getCallbacks())
            c.surfaceCreated(((SurfaceView) screen.findViewById(R.id.surfaceview)).getHolder());

        fromSeal(gatt, "#SOXEAG=2$");
        // The seal's message gets an immediate written reply that carries back the same count, 2.
        assertEquals("#FTVRC8F=2$", new String(shadowOf(gatt).getLatestWrittenBytes()));
        // The photo and its upload run after a delay, so the clock is moved on 600 ms before
        // waiting for the file record with sealAuthId a1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        await(() -> server.records("file").stream().anyMatch(f -> "a1".equals(f.get("sealAuthId").getAsString())));
        JsonObject auth = server.records("seal/apply/auth").get(0);
        assertEquals(2, auth.getAsJsonObject("auth").get("leftCount").getAsInt());

        View complete = screen.findViewById(R.id.btn_right);
        // The complete button does not show its dialog until the screen is ready, so each await
        // pass clicks again until the positive button appears.
        await(() -> {
            complete.performClick();
            return dialogButton(screen, R.id.positive) != null;
        });
        dialogButton(screen, R.id.positive).performClick();
        await(screen::isFinishing);
        assertTrue(auth.get("completed").getAsBoolean());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The page's result is delivered by hand with RESULT_OK; the page should reload its web
        // view exactly once in response.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(webViewOf(page.getWindow().getDecorView())).getReloadInvocations());
    }

    /** No authorisation for that business and seal: the screen says so and closes, and the page does not reload. */
    @Test
    public void unauthorisedSealUseClosesWithoutReload() {
        // No auth record matches s9 and b9, so the lookup fails. The screen shows a dialog with
        // only a neutral button and hides the connect button.
        VertexCloundWebActivity page = pageAsksForSeal("f3", "\"sealId\":\"s9\",\"businessId\":\"b9\",\"deviceNo\":\"" + SEAL + "\"");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        sealScreen = Robolectric.buildActivity(LorsaLiaActivity.class, started.intent).setup();
        LorsaLiaActivity screen = sealScreen.get();
        await(() -> dialogButton(screen, R.id.neutral) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.start_connect).getVisibility());
        dialogButton(screen, R.id.neutral).performClick();
        assertTrue(screen.isFinishing());
        // Pressing the neutral button finishes the screen with RESULT_CANCELED. When that result
        // is handed back, the page must not reload.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

        shadowOf(page).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, shadowOf(webViewOf(page.getWindow().getDecorView())).getReloadInvocations());
    }

    /** The seal takes the link but is slow to show its services; the user closes the search: no new link is opened to the seal after. */
    @Test
    public void closingTheSearchWhileTheSealIsSlowOpensNoNewLink() {
        // The auth record is kept so it can be removed at the end, since each test puts its own
        // record.
        JsonObject auth = server.put("seal/apply/auth", JsonParser.parseString("{\"businessId\":\"b2\",\"sealId\":\"s2\",\"auth\":{\"id\":\"a2\","
                + "\"count\":3,\"leftCount\":3},\"seal\":{\"name\":\"财务章\",\"bluetooth\":\"AABBCCDDEEFF\"}}").getAsJsonObject());
        BluetoothDevice seal = sealInRange();
        VertexCloundWebActivity page = pageAsksForSeal("f4", "\"sealId\":\"s2\",\"businessId\":\"b2\",\"deviceNo\":\"" + SEAL + "\",\"account\":\"13700000052\"");
        sealScreen = Robolectric.buildActivity(LorsaLiaActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup();
        LorsaLiaActivity screen = sealScreen.get();
        await(() -> "财务章".equals(((TextView) screen.findViewById(R.id.tv_seal_name)).getText().toString()));
        startConnecting(screen);

        List<BluetoothGatt> links = shadowOf(seal).getBluetoothGatts();
        int opened = links.size();
        // The link is reported as connected but no service is ever added, so service discovery has
        // nothing to find.
        shadowOf(links.get(opened - 1)).notifyConnection(SEAL);
        dialogButton(screen, R.id.iv_close).performClick();
        // Three seconds of clock time lets any delayed retry run. The asserts then require that no
        // new link was opened and that the last one was closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(opened, shadowOf(seal).getBluetoothGatts().size());
        assertTrue(shadowOf(links.get(opened - 1)).isClosed());
        server.remove("seal/apply/auth", auth);
    }

    /** The seal's name is on two lines: the seal screen shows it as the server sent it. */
    @Test
    public void sealNameKeepsItsLineBreak() {
        // In the Java source, \\n becomes the JSON escape \n, which the parser turns into a real
        // newline in the name.
        JsonObject auth = server.put("seal/apply/auth", JsonParser.parseString("{\"businessId\":\"b3\",\"sealId\":\"s3\",\"auth\":{\"id\":\"a3\","
                + "\"count\":1,\"leftCount\":1},\"seal\":{\"name\":\"合同专用章\\n（二号）\",\"bluetooth\":\"AABBCCDDEEFF\"}}").getAsJsonObject());
        VertexCloundWebActivity page = pageAsksForSeal("f5", "\"sealId\":\"s3\",\"businessId\":\"b3\",\"deviceNo\":\"" + SEAL + "\",\"account\":\"13700000052\"");
        sealScreen = Robolectric.buildActivity(LorsaLiaActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup();
        TextView name = sealScreen.get().findViewById(R.id.tv_seal_name);
        await(() -> name.getText().length() > 0);
        assertEquals("合同专用章\n（二号）", name.getText().toString());
        server.remove("seal/apply/auth", auth);
    }

    /** The H5 seal page, opened in the web screen, asks for the seal: these args follow the user's token and the server's address. */
    private VertexCloundWebActivity pageAsksForSeal(String funcId, String args) {
        Application app = RuntimeEnvironment.getApplication();
        VertexCloundWebActivity page = Robolectric.buildActivity(VertexCloundWebActivity.class,
                new Intent(app, VertexCloundWebActivity.class).putExtra("webUrl", "http://127.0.0.1:9/h5/seal.html")).setup().get();
        QYSH5Seal_JSFunction.getInstance().qysApi_bluetoothSeal("{\"funcId\":\"" + funcId + "\",\"args\":{\"token\":\""
                + server.tokenFor("13700000052") + "\",\"address\":\"" + server.baseUrl() + "\"," + args + "}}");
        return page;
    }

    /** Bluetooth LE and location are on, and the seal answers the scan. */
    private static BluetoothDevice sealInRange() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothDevice seal = adapter.getRemoteDevice(SEAL);
        // The scan result puts the seal in range at an RSSI of -50, so a scan by the screen finds
        // this device.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(seal, null, -50, 0));
        return seal;
    }

    /** 开始连接, with the permissions it asks for granted. */
    private static void startConnecting(LorsaLiaActivity screen) {
        screen.findViewById(R.id.start_connect).performClick();
        // The screen asks for permissions when connecting. The test grants exactly the ones it
        // asked for and then replays the callback with request code 1. new int[n] is all zeros,
        // which equals PERMISSION_GRANTED for each entry.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(1, asked, new int[asked.length]);
        idle();
    }

    /** The seal sends a message on its notify characteristic. */
    private static void fromSeal(BluetoothGatt gatt, String message) {
        // A new characteristic with the notify UUID carries the message text, and it goes straight
        // to the GATT callback as if the seal had notified. The idle afterwards lets the screen
        // handle it.
        BluetoothGattCharacteristic incoming = new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        incoming.setValue(message);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, incoming);
        idle();
    }

    /** The shown button of that id in one of the SDK's dialogs, or null. */
    private static View dialogButton(LorsaLiaActivity screen, int id) {
        // Only DialogFragments with a view are checked, and a match counts only while the view is
        // shown, so hidden or dismissed dialogs return null.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null
                    && f.getView().findViewById(id).isShown()) return f.getView().findViewById(id);
        return null;
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private static android.webkit.WebView webViewOf(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webViewOf(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    private static void setStatic(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
