/*
 * Tests the screen that confirms a PC login from a scanned code. The code arrives in the
 * "ScanResult" extra, either as a URL with a uuid query parameter or as JSON with a uuid field.
 * Opening the screen marks that uuid as scanned in the server's auth/qrcode records. Confirm then
 * sets it to confirmed and closes the screen; cancel closes it and leaves it scanned. A code
 * without a uuid writes no record, keeps the screen open and refuses confirm with a toast.
 */
package com.drabeto.cloud.mvp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Confirming a PC login from its scanned code, as the web host's scan routing opens the screen. */
public class ScanCodeLoginTest extends AppTest {

    @Before
    public void setUp() {
        // Initialises the Blankj utility library with the test application before the screen is
        // built.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        loginAs("13800000032");
    }

    private static ScanCodeLoginActivity open(String scanResult) {
        // The screen reads the scanned text only from the "ScanResult" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCodeLoginActivity.class);
        intent.putExtra("ScanResult", scanResult);
        return Robolectric.buildActivity(ScanCodeLoginActivity.class, intent).setup().get();
    }

    private static String status(String uuid) {
        // Returns the status of the first auth/qrcode record whose uuid matches, or null when the
        // server holds none for it.
        for (JsonObject c : server.records("auth/qrcode"))
            if (uuid.equals(c.get("uuid").getAsString())) return c.get("status").getAsString();
        return null;
    }

    @Test
    public void confirmLogsThePcInAndCloses() {
        ScanCodeLoginActivity activity = open("https://pc.example/login?uuid=pc-1&expire=60");
        assertEquals("扫码登录", ((TextView) activity.findViewById(R.id.top_tv_center_text)).getText().toString());
        // The scanned report is sent in the background after opening, so the test waits for it
        // rather than checking at once.
        await(() -> "scanned".equals(status("pc-1")));

        activity.findViewById(R.id.btn_confirm_login).performClick();
        await(activity::isFinishing);
        assertEquals("confirmed", status("pc-1"));
    }

    @Test
    public void cancelLeavesThePcLoggedOut() {
        ScanCodeLoginActivity activity = open("{\"uuid\":\"pc-2\"}");
        await(() -> "scanned".equals(status("pc-2")));

        activity.findViewById(R.id.tv_cancel_login).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Cancel sends nothing: the record keeps the status it got on opening.
        assertEquals("scanned", status("pc-2"));
    }

    @Test
    public void aCodeWithoutUuidReportsNothing() {
        // The record count is taken before opening, so an unchanged count afterwards shows that
        // neither opening nor confirm wrote a record.
        int codes = server.records("auth/qrcode").size();
        ScanCodeLoginActivity activity = open("https://pc.example/login?expire=60");
        idle();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_confirm_login).performClick();
        assertEquals("二维码错误", lastToast());
        assertEquals(codes, server.records("auth/qrcode").size());
    }
}
