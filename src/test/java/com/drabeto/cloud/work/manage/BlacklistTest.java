/*
 * Sets who may not see a workbench menu. It opens the workbench to load its company and
 * categories, then opens the menu's page with the kind of bundle the settings' category page
 * sends. On the 不可见范围 screen it ticks a department and a member and saves. It then checks the ids
 * the server stored and that the workbench reloads its company tab.
 */
package com.drabeto.cloud.work.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.GztActivity;
import com.drabeto.cloud.app.event.SelectHomeCompanyEvent;
import com.drabeto.cloud.mvp.model.entity.GetListSubjectMenusOrComponentEntity;
import com.drabeto.cloud.mvp.ui.contract.activity.GztZjglActivity;
import com.drabeto.cloud.mvp.ui.work.activity.system.BkjfwActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

public class BlacklistTest extends ManageTest {

    /** The workbench posts its categories sticky and sets the static admin flag: neither may outlive the test. */
    @After
    public void dropWorkbenchState() {
        EventBus.getDefault().removeAllStickyEvents();
        // Resets the flag to the empty string so a later test starts without it.
        com.drabeto.cloud.app.constant.Constant.IS_SUPER_ADMIN = "";
    }

    @Test
    public void tickADepartmentAndAMemberSaveAndTheWorkbenchReloads() {
        loginCompanyUser();
        server.put("auth/subject/allTree", json("{\"id\":\"s1\",\"label\":\"测试公司\"}"));
        // A single top category named 全部 with no categories, so the workbench has nothing more to
        // load.
        server.setData("app/wbSubject/listTopCategorys", JsonParser.parseString("[{\"topName\":\"全部\",\"categories\":[]}]"));
        server.put("app/wbSubject/menu", json("{\"menuId\":\"mm1\",\"menuName\":\"安全巡检\",\"blackDetail\":\"无\",\"blackIds\":[]}"));
        // Department d1 holds member u7, and u8 is a member outside it, so ticking d1 and u8 must
        // store all three ids.
        server.put("app/dept", json("{\"deptId\":\"d1\",\"deptName\":\"工程部\",\"parentId\":\"0\",\"totalUser\":1,\"children\":[],"
                + "\"users\":[{\"userId\":\"u7\",\"realName\":\"钱七\"}]}"));
        server.put("app/dept/user", json("{\"userId\":\"u8\",\"realName\":\"孙八\"}"));
        server.put("app/news/ad", json("{\"adName\":\"安全月\",\"imgs\":\"\"}"));

        GztActivity workbench = start(GztActivity.class, new Intent());
        await(() -> "测试公司".equals(text(root(workbench), R.id.tvCompany))
                && EventBus.getDefault().getStickyEvent(SelectHomeCompanyEvent.class) != null);
        // Removes the first sticky event so that the wait further down passes only on the event
        // the reload posts.
        EventBus.getDefault().removeStickyEvent(SelectHomeCompanyEvent.class);
        Object companyTab = field(workbench.getSupportFragmentManager().getFragments().get(0), "gztGsFragment");
        await(() -> field(companyTab, "mWorkBanners") != null);
        // Kept for an identity check, because the reload must put a different banner list into the
        // company tab.
        Object banners = field(companyTab, "mWorkBanners");

        // a menu of the workbench settings' category page (BjflActivity)
        Bundle extras = new Bundle();
        extras.putString("name", "常用");
        extras.putParcelable("bean", new Gson().fromJson("{\"menuId\":\"mm1\",\"menuName\":\"安全巡检\"}",
                GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO.class));
        extras.putInt("type", 0);
        GztZjglActivity menu = start(GztZjglActivity.class, new Intent().putExtras(extras));
        // The page shows 无, the menu's blackDetail, once its request returns.
        await(() -> "无".equals(text(root(menu), R.id.tvKjfw)));
        click(menu.findViewById(R.id.tvKjfw));
        BkjfwActivity blacklist = next(menu, BkjfwActivity.class);
        assertEquals("不可见范围", text(root(blacklist), R.id.top_tv_center_text));
        RecyclerView people = blacklist.findViewById(R.id.rcyList);
        await(() -> listHas(people, "工程部") && listHas(people, "孙八"));
        // Row 0 is the department 工程部 and row 1 is the member 孙八, and each row is ticked by
        // clicking its layout.
        click(row(people, 0).findViewById(R.id.llLayout));
        click(row(people, 1).findViewById(R.id.llLayout));
        // The summary text is passed as the failure message, so a wrong count shows what was read.
        assertTrue(text(root(blacklist), R.id.tvSelect), text(root(blacklist), R.id.tvSelect).contains("1个部门"));

        click(blacklist.findViewById(R.id.tvQueDing));
        confirm();
        await(blacklist::isFinishing);
        assertEquals("修改成功", toast());
        // The menu record the server keeps now holds the saved blackIds.
        JsonObject stored = server.records("app/wbSubject/menu").get(0);
        // the department, the member ticked, and the department's member (members come from a set: any order)
        java.util.Set<String> ids = new java.util.TreeSet<>();
        for (com.google.gson.JsonElement id : stored.getAsJsonArray("blackIds"))
            ids.add(id.getAsJsonObject().get("menuType").getAsString() + ":" + id.getAsJsonObject().get("objId").getAsString());
        // menuType 1 marks a department and 2 marks a member. TreeSet sorts the strings, so 1:d1
        // comes first and 2:u7 comes before 2:u8.
        assertEquals("[1:d1, 2:u7, 2:u8]", ids.toString());

        // the workbench asks for its categories again and hands them on as an update: its company tab reloads
        await(() -> EventBus.getDefault().getStickyEvent(SelectHomeCompanyEvent.class) != null);
        assertTrue(EventBus.getDefault().getStickyEvent(SelectHomeCompanyEvent.class).isUp());
        await(() -> field(companyTab, "mWorkBanners") != banners);
    }
}
