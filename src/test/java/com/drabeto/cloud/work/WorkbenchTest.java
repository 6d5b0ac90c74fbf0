/*
 * Switches company, tab and project on the opened workbench. Each choice must show on screen and
 * be stored in MMKV under SubjectId or ProjectId. The company popup and the project dialog are
 * read from the fragments' fields.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectGztXmDialog;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.work.fragment.GztFragmentNew;
import com.drabeto.cloud.mvp.ui.work.fragment.GztXmFragment;

import org.junit.After;
import org.junit.Test;

public class WorkbenchTest extends WorkTest {

    @After
    public void cleanUp() {
        WorkTabTest.forgetWorkbench();
    }

    @Test
    public void switchCompanyTabAndProject() {
        // One 在建 group holds two projects. The project dialog lists groups, each with a nested
        // list of its projects.
        server.setData("app/wbSubject/list/subjectProjects", JsonParser.parseString(
                "[{\"status\":\"在建\",\"projects\":[{\"id\":\"p1\",\"label\":\"一号项目\"},{\"id\":\"p2\",\"label\":\"二号项目\"}]}]"));
        MainActivity home = WorkTabTest.openWorkbench();
        GztFragmentNew gzt = WorkTabTest.find(home.getSupportFragmentManager(), GztFragmentNew.class);
        View bench = gzt.getView();

        click(bench.findViewById(R.id.tvCompany));
        PopupWindow companies = field(gzt, "popupWindow");
        assertTrue(companies.isShowing());
        RecyclerView tree = companies.getContentView().findViewById(R.id.rcyList);
        // The seeded tree has two companies. Tapping row 1 picks 第二公司, closes the popup and stores
        // s2.
        assertEquals(2, count(tree));
        click(row(tree, 1).findViewById(R.id.btn_name_click));
        assertFalse(companies.isShowing());
        assertEquals("第二公司", text(bench, R.id.tvCompany));
        assertEquals("s2", MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));

        GztXmFragment projectTab = field(gzt, "gztXmFragment");
        // The project tab shows the first project, 一号项目, once its request returns.
        await(() -> "一号项目".equals(text(projectTab.getView(), R.id.tvXmName)));
        click(bench.findViewById(R.id.tvChildTitle1));
        // Tab title 1 moves the pager to its second page, the project tab.
        assertEquals(1, ((ViewPager) bench.findViewById(R.id.vpPage)).getCurrentItem());

        click(projectTab.getView().findViewById(R.id.llHead));
        SelectGztXmDialog dialog = field(projectTab, "selectGztXmDialog");
        assertTrue(dialog.isShowing());
        // Row 0 is the 在建 group and its child list holds the projects. Row 1 in that list is 二号项目
        // (p2).
        RecyclerView projects = row(dialog.findViewById(R.id.rcyList), 0).findViewById(R.id.rcyListChild);
        click(row(projects, 1).findViewById(R.id.tvName));
        assertFalse(dialog.isShowing());
        assertEquals("二号项目", text(projectTab.getView(), R.id.tvXmName));
        assertEquals("p2", MMKVUtil.getInstance().getValue(Constant.ProjectId, ""));
    }
}
