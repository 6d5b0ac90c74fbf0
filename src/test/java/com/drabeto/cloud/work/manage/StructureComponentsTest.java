/*
 * Tests the component-level screens reached from the construct tree's add button. One test adds a
 * level-one component G1 beside a seeded G0 and then links G1 to a WBS node. The server's
 * connWbsInfo reply is a two-node tree; picking the parent and then its child 土方 sets the node
 * that is posted to connWbs. The other test starts a level list directly and deletes its only
 * component, after which the level screen also finishes.
 */
package com.drabeto.cloud.work.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.activity.AddGjActivity;
import com.drabeto.cloud.mvp.ui.work.activity.GjManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.GlWbsActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ConstructManageActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StructureComponentsTest extends ManageTest {

    @Test
    public void addAComponentAndLinkItToAWbsNode() {
        loginCompanyUser();
        openProject("p2");
        // G0 fills row 0 of the level list, so the added G1 lands in row 1.
        server.put("app/wb/project/construct", json("{\"projectId\":\"p2\",\"number\":\"G0\",\"structureName\":\"G0\","
                + "\"parentId\":\"\",\"structureLevel\":1,\"sortNum\":\"1\"}"));
        // setData fixes the reply for connWbsInfo: one root, w1, with one child, w2, which is the
        // node picked below.
        server.setData("app/wb/project/construct/connWbsInfo", JsonParser.parseString("[{\"id\":\"w1\",\"label\":\"路基工程\","
                + "\"parentId\":\"0\",\"children\":[{\"id\":\"w2\",\"label\":\"土方\",\"parentId\":\"w1\"}]}]"));

        ConstructManageActivity constructs = start(ConstructManageActivity.class, new Intent());
        // The add button is clicked only once it is shown, that is, after the tree has loaded.
        await(() -> constructs.findViewById(R.id.floating_btn_add).isShown());
        click(constructs.findViewById(R.id.floating_btn_add));
        GjManageActivity levels = next(constructs, GjManageActivity.class);
        assertEquals("一级构建管理", text(root(levels), R.id.top_tv_center_text));
        RecyclerView list = levels.findViewById(R.id.rcyList);
        await(() -> listHas(list, "G0"));

        click(levels.findViewById(R.id.tvAddTj));
        AddGjActivity add = next(levels, AddGjActivity.class);
        ((EditText) add.findViewById(R.id.etNumber)).setText("G1");
        ((EditText) add.findViewById(R.id.etName)).setText("G1");
        ((EditText) add.findViewById(R.id.etSort)).setText("2");
        click(add.findViewById(R.id.btSave));
        // Saving asks for confirmation first, so the dialog is confirmed before waiting for the
        // form to finish.
        confirm();
        await(add::isFinishing);
        assertEquals("添加成功", toast());
        await(() -> listHas(list, "G1"));
        List<JsonObject> stored = server.records("app/wb/project/construct");
        // G1 is the last stored record, so its server id is read from the end of the list.
        String g1 = stored.get(stored.size() - 1).get("id").getAsString();

        // G1 has no next level yet: its arrow opens the WBS link
        click(row(list, 1).findViewById(R.id.tvNext));
        // Waits until a started activity is recorded before next reads it.
        await(() -> shadowOf(levels).peekNextStartedActivity() != null);
        GlWbsActivity link = next(levels, GlWbsActivity.class);
        assertEquals("G1", text(root(link), R.id.tvName));
        // Waiting for the private field wbsDialog to be set keeps the tap on tvWbs from coming
        // before the dialog exists.
        await(() -> field(link, "wbsDialog") != null);
        click(link.findViewById(R.id.tvWbs));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView nodes = dialog.findViewById(R.id.recyclerView);
        // Row 0 holds 路基工程 and, by the second tap, row 1 holds 土方; the chosen node's label is
        // copied into tvWbs.
        tapRow(nodes, 0);
        tapRow(nodes, 1);
        assertEquals("土方", text(root(link), R.id.tvWbs));
        click(link.findViewById(R.id.btSave));
        await(link::isFinishing);
        assertEquals("关联成功", toast());
        JsonObject linked = server.records("app/wb/project/construct/connWbs").get(0);
        assertEquals(g1, linked.get("id").getAsString());
        // The posted link names the component by its id and the WBS node under category.id.
        assertEquals("w2", linked.getAsJsonObject("category").get("id").getAsString());
    }

    /** 构建设置 of the only component of a level: deleted on the server (construct/del/{id}), and the level closes. */
    @Test
    public void deleteTheLastComponentOfALevel() {
        loginCompanyUser();
        openProject("p4");
        JsonObject only = server.put("app/wb/project/construct", json("{\"projectId\":\"p4\",\"number\":\"H0\",\"structureName\":\"H0\","
                + "\"parentId\":\"\",\"structureLevel\":1,\"sortNum\":\"1\"}"));
        // level, projectId and parentId match H0's record, so H0 is the only entry listed.
        Intent intent = new Intent().putExtra("level", 1).putExtra("projectId", "p4").putExtra("parentId", "");
        GjManageActivity levels = start(GjManageActivity.class, intent);
        RecyclerView list = levels.findViewById(R.id.rcyList);
        await(() -> listHas(list, "H0"));
        // ivSelect marks the row that tvSet then opens for editing.
        click(row(list, 0).findViewById(R.id.ivSelect));
        click(levels.findViewById(R.id.tvSet));
        AddGjActivity edit = next(levels, AddGjActivity.class);
        assertEquals("编辑构建", text(root(edit), R.id.top_tv_center_text));
        click(edit.findViewById(R.id.top_tv_right));
        confirm();
        await(edit::isFinishing);
        assertEquals("删除成功", toast());
        assertFalse(server.records("app/wb/project/construct").contains(only));
        // With its last component gone, the level list closes as well.
        await(levels::isFinishing);
    }
}
