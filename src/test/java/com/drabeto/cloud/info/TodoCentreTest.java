/*
 * Seeds one notice (pageType 3) and four approvals of 甲公司 (pageType 1): three unread and pending,
 * one read and handled. Opens the message tab, where the bottom badge must read 3 and the tab
 * badges and fourth tab must show. The category list must show both the company row and the
 * notice. Opening the "消息通知" category lists the one notice. Clicking it must start the web page
 * with readState=false and a token, after which the server record's view must become 1.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.message.MessageChildFragment;
import com.drabeto.cloud.mvp.ui.message.MessageListActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J11 to-do centre: the message tab counts the to-dos (bottom badge, tab badges), a category lists its items, an item opens its page and is marked read. */
public class TodoCentreTest extends InfoTestBase {

    @Test
    public void countsCategoryAndReadItem() {
        user("13800000017", "1");
        // taskDate is in seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // The notice is put first, so it is record 0 in the checks at the end.
        server.put("notice/app/todo", JsonParser.parseString("{id:'801',pageType:3,title:'明日停水',h5:'https://h5.example/notice',view:0,taskDate:" + now + "}").getAsJsonObject());
        // Three pending approvals of 甲公司, unread, and one it handled (read).
        for (int i = 0; i < 4; i++)
            server.put("notice/app/todo", JsonParser.parseString("{pageType:1,subjectId:'S1',subjectName:'甲公司',title:'请假审批',taskDate:" + (now - 60)
                    + ",view:" + (i == 3 ? 1 : 0) + ",auditStatus:" + (i == 3 ? 2 : 1) + ",vars:{showType:'app'}}").getAsJsonObject());

        // The bottom badge is found through the parent of main_bnve, so the category rows' own
        // tvNum views are not matched.
        MainActivity home = home(R.id.menu_main_message);
        // The bottom bar's badge (the category rows have a tvNum of their own).
        TextView badge = ((View) home.findViewById(R.id.main_bnve).getParent()).findViewById(R.id.tvNum);
        // The badge reads 3, not 4, because the fourth approval is read and handled.
        await(() -> badge.getVisibility() == View.VISIBLE && "3".contentEquals(badge.getText()));
        await(() -> home.findViewById(R.id.ivDbNum2).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTab4).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivDbNum).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivXxNum).getVisibility());

        RecyclerView categories = find(home.getSupportFragmentManager(), MessageChildFragment.class).getView().findViewById(R.id.rcyList);
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 4000);
        // The company row's label is built from subjectName after "工作通知：".
        assertTrue(texts(categories).contains("工作通知：甲公司") && texts(categories).contains("明日停水"));
        later();
        // The click goes to the row's clLayout view, not to the row itself.
        categories.findViewHolderForAdapterPosition(row(categories, "消息通知")).itemView.findViewById(R.id.clLayout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());

        MessageListActivity notices = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        RecyclerView list = notices.findViewById(R.id.rcyList);
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The title carries the category's item count, here one notice.
        assertEquals("消息通知(1)", ((TextView) notices.findViewById(R.id.top_tv_center_text)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llLayout).performClick();
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), page.getComponent().getClassName());
        // The notice had view 0 when opened, and the URL carries readState=false followed by the
        // token.
        assertTrue(page.getStringExtra("webUrl").startsWith("https://h5.example/notice?readState=false&token="));
        // Once the page has been opened, the notice's view field on the server must turn to 1.
        await(() -> server.records("notice/app/todo").get(0).get("view").getAsInt() == 1);
    }
}
