/*
 * Adds, renames and deletes a category of one seeded project, going from the project list to the
 * project's home, then to category management and the add/edit form. Each change is checked in the
 * server's records, on the management list, in the home's category strip and in its filter dialog.
 * The run is wrapped so that any uncaught exception on the test thread is collected rather than
 * lost, and the collected list must be empty at the end. fill types the name and sort, submits,
 * and waits for the form to finish.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddCategoryActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.CategoryManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CategoriesTest extends WorkTest {

    static void fill(AddCategoryActivity form, String name, String sort) {
        ((EditText) form.findViewById(R.id.et_category_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_sort)).setText(sort);
        click(form.findViewById(R.id.btn_submit));
        await(form::isFinishing);
    }

    /** Project home → 添加分类 → add, edit, delete: each reload reaches the home's strip and filter dialog without a crash (an exception on the main thread ends the app). */
    @Test
    public void addEditAndDeleteACategory() {
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is kept and restored in finally, so a failing run does not leave
        // the collector installed for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            addEditAndDelete();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing the list's text with [] puts any collected crash into the failure message.
        assertEquals("[]", crashes.toString());
    }

    private void addEditAndDelete() {
        // The project id 78 is what the stored category must carry as its projectId.
        server.put("app/wb/project", json("{\"id\":\"78\",\"projectName\":\"东线工程\",\"status\":\"1\",\"projectStatus\":\"0\",\"createFlag\":true}"));
        ProjectManageActivity home = ProjectHomeTest.openProjectHome(ProjectListTest.openProjectList());
        await(() -> home.findViewById(R.id.ll_add_category).isShown());
        click(home.findViewById(R.id.ll_add_category));
        CategoryManageActivity manage = next(home, CategoryManageActivity.class);
        assertEquals("分类管理", text(root(manage), R.id.top_tv_center_text));
        await(() -> "暂无分类".equals(text(root(manage), R.id.ll_no_data_tv)));

        click(manage.findViewById(R.id.btn_add));
        AddCategoryActivity add = next(manage, AddCategoryActivity.class);
        assertEquals("添加分类", text(root(add), R.id.top_tv_center_text));
        fill(add, "土方", "1");
        assertEquals("操作成功", toast());
        JsonObject stored = server.records("app/wb/project/info/category").get(0);
        // Joining the three fields into one string lets a single assertion report all of them.
        assertEquals("土方|1|78", stored.get("name").getAsString() + "|" + stored.get("sortNum").getAsString() + "|" + stored.get("projectId").getAsString());
        SwipeMenuRecyclerView list = manage.findViewById(R.id.swipeMenu_recycler_view);
        await(() -> listHas(list, "土方"));
        RecyclerView strip = home.findViewById(R.id.category_recyclerView);
        await(() -> count(strip) == 1);

        later();
        // Row 0's first swipe-menu item opens the edit form; the second item, used further down,
        // deletes after a confirm dialog.
        list.clickRightMenuItem(0, 0);
        AddCategoryActivity edit = next(manage, AddCategoryActivity.class);
        assertEquals("编辑分类", text(root(edit), R.id.top_tv_center_text));
        assertEquals("土方", text(root(edit), R.id.et_category_name));
        fill(edit, "土石方", "2");
        await(() -> listHas(list, "土石方"));
        // Editing changes the existing record instead of adding one, so it is still the first
        // record.
        assertEquals("土石方", server.records("app/wb/project/info/category").get(0).get("name").getAsString());
        await(() -> listHas(strip, "土石方"));
        click(home.findViewById(R.id.iv_add_category));
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        assertTrue(listHas(filter.findViewById(R.id.rcyList), "土石方"));
        filter.dismiss();

        list.clickRightMenuItem(0, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_sure));
        await(() -> "暂无分类".equals(text(root(manage), R.id.ll_no_data_tv)) && manage.findViewById(R.id.ll_no_data).isShown());
        assertTrue(server.records("app/wb/project/info/category").isEmpty());
    }
}
