/*
 * Three tests cover the message screens. One walks from the group list in PageHost to a group and
 * then to a message, checking that HTML content shows as plain text. One logs no user in and
 * expects the error view's login button to start the login chooser. The last opens the home's
 * message tab and picks a company's work-notice category; the notice must open a web page with
 * read state and token and be marked viewed on the server.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.message.MessageChildFragment;
import com.drabeto.cloud.mvp.ui.message.MessageFragment;
import com.drabeto.cloud.mvp.ui.message.MessageListActivity2;
import com.drabeto.cloud.mvp.ui.message.activity.MessageDetailActivity;
import com.drabeto.cloud.mvp.ui.message.activity.MessageGroupActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J10 messages: the message page lists groups, a group lists its messages, a message opens its detail; logged out it offers the login;
 * the message tab's work-notice row of a company lists that company's notices, a notice opens its page and is marked read. */
public class MessagesTest extends InfoTestBase {

    @Test
    public void groupsListAndDetail() {
        user("13800000016", "1");
        server.put("app/message/group", JsonParser.parseString("{id:'701',title:'系统消息',content:'维护通知',createTime:'2026-12-01',status:'0',bizType:'1'}").getAsJsonObject());
        // The message content is HTML; the detail must show its text without tags, 今晚停机.
        server.put("app/message", JsonParser.parseString("{id:'702',title:'停机维护',content:'<p>今晚<b>停机</b></p>',createTime:'2026-12-02',status:'0',bizType:'1'}").getAsJsonObject());

        PageHost.page = MessageFragment::newInstance;
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        RecyclerView groups = host.findViewById(R.id.recyclerView);
        await(() -> groups.getAdapter().getItemCount() == 1);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 4000);
        // The row's own click needs RecyclerView 1.2 under BRVAH 3.0.14 (pinned 1.1.0), so the adapter's listener is called.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) groups.getAdapter();
        later();
        adapter.getOnItemClickListener().onItemClick(adapter, groups.findViewHolderForAdapterPosition(0).itemView, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageGroupActivity.class.getName(), next.getComponent().getClassName());

        MessageGroupActivity group = Robolectric.buildActivity(MessageGroupActivity.class, next).setup().get();
        assertEquals("系统消息", ((TextView) group.findViewById(R.id.top_tv_center_text)).getText().toString());
        RecyclerView messages = group.findViewById(R.id.recyclerView);
        await(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 4000);
        later();
        // Message rows take a plain performClick, unlike the group rows above, which go through
        // the adapter's listener.
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(group).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals("停机维护", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // trim() drops whitespace that the HTML conversion can leave around the text.
        assertEquals("今晚停机", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().trim());
    }

    @Test
    public void loggedOutOffersTheLogin() {
        // No user is logged in here, so the page shows its error view with a 登录 button.
        PageHost.page = MessageFragment::newInstance;
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        TextView login = host.findViewById(R.id.error_btn);
        assertEquals("登录", login.getText().toString());
        click(login);
        assertEquals(LoginActivitySelect.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workNoticesOfACompany() {
        user("13800000022", "1");
        // taskDate is given in seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // The notices are 711 for company S1, 712 for S2 and 713 with pageType 3 and no company;
        // the category list must show three rows for them.
        server.put("notice/app/todo", JsonParser.parseString("{id:'711',pageType:1,subjectId:'S1',subjectName:'甲公司',title:'周报待交',h5:'https://h5.example/weekly',view:0,taskDate:" + now + "}").getAsJsonObject());
        server.put("notice/app/todo", JsonParser.parseString("{id:'712',pageType:1,subjectId:'S2',subjectName:'乙公司',title:'乙的通知',view:0,taskDate:" + now + "}").getAsJsonObject());
        server.put("notice/app/todo", JsonParser.parseString("{id:'713',pageType:3,title:'停水',content:'明日停水',view:0,taskDate:" + now + "}").getAsJsonObject());

        MainActivity home = home(R.id.menu_main_message);
        RecyclerView categories = find(home.getSupportFragmentManager(), MessageChildFragment.class).getView().findViewById(R.id.rcyList);
        await(() -> categories.getAdapter().getItemCount() == 3);
        later();
        // row() finds the category whose text contains 工作通知：甲公司, so the order of the categories
        // does not matter.
        categories.findViewHolderForAdapterPosition(row(categories, "工作通知：甲公司")).itemView.findViewById(R.id.clLayout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageListActivity2.class.getName(), next.getComponent().getClassName());

        MessageListActivity2 notices = Robolectric.buildActivity(MessageListActivity2.class, next).setup().get();
        assertEquals("工作通知：甲公司", ((TextView) notices.findViewById(R.id.top_tv_center_text)).getText().toString());
        RecyclerView list = notices.findViewById(R.id.rcyList);
        // Only 711 belongs to S1, so this company's list holds one entry.
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 1);
        list.findViewHolderForAdapterPosition(row(list, "周报待交")).itemView.findViewById(R.id.llLayout).performClick();
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), page.getComponent().getClassName());
        // The page address must be the notice's h5 value, followed by readState=false and a token
        // as query parameters.
        assertTrue(page.getStringExtra("webUrl").startsWith("https://h5.example/weekly?readState=false&token="));
        // Opening the notice must set view to 1 on record 0, notice 711, the first one put.
        await(() -> server.records("notice/app/todo").get(0).get("view").getAsInt() == 1);
    }
}
