/*
 * Checks that the add-project, add-category and add-work-point forms refuse incomplete input with
 * a toast. Each form is filled one field at a time, so every click yields the next missing-field
 * message in the order the form checks them. The final assertion requires that no project,
 * category or work point record reached the server.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddCategoryActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddProjectActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddWorkPointActivity;

import org.junit.Test;

/** What the project forms refuse before anything is sent. */
public class ProjectFormRulesTest extends WorkTest {

    @Test
    public void formsRefuseMissingFieldsAndAnUploadBeforeTheProjectIsSaved() {
        loginCompanyUser();
        AddProjectActivity project = start(AddProjectActivity.class, new Intent().putExtra("type", 0));
        ViewPager pager = project.findViewById(R.id.view_pager);
        // Item 0 of the pager's adapter is the basic-info page; its view holds the name field and
        // the next-step button.
        View info = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        click(info.findViewById(R.id.btn_next_step));
        assertEquals("项目名称不能为空", toast());
        ((EditText) info.findViewById(R.id.et_project_name)).setText("新桥项目");
        click(info.findViewById(R.id.btn_next_step));
        // With a name but no organisation chosen, the next rule fires, so the checks run in a
        // fixed order.
        assertEquals("请选择所属机构", toast());
        // Item 1 is the attachment page; an upload before the basic info is saved is refused with
        // a toast.
        click(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.tv_upload));
        assertEquals("请先添加基本信息", toast());

        // InterfaceType 1 with projectId "80" opens the category form; the project need not exist
        // because the form refuses before sending anything.
        AddCategoryActivity category = start(AddCategoryActivity.class, new Intent().putExtra("InterfaceType", 1).putExtra("projectId", "80"));
        click(category.findViewById(R.id.btn_submit));
        assertEquals("请输入分类名称", toast());
        ((EditText) category.findViewById(R.id.et_category_name)).setText("土方");
        click(category.findViewById(R.id.btn_submit));
        assertEquals("请输入排序", toast());

        // The linked-info lookup is seeded with an empty array so the work-point form's load has
        // data to read.
        server.setData("app/wb/project/workPoint/connWbsInfo", com.google.gson.JsonParser.parseString("[]"));
        AddWorkPointActivity point = start(AddWorkPointActivity.class, new Intent().putExtra("projectId", "80"));
        click(point.findViewById(R.id.btn_add));
        assertEquals("请输入工点名称", toast());
        assertTrue(server.records("app/wb/project").isEmpty() && server.records("app/wb/project/info/category").isEmpty()
                && server.records("app/wb/project/workPoint").isEmpty());
    }
}
