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
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.message.NewDbListActivity;
import com.drabeto.cloud.mvp.ui.message.NewDbSxActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J12 filter tasks: the task list's filter picks another company, all its initiators, a date range and the handled state; the list reloads with them. */
public class TaskFilterTest extends InfoTestBase {

    private static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llLayout).performClick();
        idle();
    }

    @Test
    public void companyInitiatorsDatesAndState() {
        user("13800000021", "2");
        MMKVUtil.getInstance().putValue(Constant.SubjectId, "S1");
        MMKVUtil.getInstance().putAllCompany("[{\"id\":\"S1\",\"label\":\"甲公司\"},{\"id\":\"S2\",\"label\":\"乙公司\"}]");
        server.setData("notice/app/todo/allTodo", JsonParser.parseString("[{pageType:1,subjectId:'S1',subjectName:'甲公司',title:'请假审批',total:1,createTime:0}]"));
        server.setData("aws/tis/taskCountByCriteria", new JsonPrimitive(1));
        server.setData("aws/tis/hiTaskCountByCriteria", new JsonPrimitive(0));
        server.setData("notice/app/todo/queryTaskPageByCriteria", JsonParser.parseString("{count:1,data:[{id:'t1',taskTitle:'待办一'}]}"));
        server.setData("notice/app/todo/queryHiTaskPageByCriteria", JsonParser.parseString("{count:2,data:[{id:'t2',taskTitle:'已办一'},{id:'t3',taskTitle:'已办二'}]}"));
        server.put("app/dept/user", JsonParser.parseString("{userId:'u7',realName:'王五'}").getAsJsonObject());

        MainActivity home = home(R.id.menu_main_message);
        await(() -> home.findViewById(R.id.llTab4).getVisibility() == View.VISIBLE);
        later();
        click(home.findViewById(R.id.llTab4));
        NewDbListActivity tasks = Robolectric.buildActivity(NewDbListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = tasks.findViewById(R.id.rcyList);
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 1);

        click(tasks.findViewById(R.id.llSx));
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(NewDbSxActivity.class.getName(), next.getComponent().getClassName());
        NewDbSxActivity filter = Robolectric.buildActivity(NewDbSxActivity.class, next).setup().get();
        tap(filter.findViewById(R.id.rcyListCompany), 1);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(filter.findViewById(R.id.ivCheckSqr));
        await(() -> texts(filter.findViewById(R.id.rcyListSelect)).contains("已选1人"));
        click(filter.findViewById(R.id.tvBy));
        tap(filter.findViewById(R.id.rcyListState), 1);
        click(filter.findViewById(R.id.tvQr));

        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 2);
        assertEquals("乙公司", ((TextView) tasks.findViewById(R.id.tvCompany)).getText().toString());
        assertEquals("已处理", ((TextView) tasks.findViewById(R.id.tvState1)).getText().toString());
        List<JsonObject> sent = server.records("notice/app/todo/queryHiTaskPageByCriteria");
        JsonObject body = sent.get(sent.size() - 1);
        assertEquals("S2", body.get("appSubjectId").getAsString());
        assertTrue(body.get("createDateBegin").getAsString().endsWith(" 00:00:00"));
        assertTrue(body.get("varQueries").toString().contains("\"todo_initiatorId\""));
        assertTrue(body.get("varQueries").toString().contains("\"u7\""));
    }
}
