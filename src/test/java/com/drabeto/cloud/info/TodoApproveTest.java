/*
 * Seeds two pending to-dos, 901 and 902, with an audit h5 page. Opens the to-do list from the
 * message tab's second tab and finds its rows in DclFragment. Approving 901 must start the web
 * activity with the token and the id appended. Confirming a reject of 901 must toast, drop its row
 * and set its server status to 3. Then 902 is set to 2 on the server first, so its reject is
 * refused, leaving one row and status 2.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.message.DbListActivity;
import com.drabeto.cloud.mvp.ui.message.DclFragment;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** J13 approve or reject from the to-do list: "同意" opens the approval page, "驳回" (confirmed) rejects the task (handled, state 3) and the
 * row leaves the list; a task handled meanwhile is refused with the server's message. */
public class TodoApproveTest extends InfoTestBase {

    @Test
    public void approveOpensThePageRejectRemovesTheRow() {
        user("13800000018", "1");
        // taskDate is in seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // Each id i gives taskId "T"+i and title "请假"+i, for example "T901" and "请假901".
        for (String id : new String[]{"901", "902"})
            server.put("notice/app/todo", JsonParser.parseString("{id:'" + id + "',taskId:'T" + id + "',title:'请假" + id + "',categoryName:'请假',category:'1',auditStatus:1,viewType:4,"
                    + "h5:'https://h5.example/audit',view:0,taskDate:" + now + "}").getAsJsonObject());

        MainActivity home = home(R.id.menu_main_message);
        later();
        click(home.findViewById(R.id.llTab2));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DbListActivity.class.getName(), next.getComponent().getClassName());

        DbListActivity todos = Robolectric.buildActivity(DbListActivity.class, next).setup().get();
        RecyclerView list = find(todos.getSupportFragmentManager(), DclFragment.class).getView().findViewById(R.id.rcyList);
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 2);

        later();
        // Rows are located by title with row() rather than by a fixed position.
        click(list.findViewHolderForAdapterPosition(row(list, "请假901")).itemView.findViewById(R.id.tvTy));
        Intent page = shadowOf(todos).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), page.getComponent().getClassName());
        // For 901 the expected webUrl is the h5 address, then ?token= with the stored token, then
        // &id=901.
        assertEquals("https://h5.example/audit?token=" + MMKVUtil.getInstance().getValue(Constant.Token, "") + "&id=901", page.getStringExtra("webUrl"));

        click(list.findViewHolderForAdapterPosition(row(list, "请假901")).itemView.findViewById(R.id.tvBh));
        // The reject waits on a confirm dialog, and only its positive button sends the request.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "驳回成功".equals(lastToast()));
        assertEquals(1, ((CommonRvAdapter<?>) list.getAdapter()).getData().size());
        // Records keep their put order, so index 0 is 901 and index 1 is 902.
        assertEquals(3, server.records("notice/app/todo").get(0).get("auditStatus").getAsInt());

        // 902 is approved meanwhile on its page: rejecting it then is refused and its row stays.
        server.records("notice/app/todo").get(1).addProperty("auditStatus", 2);
        click(list.findViewHolderForAdapterPosition(row(list, "请假902")).itemView.findViewById(R.id.tvBh));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "任务已处理".equals(lastToast()));
        assertEquals(1, ((CommonRvAdapter<?>) list.getAdapter()).getData().size());
        // The status must still be 2, because the refused reject must not overwrite it.
        assertEquals(2, server.records("notice/app/todo").get(1).get("auditStatus").getAsInt());
    }
}
