package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** J13 approve or reject from the to-do list: "同意" opens the approval page, "驳回" (confirmed) rejects the task and the row leaves the list. */
public class TodoApproveTest extends InfoTestBase {

    @Test
    public void approveOpensThePageRejectRemovesTheRow() {
        user("13800000018", "1");
        long now = System.currentTimeMillis() / 1000;
        server.put("notice/app/todo", JsonParser.parseString("{id:'901',taskId:'T901',title:'请假三天',categoryName:'请假',category:'1',auditStatus:1,viewType:4,"
                + "h5:'https://h5.example/audit',view:0,taskDate:" + now + "}").getAsJsonObject());

        MainActivity home = home(R.id.menu_main_message);
        later();
        click(home.findViewById(R.id.llTab2));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DbListActivity.class.getName(), next.getComponent().getClassName());

        DbListActivity todos = Robolectric.buildActivity(DbListActivity.class, next).setup().get();
        RecyclerView list = find(todos.getSupportFragmentManager(), DclFragment.class).getView().findViewById(R.id.rcyList);
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        later();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTy));
        Intent page = shadowOf(todos).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/audit?token=" + MMKVUtil.getInstance().getValue(Constant.Token, "") + "&id=901", page.getStringExtra("webUrl"));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBh));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "驳回成功".equals(lastToast()));
        assertEquals(0, ((CommonRvAdapter<?>) list.getAdapter()).getData().size());
        JsonObject audit = server.records("app/todoWork/audit").get(0);
        assertEquals("T901", audit.get("taskId").getAsString());
        assertEquals("REJECT", audit.get("action").getAsString());
    }
}
