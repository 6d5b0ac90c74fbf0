/*
 * Checks the main screen's work tab in three states: no login, logged in but not verified, and a
 * verified company user who gets the workbench. The helpers here seed the company tree and top
 * categories, open the workbench, clear its cache and sticky events, and find a fragment at any
 * nesting depth. Other work tests reuse them. Two tests change the server data, pull the tab's
 * refresh layout, and wait for the new company or entry to appear.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.VerifiedActivity;
import com.drabeto.cloud.mvp.ui.work.fragment.GztFragmentNew;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

public class WorkTabTest extends WorkTest {

    /** The workbench's company tree and top categories, as the server gives them. */
    static void seedWorkbench() {
        server.setData("auth/subject/list/allTree", JsonParser.parseString(
                "[{\"id\":\"s1\",\"label\":\"测试公司\",\"children\":[]},{\"id\":\"s2\",\"label\":\"第二公司\",\"children\":[]}]"));
        server.setData("app/wbSubject/listTopCategorys", JsonParser.parseString(
                "[{\"topId\":\"t1\",\"topName\":\"企业\",\"categories\":[]},{\"topId\":\"t2\",\"topName\":\"项目\",\"projectFlag\":true,\"categories\":[]}]"));
    }

    /** A company user opens the native home; returns once the workbench has its company, tabs and banner. */
    static MainActivity openWorkbench() {
        // Cleared first so that no company chosen by an earlier test is read back from the cache.
        forgetWorkbench();
        seedWorkbench();
        loginCompanyUser();
        MainActivity home = start(MainActivity.class, new Intent());
        // Ready means the first tab title reads 企业 and the banner has at least one child, and both
        // arrive by request.
        await(() -> "企业".equals(text(root(home), R.id.tvChildTitle0))
                && ((ViewGroup) root(home).findViewById(R.id.bannerGuideContent)).getChildCount() > 0);
        return home;
    }

    /** The workbench keeps the chosen company in a file cache and posts its categories sticky; neither may outlive a test. */
    static void forgetWorkbench() {
        LocalDataCacheUtil.deleteFile(Constant.workUserSelectNew);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void cleanUp() {
        forgetWorkbench();
    }

    @Test
    public void theWorkTabShowsLoginVerifyOrTheWorkbench() {
        // Before any login in this test, the tab shows the login prompt and its button starts the
        // login screen.
        MainActivity home = start(MainActivity.class, new Intent());
        assertTrue(texts(root(home)).contains("您还没有登录，请登录后查看"));
        click(root(home).findViewById(R.id.error_btn));
        assertEquals(LoginActivitySelect.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // userType 1 with realNameStatus 0 is a user who has not verified. Its button starts
        // VerifiedActivity with ActivityType THREE.
        server.addUser(json("{\"phone\":\"13600000009\",\"userId\":\"u9\",\"userType\":\"1\",\"realNameStatus\":\"0\"}"));
        loginAs("13600000009");
        home = start(MainActivity.class, new Intent());
        assertTrue(texts(root(home)).contains("您还没有实名认证，请先认证"));
        click(root(home).findViewById(R.id.error_btn));
        Intent verify = shadowOf(home).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(Constant.THREE, verify.getIntExtra("ActivityType", -1));

        MainActivity workbench = openWorkbench();
        assertEquals("测试公司", text(root(workbench), R.id.tvCompany));
        assertEquals("企业", text(root(workbench), R.id.tvChildTitle0));
        assertEquals("项目", text(root(workbench), R.id.tvChildTitle1));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void pullingTheWorkTabReloadsTheWorkbenchCompanies() {
        MainActivity home = openWorkbench();
        // s2 is replaced by s3 while s1 stays first, so after the pull the popup's row 1 must read
        // 新加公司.
        server.setData("auth/subject/list/allTree", JsonParser.parseString(
                "[{\"id\":\"s1\",\"label\":\"测试公司\",\"children\":[]},{\"id\":\"s3\",\"label\":\"新加公司\",\"children\":[]}]"));
        ((CustomRefreshLayout) root(home).findViewById(R.id.work_custom_refresh_layout)).autoRefresh();
        // The company popup belongs to the nested GztFragmentNew, so the fragment is found by
        // searching the child managers.
        GztFragmentNew bench = find(home.getSupportFragmentManager(), GztFragmentNew.class);
        await(() -> {
            PopupWindow companies = field(bench, "popupWindow");
            return "新加公司".equals(text(row(companies.getContentView().findViewById(R.id.rcyList), 1), R.id.file_name));
        });
    }

    /** A user verified on the server since the tab opened gets the company entry by pulling the work tab. */
    @Test
    public void pullingTheWorkTabAfterVerificationShowsTheCompanyEntry() {
        server.addUser(json("{\"phone\":\"13600000008\",\"userId\":\"u8\",\"userType\":\"1\",\"realNameStatus\":\"0\"}"));
        loginAs("13600000008");
        MainActivity home = start(MainActivity.class, new Intent());
        assertTrue(texts(root(home)).contains("您还没有实名认证，请先认证"));
        // Verification is flipped on the server only, so the screen can learn of it only from the
        // pull.
        server.user("13600000008").addProperty("realNameStatus", "1");
        ((CustomRefreshLayout) root(home).findViewById(R.id.work_custom_refresh_layout)).autoRefresh();
        // The entry appearing shows that the pull read the user again.
        await(() -> texts(root(home)).contains("创建/关联企业"));
    }
}
