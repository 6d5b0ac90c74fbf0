/*
 * Walks the menu-permission screens of one system. The system screen lists the menus whose wbShow
 * is 0 and leaves out the one set to 1. The test deletes a function, narrows the category's
 * visible range to one department, adds the left-out function back through search, and finally
 * hides the category. Screens opened through Navigation are started from the intent the app last
 * launched (nextFromApp). Each change is checked on the open screens and in the records the test
 * server kept.
 */
package com.drabeto.cloud.work.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.work.activity.system.KjfwActivity;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkAddFunActivity;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkAuthorityActivity;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkSystemActivity;

import org.junit.Test;

public class SystemMenusTest extends ManageTest {

    /**
     * Every menu stored here falls under category k1 of system s9, so all of them show in the same
     * group.
     */
    private static void menu(String id, String name, String wbShow) {
        server.put("app/wb/perm/menu", json("{\"id\":\"" + id + "\",\"menuName\":\"" + name + "\",\"categoryId\":\"k1\","
                + "\"categoryName\":\"质量\",\"systemId\":\"s9\",\"systemName\":\"工程系统\",\"wbShow\":\"" + wbShow + "\"}"));
    }

    /** The view {@code wanted} of the item (tile or row) whose title reads the name. */
    private static View inItem(View root, String name, int wanted) {
        // A match is a tv_title view with exactly the given text. From it the search climbs parent
        // by parent and returns wanted from the nearest ancestor that holds one, so an item's own
        // control is found before a neighbour's.
        if (root.getId() == R.id.tv_title && name.equals(((TextView) root).getText().toString())) {
            for (View p = root; p != null; p = (View) p.getParent())
                if (p.findViewById(wanted) != null) return p.findViewById(wanted);
        }
        // Otherwise the children are searched depth-first in order; the first match wins, and null
        // means none was found.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = inItem(((ViewGroup) root).getChildAt(i), name, wanted);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void deleteAFunctionSetTheVisibleRangeAddAFunctionAndHideTheCategory() {
        loginCompanyUser();
        WorkUserSelect project = new WorkUserSelect();
        project.setId("p9");
        project.setLabel("一号线项目");
        MMKVUtil.getInstance().putWorkUserSelectProjectInfo(project);
        menu("m1", "日报", "0");
        menu("m2", "周报", "0");
        menu("m3", "月报", "1");
        // Department d1 has one user, u7; the stored scope later lists u7 and then u1, so u1 is
        // added from outside this department.
        server.put("app/dept", json("{\"deptId\":\"d1\",\"deptName\":\"工程部\",\"parentId\":\"0\",\"children\":[],"
                + "\"users\":[{\"userId\":\"u7\",\"realName\":\"钱七\"}]}"));

        // a system tile of the work home (route /work/system)
        Navigation.navigateToWorkSystem("s9", "工程系统", null, "0");
        // Navigation launches the activity through the app; nextFromApp hands over that intent so
        // the test can start the screen itself.
        WorkSystemActivity system = start(WorkSystemActivity.class, nextFromApp());
        RecyclerView groups = system.findViewById(R.id.recycle_view);
        await(() -> listHas(groups, "周报"));
        assertTrue(listHas(groups, "日报"));
        assertFalse(listHas(groups, "月报"));

        click(row(groups, 0).findViewById(R.id.menu_setting));
        WorkAuthorityActivity authority = start(WorkAuthorityActivity.class, nextFromApp());
        RecyclerView functions = authority.findViewById(R.id.recyclerView);
        await(() -> listHas(functions, "日报"));
        // Before any change, the range reads 全体成员.
        assertEquals("全体成员", text(root(authority), R.id.tv_system_authority));

        // delete 日报
        click(inItem(row(functions, 0), "日报", R.id.iv_delete));
        confirm();
        await(() -> !listHas(functions, "日报") && listHas(functions, "周报"));
        assertEquals("操作成功", toast());
        // The delete also reaches the system screen opened first, which drops 日报 from its groups.
        await(() -> !listHas(groups, "日报"));

        // visible range: 工程部 only
        click(authority.findViewById(R.id.tv_system_authority));
        KjfwActivity range = next(authority, KjfwActivity.class);
        RecyclerView depts = range.findViewById(R.id.rcyList);
        await(() -> listHas(depts, "工程部"));
        click(row(depts, 0).findViewById(R.id.ivCheck));
        // Checking the department also selects its one member: 1 department, 1 member.
        assertEquals("已选择1个部门，1个成员", text(root(range), R.id.tvSelect));
        click(range.findViewById(R.id.tvQueDing));
        confirm();
        await(range::isFinishing);
        assertEquals("修改成功", toast());
        JsonObject scope = server.records("app/wb/perm/scope").get(0);
        assertEquals("k1", scope.get("categoryId").getAsString());
        // useScope is 1 after the change, and the authority screen then reads 部分成员.
        assertEquals("1", scope.get("useScope").getAsString());
        assertEquals("[\"u7\",\"u1\"]", scope.get("userIds").toString());
        await(() -> "部分成员".equals(text(root(authority), R.id.tv_system_authority)));

        // the group's 添加 tile: search 月 and add 月报
        click(inItem(row(functions, 0), "", R.id.main_view));
        WorkAddFunActivity add = start(WorkAddFunActivity.class, nextFromApp());
        RecyclerView all = add.findViewById(R.id.recyclerView);
        await(() -> listHas(all, "日报") && listHas(all, "月报"));
        EditText search = add.findViewById(R.id.et_search);
        search.setText("月");
        // The search is run with the keyboard's search action, and the looper is idled before the
        // filtered list is checked; after that only 月报 matches, so it sits in row 0.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertFalse(listHas(all, "周报"));
        click(inItem(row(all, 0), "月报", R.id.btn));
        confirm();
        // Once added, 月报 shows both in the authority list and in the system's groups, although its
        // wbShow was 1 at the start.
        await(() -> listHas(functions, "月报"));
        await(() -> listHas(groups, "月报"));

        // a category of the workbench settings (isYc): hide it
        Navigation.navigateToWorkAuthority("k1", "质量", "k1", true);
        WorkAuthorityActivity category = start(WorkAuthorityActivity.class, nextFromApp());
        click(category.findViewById(R.id.tvYc));
        confirm();
        await(category::isFinishing);
        assertEquals("k1", server.records("app/wb/perm/hide/category").get(0).get("categoryId").getAsString());
    }
}
