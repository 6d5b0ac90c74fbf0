/*
 * Tests the workbench's company tab and its settings screen. A category added in settings must be
 * kept, and its workbench row must rename and delete it. A component category without menus must
 * get a row, and cached categories must show when the blacklist request fails. Categories are
 * checked both on the workbench list and in the local cache for user u1. Screens are walked
 * through by pausing, stopping, restarting and resuming the main activity's controller.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO;
import com.drabeto.cloud.mvp.ui.contract.activity.AddZjGztActivityNew;
import com.drabeto.cloud.mvp.ui.contract.activity.GztSetActivityNew;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.work.fragment.GztGsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

public class WorkbenchSetTest extends WorkTest {

    @After
    public void cleanUp() {
        WorkTabTest.forgetWorkbench();
    }

    private static List<String> cached() {
        // u1 is the id loginCompanyUser gives the company user. The cache holds a JSON array of
        // categories, which is read back here as their names in order.
        String json = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getGsName("u1"));
        List<String> names = new ArrayList<>();
        for (CategoriesDTO c : new Gson().fromJson(json, CategoriesDTO[].class)) names.add(c.getCategoryName());
        return names;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The workbench row that shows the name, or -1. */
    private static int rowOf(RecyclerView bench, String name) {
        // The last adapter row is not searched. With fewer than two rows the loop never runs and
        // -1 comes back.
        for (int i = 0; i < count(bench) - 1; i++) if (text(row(bench, i), R.id.tvHead).equals(name)) return i;
        return -1;
    }

    /** Edits the category through the edit button of its workbench row, then comes back to the workbench. */
    private static void editRow(MainActivity home, RecyclerView bench, String name, String newName) {
        click(row(bench, rowOf(bench, name)).findViewById(R.id.tvRight));
        // Sends the main screen to the background as it would go behind the edit screen, so the
        // restart and resume below bring it back the same way.
        controller(home).pause().stop();
        AddZjGztActivityNew edit = next(home, AddZjGztActivityNew.class);
        // A null name deletes through tvDel. Any other name is typed and saved through the title
        // bar's right button.
        if (newName == null) {
            click(edit.findViewById(R.id.tvDel));
        } else {
            ((EditText) edit.findViewById(R.id.etName)).setText(newName);
            click(edit.findViewById(R.id.top_tv_right));
        }
        confirm();
        assertTrue(edit.isFinishing());
        controller(home).restart().resume();
    }

    /** Work tab → 工作台设置 → add a category → back: the workbench keeps it (and so does the cache a relaunch reads); its row renames and deletes it. */
    @Test
    public void aCategoryAddedInTheSettingsStaysOnTheWorkbench() {
        WorkTabTest.forgetWorkbench();
        server.put("auth/subject/allTree", json("{\"id\":\"s1\",\"label\":\"测试公司\",\"children\":[]}"));
        server.put("app/wbSubject/topCategorys", json("{\"topId\":\"t1\",\"topName\":\"企业\",\"categories\":"
                + "[{\"categoryId\":\"c1\",\"categoryName\":\"质检\",\"menus\":[]}]}"));
        loginCompanyUser();
        MainActivity home = start(MainActivity.class, new Intent());
        GztGsFragment gs = WorkTabTest.find(home.getSupportFragmentManager(), GztGsFragment.class);
        RecyclerView bench = gs.getView().findViewById(R.id.rcyList);
        await(() -> rowOf(bench, "质检") >= 0);

        click(root(home).findViewById(R.id.ivGztSetting));
        controller(home).pause().stop();
        GztSetActivityNew set = next(home, GztSetActivityNew.class);
        RecyclerView list = set.findViewById(R.id.rcyList);
        assertTrue(listHas(list, "质检"));
        // clFoot is the footer of the settings list and the entry for adding a category.
        click(list.findViewById(R.id.clFoot));
        AddZjGztActivityNew add = next(set, AddZjGztActivityNew.class);
        ((EditText) add.findViewById(R.id.etName)).setText("安全");
        click(add.findViewById(R.id.top_tv_right));
        confirm();
        assertTrue(add.isFinishing());
        // The settings list shows the new category as soon as it is confirmed, with no wait.
        assertTrue(listHas(list, "安全"));
        click(set.findViewById(R.id.top_iv_left_img));
        assertTrue(set.isFinishing());

        // Resuming brings the workbench back, and 安全 must then show there with the edit button
        // that editRow uses.
        controller(home).restart().resume();
        await(() -> rowOf(bench, "安全") >= 0);
        assertEquals(View.VISIBLE, row(bench, rowOf(bench, "安全")).findViewById(R.id.tvRight).getVisibility());
        await(() -> cached().contains("安全"));
        // The cache order is a leading 常用应用 entry that is not in the server seed, then 质检 from the
        // server, then 安全 as added.
        assertEquals("[常用应用, 质检, 安全]", cached().toString());

        editRow(home, bench, "安全", "安全生产");
        await(() -> rowOf(bench, "安全生产") >= 0);
        // A null name deletes, so the row and the cache entry must both go, leaving 常用应用 and 质检.
        editRow(home, bench, "安全生产", null);
        await(() -> rowOf(bench, "安全生产") < 0);
        assertFalse(cached().contains("安全生产"));
        assertEquals("[常用应用, 质检]", cached().toString());
    }

    /** A component category that comes without menus still gets its row on the workbench. */
    @Test
    public void aComponentCategoryWithoutMenusGetsItsRow() {
        JsonObject top = onlyTopCategory("{\"categoryId\":\"c9\",\"categoryName\":\"数据看板\",\"component\":true}");
        verifiedUser("13600000007", "孙七", "2");
        try {
            MainActivity home = start(MainActivity.class, new Intent());
            GztGsFragment gs = WorkTabTest.find(home.getSupportFragmentManager(), GztGsFragment.class);
            RecyclerView bench = gs.getView().findViewById(R.id.rcyList);
            await(() -> rowOf(bench, "数据看板") >= 0);
        } finally {
            // The server outlives a test, so the top category is removed even when the wait fails.
            server.remove("app/wbSubject/topCategorys", top);
        }
    }

    /** Opened again from its cache while the blacklist request fails, the workbench still shows its categories. */
    @Test
    public void theCachedWorkbenchShowsItsCategoriesWhenTheBlacklistFails() {
        JsonObject top = onlyTopCategory("{\"categoryId\":\"c7\",\"categoryName\":\"安全\",\"menus\":[]}");
        verifiedUser("13600000006", "周六", "2");
        try {
            MainActivity first = start(MainActivity.class, new Intent());
            // This first start writes the workbench cache that the second start opens from.
            RecyclerView cached = WorkTabTest.find(first.getSupportFragmentManager(), GztGsFragment.class).getView().findViewById(R.id.rcyList);
            await(() -> rowOf(cached, "安全") >= 0);
            // Drops the sticky categories the first start posted, so the second start cannot take
            // them from EventBus.
            WorkTabTest.forgetWorkbench();
            // From here on, every blacklist request answers with a failure.
            server.route("app/wbSubject/list/blackAllMenuIds", (srv, r) -> BackendServer.fail("系统繁忙"));
            MainActivity home = start(MainActivity.class, new Intent());
            RecyclerView bench = WorkTabTest.find(home.getSupportFragmentManager(), GztGsFragment.class).getView().findViewById(R.id.rcyList);
            await(() -> rowOf(bench, "安全") >= 0);
        } finally {
            // Both the failing route and the seeded category are taken back even on failure, so
            // later tests get the usual replies.
            server.route("app/wbSubject/list/blackAllMenuIds", null);
            server.remove("app/wbSubject/topCategorys", top);
        }
    }

    /** Forgets the cached workbench and leaves one top category on the server, holding the given category. */
    private JsonObject onlyTopCategory(String category) {
        WorkTabTest.forgetWorkbench();
        // Removes every existing top category so the given one is the only one. The company tree
        // is put only when it is missing.
        for (JsonObject old : server.records("app/wbSubject/topCategorys")) server.remove("app/wbSubject/topCategorys", old);
        if (server.records("auth/subject/allTree").isEmpty())
            server.put("auth/subject/allTree", json("{\"id\":\"s1\",\"label\":\"测试公司\",\"children\":[]}"));
        return server.put("app/wbSubject/topCategorys", json("{\"topId\":\"t1\",\"topName\":\"企业\",\"categories\":[" + category + "]}"));
    }
}
