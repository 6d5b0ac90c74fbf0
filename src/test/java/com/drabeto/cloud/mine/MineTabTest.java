/*
 * Checks the mine tab of MainActivity against the test server. The profile card shows the
 * logged-in user's name and phone. A pull refresh reloads them and updates the stored user info,
 * and tapping the card opens MyInfoActivity. A scan result opens a web page, with the subject and
 * token appended for the app's own host. mineTab and mine are package-visible so other tests here
 * can reach the tab; PersonnelFileTest does.
 */
package com.drabeto.cloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.mine.MineFragment;
import com.drabeto.cloud.mvp.ui.mine.info.activity.MyInfoActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The mine tab of the native home: the profile card, its refresh, and the scan icon. */
public class MineTabTest extends AppTest {
    private static final String PHONE = "13700000081";

    @Before
    public void user() {
        verifiedUser(PHONE, "赵六", "1");
    }

    /** The home as the start leads to it, with the mine tab chosen in the bottom bar. */
    static MainActivity mineTab() {
        // The idle() calls let posted work finish before and after the tab change, so the fragment
        // exists when mine() looks for it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationViewEx) home.findViewById(R.id.main_bnve)).setSelectedItemId(R.id.menu_main_mine);
        idle();
        return home;
    }

    static MineFragment mine(MainActivity home) {
        // Searches one level down. Each top-level fragment's child manager is scanned, and the
        // first MineFragment found is returned.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments())
                if (child instanceof MineFragment) return (MineFragment) child;
        // Throwing an AssertionError turns a missing tab into a clear test failure instead of a
        // later NullPointerException.
        throw new AssertionError("no mine tab");
    }

    @Test
    public void mineTabShowsMyProfileRefreshesItAndOpensMyInformation() {
        MainActivity home = mineTab();
        MineFragment mine = mine(home);
        TextView name = mine.getView().findViewById(R.id.personal_tv_real_name);
        assertEquals("赵六", name.getText().toString());
        assertEquals(PHONE, ((TextView) mine.getView().findViewById(R.id.personal_tv_phone_number)).getText().toString());

        // Only the server's copy changes here; the label keeps the old name until the refresh
        // fetches the new one.
        server.user(PHONE).addProperty("realName", "赵六六");
        ((CustomRefreshLayout) mine.getView().findViewById(R.id.mine_custom_refresh_layout)).autoRefresh();
        // The refresh is asynchronous, so the label is polled instead of read once. The stored
        // user info is then checked to show that the refresh also wrote MMKV.
        await(() -> "赵六六".equals(name.getText().toString()));
        assertEquals("赵六六", MMKVUtil.getInstance().getUserInfo(Constant.UserInfo).getRealName());

        later();
        click(mine.getView().findViewById(R.id.personal_top_cl));
        assertEquals(MyInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanOnTheMineTabRecordsALinkCodeAndOpensIt() throws Exception {
        // With the permissions granted, the scan click gets past the permission check. It then
        // reaches the camera lookup, which finds no camera here and shows the no-camera toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = mineTab();
        MineFragment mine = mine(home);
        later();
        click(mine.getView().findViewById(R.id.personal_iv_scan));
        assertEquals("没有可用的相机，无法扫码", lastToast());

        // A code on the test server's own base URL with codeId 42, which the scan record must
        // repeat.
        String code = server.baseUrl() + "openLink?codeId=42&type=2";
        // The scan-result path is reached by reflection on the non-public handlerResult(int,
        // Intent). It is fed the list extra that a scanner returns, and 0 is passed as the first
        // argument.
        Method handler = MineFragment.class.getDeclaredMethod("handlerResult", int.class, Intent.class);
        handler.setAccessible(true);
        handler.invoke(mine, 0, new Intent().putStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS", new ArrayList<>(Collections.singletonList(code))));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);

        assertEquals(VertexCloundWebActivity.class.getName(), next[0].getComponent().getClassName());
        // For the app's own host, the URL is kept as scanned and extended with &subjectId=… and
        // &token=, where the token is the value stored at login.
        assertTrue(next[0].getStringExtra("webUrl").startsWith(code + "&subjectId="));
        assertTrue(next[0].getStringExtra("webUrl").contains("&token=" + MMKVUtil.getInstance().getValue(Constant.Token, "")));
        // The scan is also reported to the server; the first record holds the codeId taken from
        // the URL.
        JsonObject record = server.records("official/app/qrCodeScanRecode").get(0);
        assertEquals("42", record.get("codeId").getAsString());

        // a code of another host opens as scanned: the login token stays with the app's own hosts
        String other = "https://meet.example/MeetingScheduled/meetinSigin?room=3";
        handler.invoke(mine, 0, new Intent().putStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS", new ArrayList<>(Collections.singletonList(other))));
        assertEquals(other, shadowOf(home).getNextStartedActivity().getStringExtra("webUrl"));
    }
}
