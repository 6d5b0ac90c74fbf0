/*
 * Adds a member as a company user. The server is seeded with one department and one subject role,
 * the members screen is opened, and the add form is filled by typing the name and phone, picking
 * the department on a separate screen and picking the role from a popup. Robolectric does not pass
 * activity results between the screens it builds separately, so the department pick is handed back
 * to the form by hand. The submitted record is then read back from the server and its fields are
 * checked.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.activity.AddPeopleActivity;
import com.drabeto.cloud.mvp.ui.work.activity.MemberAndDepartmentActivity;
import com.drabeto.cloud.mvp.ui.work.activity.SelectDeptActivity;
import com.drabeto.cloud.mvp.ui.work.pop.RolePop;

import org.junit.Test;

public class AddMemberTest extends WorkTest {

    @Test
    public void addAMemberWithDepartmentAndRole() {
        loginCompanyUser();
        server.put("app/dept", json("{\"deptId\":\"d9\",\"deptName\":\"安全部\",\"parentId\":\"0\",\"children\":[],\"users\":[]}"));
        server.put("app/wb/user/subjectRoles", json("{\"roleId\":\"r1\",\"roleName\":\"施工员\"}"));

        MemberAndDepartmentActivity members = start(MemberAndDepartmentActivity.class, new Intent());
        RecyclerView departments = members.findViewById(R.id.department_recycler_view);
        await(() -> listHas(departments, "安全部"));
        click(members.findViewById(R.id.tv_add_personnel));
        AddPeopleActivity add = next(members, AddPeopleActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("孙八");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");

        click(add.findViewById(R.id.tv_associated_department));
        // The request is peeked, not taken, so its intent stays available to pair with the
        // picker's result below.
        Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
        SelectDeptActivity select = next(add, SelectDeptActivity.class);
        RecyclerView levels = select.findViewById(R.id.recycler_view);
        int at = 0;
        while (!containsText(row(levels, at), "安全部")) at++;
        row(levels, at).findViewById(R.id.item_tv_text).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("安全部", text(root(add), R.id.tv_associated_department));

        // The role popup is read from the form's private mPop field, which has to be set before
        // the label is tapped.
        await(() -> field(add, "mPop") != null);
        click(add.findViewById(R.id.tv_associated_role));
        RolePop pop = field(add, "mPop");
        tapRow(pop.getContentView().findViewById(R.id.recycle_view), 0);
        assertEquals("施工员", text(root(add), R.id.tv_associated_role));

        click(add.findViewById(R.id.btn_add));
        await(add::isFinishing);
        assertEquals("操作成功", toast());
        JsonObject stored = server.records("app/wb/user").get(0);
        assertEquals("孙八", stored.get("realName").getAsString());
        assertEquals("13912345678", stored.get("phonenumber").getAsString());
        assertEquals("d9", stored.get("deptList").getAsString());
        assertEquals("r1", stored.get("roleIds").getAsString());
        // s1 is not seeded in this method, so this value rests on what loginCompanyUser sets up.
        assertEquals("s1", stored.get("subjectIdList").getAsString());
    }
}
