/*
 * Tests the project list screen, reached from the H5 home through the web activity's bridge method
 * as the page would reach it. One test searches by name, filters by project status through a popup
 * and deletes a row. The other checks that a project with a planned start date and no end date is
 * still listed and opens. openProjectList logs in itself and is shared with the project,
 * project-home and work-area tests, so changing it changes them too.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageListActivity;
import com.drabeto.cloud.mvp.ui.work.pop.ProjectManagePop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProjectListTest extends WorkTest {

    /** The H5 home opens the project list through its bridge, as its page does. */
    static ProjectManageListActivity openProjectList() {
        loginCompanyUser();
        // The URL only gives the web activity something to start with; the test calls the bridge
        // method directly instead of going through the page's script.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VertexCloundWebActivity.class)
                .putExtra("webUrl", "http://127.0.0.1/h5/#/home").putExtra("isWork", false);
        VertexCloundWebActivity home = start(VertexCloundWebActivity.class, intent);
        home.toActivity("/app/project/manage", "");
        // The looper is drained so the work posted by toActivity has run before next() looks for
        // the started list.
        idle();
        return next(home, ProjectManageListActivity.class);
    }

    @Test
    public void searchFilterByStatusAndDelete() {
        // The three projects differ in status and projectStatus; only the second has projectStatus
        // "1", which the status filter later picks out.
        server.put("app/wb/project", json("{\"projectName\":\"大桥工程\",\"status\":\"0\",\"projectStatus\":\"0\"}"));
        server.put("app/wb/project", json("{\"projectName\":\"隧道工程\",\"status\":\"0\",\"projectStatus\":\"1\"}"));
        server.put("app/wb/project", json("{\"projectName\":\"道路工程\",\"status\":\"2\",\"projectStatus\":\"0\"}"));
        ProjectManageListActivity list = openProjectList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> count(rows) == 3);

        EditText search = list.findViewById(R.id.et_search);
        search.setText("隧道");
        search.requestFocus();
        // Robolectric's activity tells its focus only as it is told it (ShadowActivity.getCurrentFocus)
        shadowOf(list).setCurrentFocus(search);
        // The search runs on the editor's search action, not on text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(rows) == 1);
        assertEquals("隧道工程", text(row(rows, 0), R.id.item_tv_title));

        // Clearing and searching again restores all rows first, so the status filter alone narrows
        // the list after this.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(list.findViewById(R.id.ll_project_status));
        // The popup lives in a private field read by name, so renaming mStatusPop breaks this
        // test.
        ProjectManagePop pop = field(list, "mStatusPop");
        // Row 2 of the popup is the status the header then shows; only the project with
        // projectStatus "1" matches it.
        tapRow(pop.getContentView().findViewById(R.id.popup_rv), 2);
        assertEquals("完工", text(root(list), R.id.tv_project_status));
        await(() -> count(rows) == 1 && listHas(rows, "隧道工程"));

        click(list.findViewById(R.id.ll_project_status));
        // Row 0 resets the filter, bringing all three projects back.
        tapRow(pop.getContentView().findViewById(R.id.popup_rv), 0);
        await(() -> count(rows) == 3);
        // Row 0 must be the first seeded project: the checks after the delete require its name to
        // be gone and two records to remain.
        click(row(rows, 0).findViewById(R.id.item_iv_edit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> count(rows) == 2);
        assertEquals("删除成功", toast());
        assertFalse(listHas(rows, "大桥工程"));
        assertEquals(2, server.records("app/wb/project").size());
    }

    /** A project planned with a start date but no end date yet is listed, and its home opens. */
    @Test
    public void aProjectWithAStartButNoEndDateOpens() {
        // put returns the stored record, which is kept so the test can remove it at the end.
        JsonObject project = server.put("app/wb/project", json("{\"projectName\":\"西线工程\",\"status\":\"1\",\"projectStatus\":\"0\",\"planStartDate\":\"2024-03-01\"}"));
        ProjectManageListActivity list = openProjectList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> listHas(rows, "西线工程"));
        // The row is found by its text rather than by position, and the listHas wait above has
        // already ensured that it exists.
        int at = 0;
        while (!containsText(row(rows, at), "西线工程")) at++;
        tapRow(rows, at);
        ProjectManageActivity home = next(list, ProjectManageActivity.class);
        assertEquals("西线工程", text(root(home), R.id.tv_title));
        server.remove("app/wb/project", project);
    }
}
