/*
 * Calls the seal bridge's two page-facing methods directly, as a page would through its JavaScript
 * bridge. The availability check answers through a javascript: callback URL loaded into the
 * registered WebView, and the stamp request starts the seal screen for a result with the request's
 * arguments.
 */
package com.drabeto.cloud.contract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.lorsalia.sdk.ui.LorsaLiaActivity;
import com.lorsalia.sdk.ui.QYSH5Seal_JSFunction;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SealBridgeTest extends AppTest {

    /** The page asks whether a Bluetooth seal can be used, then asks to stamp: the seal screen starts for 9527. */
    @Test
    public void webPageAsksForTheSealAndTheSealScreenStarts() {
        VertexCloundWebActivity host = Robolectric.buildActivity(VertexCloundWebActivity.class).get();
        // Reporting Bluetooth LE as present is what lets the availability reply carry available 1.
        shadowOf(host.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        WebView page = new WebView(host);
        QYSH5Seal_JSFunction.getInstance().registJSFunction(host, page);

        QYSH5Seal_JSFunction.getInstance().qysApi_bluetoothSealAvailable("{\"funcId\":\"f1\"}");
        // The reply is loaded into the page after idling, so page.getUrl shows the callback call
        // keyed by funcId f1.
        idle();
        assertEquals("javascript:window.jsBridge.callBacks[\"f1\"]({\"code\":\"0\",\"message\":\"SUCCESS\",\"result\":{\"available\":\"1\"}})",
                page.getUrl());

        QYSH5Seal_JSFunction.getInstance().qysApi_bluetoothSeal("{\"funcId\":\"f2\",\"args\":{\"token\":\"t-1\",\"address\":\""
                + server.baseUrl() + "\",\"userId\":\"u1\",\"sealId\":\"s1\",\"businessId\":\"b1\",\"deviceNo\":\"AA:BB:CC:DD:EE:FF\",\"account\":\"13700000052\",\"snapDelay\":\"1.5\"}}");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LorsaLiaActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(9527, started.requestCode);
        assertEquals("s1", started.intent.getStringExtra("sealId"));
        assertEquals("AA:BB:CC:DD:EE:FF", started.intent.getStringExtra("deviceNo"));
        // snapDelay 1.5 arrives as the long 1500 under shutter_delay, a factor of 1000.
        assertEquals(1500L, started.intent.getLongExtra("shutter_delay", 0));
    }
}
