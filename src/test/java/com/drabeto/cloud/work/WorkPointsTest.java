/*
 * Drives the work-point screens end to end against the server seed. It sets up a project with one
 * category, one work area, one person and one construct level. It then adds a point through the
 * form, edits its name, and marks it audited on the server. Each step checks both the record the
 * server stored and what the list and form show. Popups and the principal dialog are reached
 * through the form's fields, so they must exist before a choice is made.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.dialog.BottomTextDialog;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddWorkPointActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.WorkPointManageActivity;
import com.drabeto.cloud.mvp.ui.work.pop.TextSelectPop;

import org.junit.Test;

public class WorkPointsTest extends WorkTest {

    /**
     * Opens the popup the view shows and taps its first row. The named field must already hold the
     * popup, or the lookup fails on null.
     */
    private static void choose(AddWorkPointActivity form, String popField, int viewId) {
        click(form.findViewById(viewId));
        TextSelectPop<?> pop = field(form, popField);
        // Row 0 is the only entry in each seeded list, so the type becomes 土方, the area 一工区 and
        // the construct level 桥梁 with id 9.
        tapRow(pop.getContentView().findViewById(R.id.recycle_view), 0);
    }

    private static void type(AddWorkPointActivity form, int viewId, String text) {
        ((EditText) form.findViewById(viewId)).setText(text);
    }

    @Test
    public void addAndEditAWorkPointAndAnAuditedOneIsLocked() {
        server.put("app/wb/project", json("{\"id\":\"80\",\"projectName\":\"东线工程\",\"status\":\"1\",\"projectStatus\":\"0\",\"createFlag\":true}"));
        // put hands back the stored record with the id it was given, and that id is what the saved
        // work point must carry as categoryId.
        JsonObject category = server.put("app/wb/project/info/category", json("{\"name\":\"土方\",\"projectId\":\"80\"}"));
        JsonObject area = server.put("app/wb/project/workArea", json("{\"name\":\"一工区\",\"projectId\":\"80\"}"));
        server.put("app/dept/user", json("{\"id\":\"u5\",\"realName\":\"王五\"}"));
        server.setData("app/wb/project/workPoint/construct/select", JsonParser.parseString("[{\"id\":\"9\",\"label\":\"桥梁\"}]"));
        server.setData("app/wb/project/workPoint/connWbsInfo", JsonParser.parseString("[]"));
        server.setData("app/process/form/box", JsonParser.parseString("[]"));
        ProjectManageActivity home = ProjectHomeTest.openProjectHome(ProjectListTest.openProjectList());
        click(home.findViewById(R.id.ll_gdgl));
        WorkPointManageActivity manage = next(home, WorkPointManageActivity.class);
        await(() -> "暂无工点数据，请添加工点".equals(text(root(manage), R.id.ll_no_data_tv)));

        click(manage.findViewById(R.id.floating_btn));
        AddWorkPointActivity add = next(manage, AddWorkPointActivity.class);
        assertEquals("添加工点", text(root(add), R.id.top_tv_center_text));
        // The form loads its pickers by request after it opens, so choosing before they exist
        // would read null fields.
        await(() -> field(add, "mTypePop") != null && field(add, "mWorkAreaPop") != null
                && field(add, "mConstructPop") != null && field(add, "mPrincipalDialog") != null);
        type(add, R.id.et_work_point_name, "一号工点");
        choose(add, "mTypePop", R.id.tv_type);
        choose(add, "mWorkAreaPop", R.id.tv_associated_work_area);
        choose(add, "mConstructPop", R.id.tv_build_hierarchy);
        type(add, R.id.et1_start_station, "1");
        type(add, R.id.et2_start_station, "200");
        type(add, R.id.et1_end_station, "2");
        type(add, R.id.et2_end_station, "300");
        // Opens the principal dialog, taps the only person (王五) and confirms, after which the
        // field shows the name.
        click(add.findViewById(R.id.tv_principal));
        BottomTextDialog<?> people = field(add, "mPrincipalDialog");
        tapRow(field(people, "mRecyclerView"), 0);
        click(people.findViewById(R.id.tv_confirm));
        assertEquals("王五", text(root(add), R.id.tv_principal));
        click(add.findViewById(R.id.btn_add));
        await(add::isFinishing);
        JsonObject stored = server.records("app/wb/project/workPoint").get(0);
        // Start-station parts 1 and 200 are stored joined as "k 1 + 200". The ids come from the
        // records seeded above, and 80 comes from the project.
        assertEquals("一号工点|80|" + category.get("id") + "|" + area.get("id") + "|0|9|k 1 + 200|王五",
                stored.get("pointName").getAsString() + "|" + stored.get("projectId").getAsString() + "|" + stored.get("categoryId").getAsString()
                        + "|" + stored.get("workAreaId").getAsString() + "|" + stored.get("hasConstruct").getAsString()
                        + "|" + stored.get("constructId").getAsString() + "|" + stored.get("startStation").getAsString()
                        + "|" + stored.get("principal").getAsString());
        RecyclerView points = manage.findViewById(R.id.work_point_recyclerView);
        await(() -> listHas(points, "一号工点"));
        // The row joins start and end, so 1/200 and 2/300 give "k 1 + 200-k 2 + 300".
        assertEquals("k 1 + 200-k 2 + 300", text(row(points, 0), R.id.tv_station));

        later();
        tapRow(points, 0);
        AddWorkPointActivity edit = next(manage, AddWorkPointActivity.class);
        await(() -> "一号工点".equals(text(root(edit), R.id.et_work_point_name)));
        // Reopened for an existing point, the same form is titled 编辑工点 and shows the stored
        // choices, audit status 新建 and the second start-station part 200.
        assertEquals("编辑工点|土方|一工区|新建|200", text(root(edit), R.id.top_tv_center_text) + "|" + text(root(edit), R.id.tv_type)
                + "|" + text(root(edit), R.id.tv_associated_work_area) + "|" + text(root(edit), R.id.tv_audit_status)
                + "|" + text(root(edit), R.id.et2_start_station));
        type(edit, R.id.et_work_point_name, "一号工点A");
        click(edit.findViewById(R.id.btn_add));
        await(edit::isFinishing);
        // This reads the record fetched after the add, so it relies on the server updating that
        // same object on save.
        assertEquals("一号工点A", stored.get("pointName").getAsString());
        await(() -> listHas(points, "一号工点A"));
        assertEquals(View.VISIBLE, row(points, 0).findViewById(R.id.tv_audit_status).getVisibility());
        assertEquals("新建", text(row(points, 0), R.id.tv_audit_status));

        // Marking the stored record audited ("2") makes the next open read-only: the title is
        // 工点详情, the status is 已审核, fields are disabled and the save button is gone.
        stored.addProperty("auditStatus", "2");
        later();
        tapRow(points, 0);
        AddWorkPointActivity audited = next(manage, AddWorkPointActivity.class);
        await(() -> "工点详情".equals(text(root(audited), R.id.top_tv_center_text)));
        assertEquals("已审核", text(root(audited), R.id.tv_audit_status));
        assertFalse(audited.findViewById(R.id.et_work_point_name).isEnabled());
        assertFalse(audited.findViewById(R.id.tv_principal).isEnabled());
        assertTrue(audited.findViewById(R.id.btn_add).getVisibility() == View.GONE);
    }
}
