/*
 * Drives a project through adding, viewing and editing, including an attachment picked through the
 * system content chooser. The add form's organisation and class choices come from the two seeded
 * tree lookups. Saving page one moves the pager to page two and stores the project, whose id the
 * attachment record must carry. The same list row then opens read-only details, and the row's edit
 * menu opens an edit screen where the attachment is deleted and the renamed project is saved. The
 * private helpers reach pager pages, switch tabs and pick the first row of a form's popup.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddProjectActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageListActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.fragment.AddProjectInfoFragment;
import com.drabeto.cloud.mvp.ui.work.pop.TextSelectPop;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class ProjectTest extends WorkTest {

    /**
     * Returns the view of the pager page at index: 0 is the basic-info form and 1 is the
     * attachment page.
     */
    private static View page(AddProjectActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Taps a tab (the attachment page loads when first shown). */
    private static void tab(AddProjectActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(index).select();
        // Draining the looper lets the tab change and the load it triggers run before the caller
        // reads the page.
        idle();
    }

    /**
     * Opens the popup behind viewId and taps its first row; popField names the form's private
     * field that holds the popup, which must already be set, hence the wait before the first call.
     */
    private static void choose(AddProjectInfoFragment form, String popField, int viewId) {
        click(form.getView().findViewById(viewId));
        TextSelectPop<?> pop = field(form, popField);
        tapRow(pop.getContentView().findViewById(R.id.recycle_view), 0);
    }

    @Test
    public void addViewAndEditAProjectWithItsAttachments() throws Exception {
        // Each lookup holds one entry, so tapping row 0 in choose picks s1 and c1, the ids checked
        // in the stored project.
        server.setData("app/wb/project/treeSubjectSelect", JsonParser.parseString("[{\"id\":\"s1\",\"label\":\"测试公司\"}]"));
        server.setData("app/wb/project/category/treeSelect", JsonParser.parseString("[{\"id\":\"c1\",\"label\":\"公路工程\"}]"));
        ProjectManageListActivity list = ProjectListTest.openProjectList();
        click(list.findViewById(R.id.top_tv_right));
        AddProjectActivity add = next(list, AddProjectActivity.class);
        assertEquals("添加项目", text(root(add), R.id.top_tv_center_text));

        AddProjectInfoFragment form = (AddProjectInfoFragment) add.getSupportFragmentManager().getFragments().get(0);
        ((EditText) page(add, 0).findViewById(R.id.et_project_name)).setText("新桥项目");
        // The popups are only built after their lookups return; choosing earlier would meet null
        // fields.
        await(() -> field(form, "mAffiliationPop") != null && field(form, "mProjectClassPop") != null);
        choose(form, "mAffiliationPop", R.id.tv_affiliation);
        choose(form, "mProjectClassPop", R.id.tv_project_type);
        click(page(add, 0).findViewById(R.id.btn_next_step));
        await(() -> ((ViewPager) add.findViewById(R.id.view_pager)).getCurrentItem() == 1);
        assertEquals("操作成功", toast());
        JsonObject stored = server.records("app/wb/project").get(0);
        // Six fields are joined into one string for a single assertion; the two zeros are the
        // projectStatus and status the new project is stored with.
        assertEquals("新桥项目|s1|c1|公路工程|0|0", stored.get("projectName").getAsString() + "|" + stored.get("subjectId").getAsString()
                + "|" + stored.get("categoryId").getAsString() + "|" + stored.get("categoryName").getAsString()
                + "|" + stored.get("projectStatus").getAsString() + "|" + stored.get("status").getAsString());

        // The grant is made before the click so the upload's permission check passes and it starts
        // the picker the next lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(page(add, 1).findViewById(R.id.tv_upload));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real file in the cache dir gives the returned Uri a readable name and content; the
        // bytes are only a PDF header.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "图纸.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // receiveResult hands the picked Uri to the activity as though the chooser had returned it
        // with RESULT_OK.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        RecyclerView files = page(add, 1).findViewById(R.id.recyclerView);
        await(() -> listHas(files, "图纸.pdf"));
        // The attachment must point at the id the server gave the saved project, so the upload has
        // to use the project saved on page one.
        assertEquals(stored.get("id").getAsString(), server.records("app/wb/project/attachment").get(0).get("projectId").getAsString());
        // Finishing returns to the list, which must then show the new project.
        add.finish();

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> listHas(rows, "新桥项目"));
        tapRow(rows, 0);
        AddProjectActivity view = next(list, AddProjectActivity.class);
        assertEquals("项目详情", text(root(view), R.id.top_tv_center_text));
        await(() -> "新桥项目".equals(text(page(view, 0), R.id.et_project_name)));
        // Opened from a row tap, the screen is read-only, so the name field is disabled.
        assertFalse(page(view, 0).findViewById(R.id.et_project_name).isEnabled());
        tab(view, 1);
        await(() -> listHas(page(view, 1).findViewById(R.id.recyclerView), "图纸.pdf"));
        view.finish();

        // The edit path goes through the row's edit icon and menu, not the row tap, and the screen
        // gets a different title.
        click(row(rows, 0).findViewById(R.id.item_iv_edit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit));
        AddProjectActivity edit = next(list, AddProjectActivity.class);
        assertEquals("项目编辑", text(root(edit), R.id.top_tv_center_text));
        tab(edit, 1);
        RecyclerView editFiles = page(edit, 1).findViewById(R.id.recyclerView);
        await(() -> count(editFiles) == 1);
        // Deleting on the edit screen removes the server's attachment record at once, before any
        // save.
        click(row(editFiles, 0).findViewById(R.id.item_iv_del));
        await(() -> count(editFiles) == 0);
        assertEquals(0, server.records("app/wb/project/attachment").size());
        tab(edit, 0);
        ((EditText) page(edit, 0).findViewById(R.id.et_project_name)).setText("新桥项目二期");
        click(page(edit, 0).findViewById(R.id.btn_next_step));
        await(() -> "新桥项目二期".equals(server.records("app/wb/project").get(0).get("projectName").getAsString()));
        // Saving after a change to the name alone keeps the category chosen at creation.
        assertEquals("c1", server.records("app/wb/project").get(0).get("categoryId").getAsString());
        await(() -> listHas(rows, "新桥项目二期"));
    }
}
