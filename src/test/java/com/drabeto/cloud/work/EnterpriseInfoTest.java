/*
 * Drives the enterprise screens against the stub server. One test follows the workbench's
 * navigation through the business manager into the enterprise detail, edits the address in a
 * dialog and checks what the server stored. The other checks that a pull-to-refresh empties the
 * company list when the server has nothing left. Both log in as a company user and seed the server
 * before starting the screen that reads it, so the first load already sees the data.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.dialog.EditEnterpriseDialog;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.mine.info.activity.EnterpriseInfoActivity;
import com.drabeto.cloud.mvp.ui.work.activity.EnterpriseInfoDetailActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.BusinessManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EnterpriseInfoTest extends WorkTest {

    @Test
    public void viewAndEditTheEnterprise() {
        loginCompanyUser();
        // The seeded subject's fields are read back twice: the legal person, code and valid period
        // on the detail screen, and, after the edit, the stored record, which must still hold
        // every field except the address.
        server.put("app/wbSubject", json("{\"subjectId\":\"s1\",\"name\":\"测试公司\",\"businessLicense\":\"91330000X\","
                + "\"legalPerson\":\"李四\",\"address\":\"杭州\",\"effDate\":\"2030-01-01\",\"businessScope\":\"建筑施工\"}"));
        WorkUserSelect company = new WorkUserSelect();
        company.setId("s1");
        company.setLabel("测试公司");

        // the workbench's settings icon
        Navigation.navigateToBusinessManager(company);
        // navigateToBusinessManager only fires the intent; nextFromApp captures it so the test can
        // start the activity itself with the same extras, including the selected company.
        Intent intent = nextFromApp();
        assertEquals(BusinessManageActivity.class.getName(), intent.getComponent().getClassName());
        BusinessManageActivity manage = start(BusinessManageActivity.class, intent);
        assertEquals("测试公司", text(manage.getWindow().getDecorView(), R.id.business_name));

        click(manage.findViewById(R.id.business_ll));
        EnterpriseInfoDetailActivity info = next(manage, EnterpriseInfoDetailActivity.class);
        // The detail loads asynchronously, so the test waits on one field before asserting the
        // others on the same screen.
        await(() -> "李四".equals(text(info.getWindow().getDecorView(), R.id.enterprise_info_legal_person)));
        assertEquals("91330000X", text(info.getWindow().getDecorView(), R.id.enterprise_info_code));
        assertEquals("2030-01-01", text(info.getWindow().getDecorView(), R.id.enterprise_info_valid_period));

        // Tapping the name row opens the edit dialog, not another activity.
        click(info.findViewById(R.id.enterprise_info_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(EditEnterpriseDialog.class, dialog.getClass());
        ((EditText) dialog.findViewById(R.id.dialog_address)).setText("宁波");
        click(dialog.findViewById(R.id.dialog_btn_confirm));
        // The toast and the stored record are checked only once the detail screen is finishing
        // after the confirm.
        await(info::isFinishing);

        assertEquals("操作成功", toast());
        // Record 0 is the single seeded subject; the saved body must carry the new address and
        // keep the fields the dialog did not touch, so a save that sent only the edited field
        // would fail here.
        com.google.gson.JsonObject stored = server.records("app/wbSubject").get(0);
        assertEquals("宁波", stored.get("address").getAsString());
        assertEquals("李四", stored.get("legalPerson").getAsString());
        assertEquals("2030-01-01", stored.get("effDate").getAsString());
    }

    @Test
    public void aRefreshThatFindsNoCompanyEmptiesTheList() {
        loginCompanyUser();
        server.put("app/subject", json("{\"id\":\"s9\",\"label\":\"拆迁建设有限公司\"}"));
        EnterpriseInfoActivity list = start(EnterpriseInfoActivity.class, new Intent());
        await(() -> containsText(root(list), "拆迁建设有限公司"));

        // Clearing the server's records, not the screen's rows, is what makes the next refresh
        // come back empty.
        for (com.google.gson.JsonObject c : server.records("app/subject")) server.remove("app/subject", c);
        CustomRefreshLayout refresh = list.findViewById(R.id.customRefreshLayout);
        refresh.autoRefresh();
        // Waiting for the refresh to stop, rather than for the text to vanish, lets the assertion
        // fail if the old row survives an empty response.
        await(() -> !refresh.isRefreshing());
        assertFalse(containsText(root(list), "拆迁建设有限公司"));
    }
}
