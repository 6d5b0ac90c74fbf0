/*
 * Checks the work-area screen under a project's home. Starting from an empty list, a work area is
 * added, renamed and then deleted through the swipe menu. Adding and editing reuse
 * AddCategoryActivity, which retitles itself for work areas, and CategoriesTest.fill fills in and
 * submits that form. The stored record must carry the id of the project whose home opened the
 * screen.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddCategoryActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.WorkAreaManageActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WorkAreasTest extends WorkTest {

    @Test
    public void addEditAndDeleteAWorkArea() {
        // openProjectHome finds the project by this name and then taps row 0.
        server.put("app/wb/project", json("{\"id\":\"79\",\"projectName\":\"东线工程\",\"status\":\"1\",\"projectStatus\":\"0\",\"createFlag\":true}"));
        ProjectManageActivity home = ProjectHomeTest.openProjectHome(ProjectListTest.openProjectList());
        click(home.findViewById(R.id.ll_xmgl));
        WorkAreaManageActivity manage = next(home, WorkAreaManageActivity.class);
        assertEquals("工区管理", text(root(manage), R.id.top_tv_center_text));
        // The empty-state text is awaited first, so the list has loaded before anything is added.
        await(() -> "暂无工区".equals(text(root(manage), R.id.ll_no_data_tv)));

        click(manage.findViewById(R.id.btn_add));
        AddCategoryActivity add = next(manage, AddCategoryActivity.class);
        assertEquals("添加工区|工区名称", text(root(add), R.id.top_tv_center_text) + "|" + text(root(add), R.id.tv_category_name));
        CategoriesTest.fill(add, "一工区", "1");
        JsonObject stored = server.records("app/wb/project/workArea").get(0);
        // projectId 79 comes from the home the manager was opened from; the form only supplies the
        // name and sort number.
        assertEquals("一工区|1|79", stored.get("name").getAsString() + "|" + stored.get("sortNum").getAsString() + "|" + stored.get("projectId").getAsString());
        SwipeMenuRecyclerView list = manage.findViewById(R.id.swipeMenu_recycler_view);
        await(() -> listHas(list, "一工区"));

        // The row's edit icon opens the same form in edit mode.
        click(row(list, 0).findViewById(R.id.item_resume_iv_gx));
        AddCategoryActivity edit = next(manage, AddCategoryActivity.class);
        assertEquals("编辑工区", text(root(edit), R.id.top_tv_center_text));
        CategoriesTest.fill(edit, "二工区", "1");
        await(() -> listHas(list, "二工区"));
        assertEquals("二工区", server.records("app/wb/project/workArea").get(0).get("name").getAsString());

        // clickRightMenuItem(0, 0) fires the first right-side swipe action of row 0 without a
        // swipe gesture.
        list.clickRightMenuItem(0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_sure));
        // Deleting the only area brings the empty state back.
        await(() -> manage.findViewById(R.id.ll_no_data).isShown());
        assertEquals("操作成功", toast());
        assertTrue(server.records("app/wb/project/workArea").isEmpty());
    }
}
