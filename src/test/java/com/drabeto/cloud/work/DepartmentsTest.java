/*
 * Exercises the members-and-departments screens as a company user: browsing and searching, adding
 * a top-level department, adding a sub-department two levels down, renaming a child department,
 * and the older visible-range tree. openMembersAndDepartments seeds one department with one user,
 * plus two department users, only while the server holds no departments, so tests that put their
 * own departments first start without those. openDepartment finds a row by its text and opens it.
 * submit fills the form, picks the second entry in the head popup and waits for the form to close
 * with a success toast.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.mvp.ui.work.activity.AddDepartmentActivity;
import com.drabeto.cloud.mvp.ui.work.activity.ManageDeptActivity;
import com.drabeto.cloud.mvp.ui.work.activity.MemberAndDepartmentActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.BusinessManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkOrganizeActivity;
import com.drabeto.cloud.mvp.ui.work.pop.PersonnelPop;

import org.junit.Test;

public class DepartmentsTest extends WorkTest {

    private MemberAndDepartmentActivity openMembersAndDepartments() {
        loginCompanyUser();
        if (server.records("app/dept").isEmpty()) {
        server.put("app/dept", json("{\"deptId\":\"d1\",\"deptName\":\"工程部\",\"parentId\":\"0\",\"children\":[],"
                + "\"users\":[{\"userId\":\"u7\",\"realName\":\"钱七\"}]}"));
        // The two users are put in this order; the head popup's row 1 is expected to be the second
        // one, u6.
        server.put("app/dept/user", json("{\"id\":\"u5\",\"realName\":\"王五\"}"));
        server.put("app/dept/user", json("{\"id\":\"u6\",\"realName\":\"赵六\"}"));
        }
        BusinessManageActivity manage = start(BusinessManageActivity.class, new Intent());
        click(manage.findViewById(R.id.ll_cybm));
        return next(manage, MemberAndDepartmentActivity.class);
    }

    @Test
    public void browseAndSearchMembersAndDepartments() {
        MemberAndDepartmentActivity activity = openMembersAndDepartments();
        RecyclerView departments = activity.findViewById(R.id.department_recycler_view);
        await(() -> listHas(departments, "工程部") && listHas(departments, "钱七"));

        ((EditText) activity.findViewById(R.id.et_personnel_search)).setText("王");
        RecyclerView people = activity.findViewById(R.id.personnel_recycler_view);
        await(() -> count(people) == 1);
        assertEquals("王五", text(row(people, 0), R.id.item_resume_tv_text));
    }

    @Test
    public void addADepartmentAndTheTreeReloads() {
        MemberAndDepartmentActivity activity = openMembersAndDepartments();
        RecyclerView departments = activity.findViewById(R.id.department_recycler_view);
        await(() -> listHas(departments, "工程部"));
        // The row count is taken after the tree has loaded, and the final check expects exactly
        // one more than this.
        int before = count(departments);

        click(activity.findViewById(R.id.tv_add_department));
        AddDepartmentActivity add = next(activity, AddDepartmentActivity.class);
        assertEquals("添加部门", text(root(add), R.id.top_tv_center_text));
        ((EditText) add.findViewById(R.id.et_department_name)).setText("QA");
        ((EditText) add.findViewById(R.id.et_department_sort)).setText("1");
        click(add.findViewById(R.id.btn_add));
        // A first submit with no head picked is rejected with a toast, and the form stays open.
        assertEquals("请选择部门主管", toast());

        await(() -> field(add, "mPop") != null);
        click(add.findViewById(R.id.tv_department_heads));
        PersonnelPop pop = field(add, "mPop");
        RecyclerView heads = pop.getContentView().findViewById(R.id.recycle_view);
        // Row 1 is the second department user; the stored leader is asserted below to be u6.
        tapRow(heads, 1);
        assertEquals("赵六", text(root(add), R.id.tv_department_heads));

        click(add.findViewById(R.id.btn_add));
        await(add::isFinishing);
        assertEquals("操作成功", toast());
        // The new department is taken to be the last app/dept record.
        JsonObject stored = server.records("app/dept").get(server.records("app/dept").size() - 1);
        assertEquals("QA", stored.get("deptName").getAsString());
        assertEquals("u6", stored.get("leader").getAsString());
        await(() -> count(departments) == before + 1 && listHas(departments, "QA"));
    }

    /** Opens the department of that name from the list of members and departments. */
    private ManageDeptActivity openDepartment(MemberAndDepartmentActivity activity, String name) {
        RecyclerView departments = activity.findViewById(R.id.department_recycler_view);
        await(() -> listHas(departments, name));
        int at = 0;
        while (!containsText(row(departments, at), name)) at++;
        click(row(departments, at).findViewById(R.id.item_ll));
        return next(activity, ManageDeptActivity.class);
    }

    /** Fills in the department form's name and sort and picks 赵六 as its head, then submits it. */
    private void submit(AddDepartmentActivity form, String name) {
        ((EditText) form.findViewById(R.id.et_department_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_department_sort)).setText("1");
        // The form creates the popup and stores it in its private mPop field, so the wait has to
        // come before the tap.
        await(() -> field(form, "mPop") != null);
        click(form.findViewById(R.id.tv_department_heads));
        PersonnelPop pop = field(form, "mPop");
        // Row 1 is picked for every form this helper fills.
        tapRow(pop.getContentView().findViewById(R.id.recycle_view), 1);
        click(form.findViewById(R.id.btn_add));
        await(form::isFinishing);
        assertEquals("操作成功", toast());
    }

    @Test
    public void aSubDepartmentTwoLevelsDownShowsUnderTheParentTheFormNames() {
        // Three levels are seeded: d4 at the top, d5 under it and d6 under d5.
        server.put("app/dept", json("{\"deptId\":\"d4\",\"deptName\":\"测量队\",\"parentId\":\"0\",\"users\":[]}"));
        server.put("app/dept", json("{\"deptId\":\"d5\",\"deptName\":\"测量二组\",\"parentId\":\"d4\",\"users\":[]}"));
        server.put("app/dept", json("{\"deptId\":\"d6\",\"deptName\":\"一班\",\"parentId\":\"d5\",\"users\":[]}"));
        MemberAndDepartmentActivity activity = openMembersAndDepartments();
        ManageDeptActivity dept = openDepartment(activity, "测量队");
        RecyclerView children = dept.findViewById(R.id.recycler_view);
        assertEquals("测量二组", text(row(children, 0), R.id.item_tv_text));
        // Tapping the child area of row 0 opens the next level in the same list, so row 0 now
        // shows d6.
        click(row(children, 0).findViewById(R.id.item_ll_child));
        assertEquals("一班", text(row(children, 0), R.id.item_tv_text));

        click(dept.findViewById(R.id.tv_add_child_dept));
        AddDepartmentActivity add = next(dept, AddDepartmentActivity.class);
        // The parent field shows the level being viewed, d5, not the department that was opened
        // first.
        assertEquals("测量二组", text(root(add), R.id.tv_higher_office));
        submit(add, "二班");
        await(() -> listHas(children, "二班"));
        // The list holds the existing d6 and the new department, so the new one went under d5, as
        // its stored parentId confirms.
        assertEquals(2, count(children));
        JsonObject stored = server.records("app/dept").get(server.records("app/dept").size() - 1);
        assertEquals("d5", stored.get("parentId").getAsString());
    }

    @Test
    public void editADepartmentAndTheTreeShowsTheNewName() {
        server.put("app/dept", json("{\"deptId\":\"d2\",\"deptName\":\"质检部\",\"parentId\":\"0\",\"users\":[]}"));
        server.put("app/dept", json("{\"deptId\":\"d3\",\"deptName\":\"检测组\",\"parentId\":\"d2\",\"users\":[]}"));
        MemberAndDepartmentActivity activity = openMembersAndDepartments();
        ManageDeptActivity dept = openDepartment(activity, "质检部");
        RecyclerView children = dept.findViewById(R.id.recycler_view);
        assertTrue(listHas(children, "检测组"));

        click(dept.findViewById(R.id.tv_dept_set));
        AddDepartmentActivity edit = next(dept, AddDepartmentActivity.class);
        // The form opens in edit mode for the child department with its name filled in; the title
        // and the name are joined into one assertion.
        assertEquals("编辑部门|检测组", text(root(edit), R.id.top_tv_center_text) + "|" + text(root(edit), R.id.et_department_name));
        submit(edit, "检测一组");
        await(() -> listHas(children, "检测一组"));
        // There is still one child, because the edit renamed the department rather than adding
        // one.
        assertEquals(1, count(children));
    }

    /** The older visible-range picker (route /work/organize): a department's next-level arrow opens its sub-departments. */
    @Test
    public void visibleRangeTreeArrowOpensTheNextLevel() {
        loginCompanyUser();
        server.put("app/dept", json("{\"deptId\":\"d7\",\"deptName\":\"机电部\",\"parentId\":\"0\",\"users\":[]}"));
        server.put("app/dept", json("{\"deptId\":\"d8\",\"deptName\":\"机电一组\",\"parentId\":\"d7\",\"users\":[]}"));
        // The route is started through the app's navigation with an empty list, and nextFromApp
        // supplies the intent the screen is built from.
        Navigation.navigateToWorkOrganize("k1", "1", new java.util.ArrayList<>());
        WorkOrganizeActivity range = start(WorkOrganizeActivity.class, nextFromApp());
        // rv_list is checked for null first, because listHas is given whatever view is found at
        // that moment.
        await(() -> range.findViewById(R.id.rv_list) != null && listHas(range.findViewById(R.id.rv_list), "机电部"));
        RecyclerView tree = range.findViewById(R.id.rv_list);
        int at = 0;
        while (!containsText(row(tree, at), "机电部")) at++;
        click(row(tree, at).findViewById(R.id.ll_next));
        // The sub-level opens as a fragment tagged with the parent department's name.
        assertNotNull(range.getSupportFragmentManager().findFragmentByTag("机电部"));
    }
}
