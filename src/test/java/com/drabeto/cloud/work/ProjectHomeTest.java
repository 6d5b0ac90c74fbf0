/*
 * Covers a project's home screen. seedProject puts one approved project with two categories and
 * one work point in each, and openProjectHome opens that home from the project list. The test
 * filters work points by category and then deletes the project. WorkAreasTest reuses
 * openProjectHome, which finds the row only by the project name used here.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProjectHomeTest extends WorkTest {

    /** An approved project "77" of the user's company with two categories and a work point in each. */
    static void seedProject() {
        // Categories and work points link to this project through projectId "77", and each work
        // point links to its category through categoryName.
        server.put("app/wb/project", json("{\"id\":\"77\",\"projectName\":\"东线工程\",\"status\":\"1\",\"projectStatus\":\"0\",\"createFlag\":true}"));
        server.put("app/wb/project/info/category", json("{\"name\":\"土方\",\"projectId\":\"77\",\"sortNum\":1}"));
        server.put("app/wb/project/info/category", json("{\"name\":\"桥梁\",\"projectId\":\"77\",\"sortNum\":2}"));
        server.put("app/wb/project/workPoint", json("{\"pointName\":\"一号工点\",\"projectId\":\"77\",\"categoryName\":\"土方\"}"));
        server.put("app/wb/project/workPoint", json("{\"pointName\":\"二号工点\",\"projectId\":\"77\",\"categoryName\":\"桥梁\"}"));
    }

    /** The project list's row of the approved project opens its home. */
    static ProjectManageActivity openProjectHome(ProjectManageListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits by name but then taps row 0, so the caller must leave the named project as the
        // first row.
        await(() -> listHas(rows, "东线工程"));
        tapRow(rows, 0);
        return next(list, ProjectManageActivity.class);
    }

    @Test
    public void categoryStripFiltersWorkPointsAndTheProjectIsDeleted() {
        seedProject();
        ProjectManageListActivity list = ProjectListTest.openProjectList();
        ProjectManageActivity home = openProjectHome(list);
        assertEquals("东线工程", text(root(home), R.id.tv_title));
        assertEquals("审核通过", text(root(home), R.id.tv_approval_status));
        RecyclerView categories = home.findViewById(R.id.category_recyclerView);
        RecyclerView points = home.findViewById(R.id.work_point_recyclerView);
        // Both lists load on their own, so the test waits for both counts together; with no
        // category chosen, both work points are shown.
        await(() -> count(categories) == 2 && count(points) == 2);
        assertEquals("土方", text(row(categories, 0), R.id.tv_text));

        // Choosing the second category leaves only the work point whose categoryName matches it.
        click(row(categories, 1).findViewById(R.id.tv_text));
        await(() -> count(points) == 1);
        assertEquals("二号工点", text(row(points, 0), R.id.tv_name));

        // The edit icon opens a menu dialog, delete opens a confirm AlertDialog, and only its
        // positive button goes on to delete.
        click(home.findViewById(R.id.iv_edit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(home::isFinishing);
        assertEquals("操作成功", toast());
        assertTrue(server.records("app/wb/project").isEmpty());
        // The list activity stays alive under the home, so after the delete it must refresh and
        // drop its only row.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> count(rows) == 0);
    }
}
