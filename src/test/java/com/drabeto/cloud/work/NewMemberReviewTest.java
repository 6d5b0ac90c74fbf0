/*
 * Checks the review of pending member applications opened from the business manager. Two
 * applications are seeded, and the first is agreed in the review dialog. The list must then shrink
 * to the other one. The dialog's phone and department come from the first application, while the
 * second has no departments at all.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.dialog.NewMemberReviewDialog;
import com.drabeto.cloud.mvp.ui.work.activity.NewMemberManageActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.BusinessManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewMemberReviewTest extends WorkTest {

    @Test
    public void reviewAnApplicationAndAgree() {
        loginCompanyUser();
        server.put("app/wb/user/apply", json("{\"userId\":\"u20\",\"subjectId\":\"s1\",\"realName\":\"周九\",\"phone\":\"13700000009\","
                + "\"subjectName\":\"测试公司\",\"depts\":[{\"deptName\":\"工程部\"}]}"));
        server.put("app/wb/user/apply", json("{\"userId\":\"u21\",\"subjectId\":\"s1\",\"realName\":\"吴十\",\"phone\":\"13700000010\"}"));

        BusinessManageActivity manage = start(BusinessManageActivity.class, new Intent());
        click(manage.findViewById(R.id.ll_cygl));
        NewMemberManageActivity activity = next(manage, NewMemberManageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both applications must be listed before tapping, so row 0 is known to be the first one
        // put.
        await(() -> count(list) == 2);
        assertEquals("周九", text(row(list, 0), R.id.item_name));

        click(row(list, 0).findViewById(R.id.item_agree));
        // The dialog appears after an asynchronous load, so the test waits until the latest dialog
        // is the review dialog instead of reading it right after the click.
        await(() -> ShadowDialog.getLatestDialog() instanceof NewMemberReviewDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13700000009", text(dialog.getWindow().getDecorView(), R.id.dialog_tel));
        assertEquals("工程部", text(dialog.getWindow().getDecorView(), R.id.dialog_associated_department));

        click(dialog.findViewById(R.id.dialog_btn_confirm));
        await(() -> !dialog.isShowing());
        assertEquals("操作成功", toast());
        // Agreeing must reload the list from the server, leaving only the second application in
        // row 0.
        await(() -> count(list) == 1);
        assertEquals("吴十", text(row(list, 0), R.id.item_name));
    }
}
