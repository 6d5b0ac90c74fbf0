/*
 * Drives the construct tree end to end against the test server. A seeded level-one construct shows
 * as one group with no children; a level-two child is then added under it through the level-one
 * list, renamed, and deleted from the level-two list. Each step waits for the UI and then checks
 * the records the server kept. The screens are reached in a fixed order (tree, level-one list, add
 * form, level-two list), and each next activity is taken from the one that started it.
 */
package com.drabeto.cloud.work.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddConstructActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ConstructListManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ConstructManageActivity;

import org.junit.Test;

public class ConstructsTest extends ManageTest {

    /**
     * Sums children over every group, so a construct counts whichever group holds it; an adapter
     * with no groups gives 0.
     */
    private static int children(ExpandableListView tree) {
        int n = 0;
        for (int i = 0; i < tree.getExpandableListAdapter().getGroupCount(); i++) n += tree.getExpandableListAdapter().getChildrenCount(i);
        return n;
    }

    @Test
    public void treeAddAChildEditAndDelete() {
        loginCompanyUser();
        openProject("p1");
        // The returned record carries the id the server stored it under, which the child's
        // parentId is later compared with.
        JsonObject root = server.put("app/wb/project/construct", json("{\"projectId\":\"p1\",\"number\":\"Q\",\"structureName\":\"桥梁\","
                + "\"parentId\":\"0\",\"structureLevel\":1,\"sortNum\":\"1\"}"));

        // the project home's 构件管理 opens the tree without extras
        ConstructManageActivity tree = start(ConstructManageActivity.class, new Intent());
        ExpandableListView groups = tree.findViewById(R.id.expandable_list_view);
        await(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(0, children(groups));

        click(tree.findViewById(R.id.top_tv_right));
        ConstructListManageActivity level1 = next(tree, ConstructListManageActivity.class);
        assertEquals("一级构建管理", text(root(level1), R.id.top_tv_center_text));
        RecyclerView list1 = level1.findViewById(R.id.recycler_view);
        await(() -> listHas(list1, "桥梁"));
        // Row 0 (桥梁) is selected before the add-child action, whose form is titled 添加二级构建.
        tapRow(list1, 0);
        click(level1.findViewById(R.id.tv_add_child_build));
        AddConstructActivity add = next(level1, AddConstructActivity.class);
        assertEquals("添加二级构建", text(root(add), R.id.top_tv_center_text));
        ((EditText) add.findViewById(R.id.et_build_number)).setText("Q1");
        ((EditText) add.findViewById(R.id.et_build_name)).setText("桥梁1");
        click(add.findViewById(R.id.btn_save));
        await(add::isFinishing);
        assertEquals("操作成功", toast());
        // The seeded root is record 0, so the added child is read at index 1.
        JsonObject child = server.records("app/wb/project/construct").get(1);
        assertEquals(root.get("id").getAsString(), child.get("parentId").getAsString());
        // The tree under the other screens also refreshes: its one group now has one child.
        await(() -> children(groups) == 1);

        // Saving the add form opens the level-two list itself, so that list is taken from add
        // rather than from level1.
        ConstructListManageActivity level2 = next(add, ConstructListManageActivity.class);
        assertEquals("二级构建管理", text(root(level2), R.id.top_tv_center_text));
        RecyclerView list2 = level2.findViewById(R.id.recycler_view);
        await(() -> count(list2) == 1 && listHas(list2, "桥梁1"));

        tapRow(list2, 0);
        click(level2.findViewById(R.id.tv_build_set));
        AddConstructActivity edit = next(level2, AddConstructActivity.class);
        assertEquals("构建设置", text(root(edit), R.id.top_tv_center_text));
        ((EditText) edit.findViewById(R.id.et_build_name)).setText("桥梁2");
        click(edit.findViewById(R.id.btn_save));
        await(edit::isFinishing);
        await(() -> listHas(list2, "桥梁2"));
        // child was fetched before the edit, so this check relies on records handing back the
        // stored objects, which the rename updates in place.
        assertEquals("桥梁2", child.get("structureName").getAsString());

        tapRow(list2, 0);
        click(level2.findViewById(R.id.tv_build_set));
        AddConstructActivity delete = next(level2, AddConstructActivity.class);
        click(delete.findViewById(R.id.top_tv_right));
        confirm();
        await(delete::isFinishing);
        await(() -> count(list2) == 0);
        // JsonObject equality compares content, so this fails only while a record equal to the
        // renamed child is still stored.
        assertFalse(server.records("app/wb/project/construct").contains(child));
    }
}
