/*
 * Exercises the to-do filter page, reached from the fourth tab of the message tab. The first case
 * seeds seven process tasks that differ in company, initiator, time and state, and opens the task
 * list with one row shown. In the filter it picks the second company, checks all initiators,
 * clicks tvBy and picks the second state, then confirms. It expects exactly the two tasks that
 * pass every choice, along with the new company and state labels. The second case unchecks and
 * rechecks all initiators after the department record is removed from the server. It expects "质检部"
 * to remain in the locally cached "selectBm".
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
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.message.NewDbListActivity;
import com.drabeto.cloud.mvp.ui.message.NewDbSxActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J12 filter tasks: the task list's filter picks another company, all its initiators, a date range and the handled state; the list reloads with them. */
public class TaskFilterTest extends InfoTestBase {

    /**
     * Lays the list out so the holder at that position exists, then clicks the llLayout view
     * inside the row rather than the row itself. It calls idle() before returning.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llLayout).performClick();
        idle();
    }

    @Test
    public void companyInitiatorsDatesAndState() {
        user("13800000021", "2");
        // S1 is the current company, so the list opens on S1 tasks. In the company list S2 sits at
        // index 1, which tap(..., 1) picks later.
        MMKVUtil.getInstance().putValue(Constant.SubjectId, "S1");
        MMKVUtil.getInstance().putAllCompany("[{\"id\":\"S1\",\"label\":\"甲公司\"},{\"id\":\"S2\",\"label\":\"乙公司\"}]");
        // Both times are formatted when the test runs. The 400L keeps the offset in long
        // arithmetic: 400 × 86 400 000 = 34 560 000 000 ms, which is well past int's 2 147 483
        // 647.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String lastYear = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 400L * 86400000));
        // Only 已办一 and 已办二 (S2, u7, today, state 2 or 3) pass every filter. 待办一 is S1 and pending,
        // and 乙待办 is pending. 他人已办 has initiator u8, 去年已办 is 400 days old, and 甲已办 belongs to S1.
        task("待办一", "S1", "u7", today, 1);
        task("已办一", "S2", "u7", today, 2);
        task("已办二", "S2", "u7", today, 3);
        task("他人已办", "S2", "u8", today, 2);
        task("去年已办", "S2", "u7", lastYear, 2);
        task("乙待办", "S2", "u7", today, 1);
        task("甲已办", "S1", "u7", today, 2);
        // u7 is the only user listed, so checking all initiators selects one person ("已选1人") and
        // u8's task stays out.
        server.put("app/dept/user", JsonParser.parseString("{userId:'u7',realName:'王五'}").getAsJsonObject());

        MainActivity home = home(R.id.menu_main_message);
        await(() -> home.findViewById(R.id.llTab4).getVisibility() == View.VISIBLE);
        later();
        click(home.findViewById(R.id.llTab4));
        NewDbListActivity tasks = Robolectric.buildActivity(NewDbListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = tasks.findViewById(R.id.rcyList);
        // Only one of the two S1 tasks shows before filtering. The state filter is changed later
        // by tapping position 1 of rcyListState.
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 1);

        click(tasks.findViewById(R.id.llSx));
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(NewDbSxActivity.class.getName(), next.getComponent().getClassName());
        NewDbSxActivity filter = Robolectric.buildActivity(NewDbSxActivity.class, next).setup().get();
        tap(filter.findViewById(R.id.rcyListCompany), 1);
        // The company tap leaves a dialog up, and the filter is used only once that dialog is no
        // longer showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(filter.findViewById(R.id.ivCheckSqr));
        await(() -> texts(filter.findViewById(R.id.rcyListSelect)).contains("已选1人"));
        click(filter.findViewById(R.id.tvBy));
        tap(filter.findViewById(R.id.rcyListState), 1);
        click(filter.findViewById(R.id.tvQr));

        // Confirming must reload the tasks list built above, which now holds the two matches.
        await(() -> ((CommonRvAdapter<?>) list.getAdapter()).getData().size() == 2);
        assertEquals("乙公司", ((TextView) tasks.findViewById(R.id.tvCompany)).getText().toString());
        assertEquals("已处理", ((TextView) tasks.findViewById(R.id.tvState1)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Rows are laid out first so that texts() sees every row's text.
        String rows = texts(list);
        assertTrue(rows, rows.contains("已办一") && rows.contains("已办二"));
    }

    @Test
    public void initiatorsCheckedAgainKeepTheirDepartments() {
        user("13800000022", "2");
        MMKVUtil.getInstance().putValue(Constant.SubjectId, "S1");
        MMKVUtil.getInstance().putAllCompany("[{\"id\":\"S1\",\"label\":\"甲公司\"}]");
        // put returns the stored record, which is kept so that this same object can be removed
        // later.
        JsonObject dept = server.put("app/dept", JsonParser.parseString("{deptId:'d5',deptName:'质检部',parentId:'0',children:[],"
                + "users:[{userId:'u9',realName:'赵六'}]}").getAsJsonObject());
        MainActivity home = home(R.id.menu_main_message);
        await(() -> home.findViewById(R.id.llTab4).getVisibility() == View.VISIBLE);
        later();
        click(home.findViewById(R.id.llTab4));
        NewDbListActivity tasks = Robolectric.buildActivity(NewDbListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(tasks.findViewById(R.id.llSx));
        NewDbSxActivity filter = Robolectric.buildActivity(NewDbSxActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();

        click(filter.findViewById(R.id.ivCheckSqr));
        // Any "人" in the selection text shows that the department's user has loaded.
        await(() -> texts(filter.findViewById(R.id.rcyListSelect)).contains("人"));
        // With the record gone, the second and third clicks (uncheck, then check again) cannot
        // read the department from the server.
        server.remove("app/dept", dept);
        click(filter.findViewById(R.id.ivCheckSqr));
        click(filter.findViewById(R.id.ivCheckSqr));
        click(filter.findViewById(R.id.tvQr));
        // String.valueOf turns a null cache entry into "null", so a missing selection fails the
        // assertion instead of throwing.
        assertTrue(String.valueOf(LocalDataCacheUtil.getLocalData("selectBm")).contains("质检部"));
    }

    /** A process task (a work to-do) of that company, started by that user at that time, pending (auditStatus 1) or handled (2, 3). */
    private static void task(String title, String subjectId, String initiator, String beginTime, int auditStatus) {
        JsonObject vars = new JsonObject();
        vars.addProperty("showType", "app");
        vars.addProperty("todo_name", "请假");
        vars.addProperty("todo_initiatorId", initiator);
        JsonObject task = new JsonObject();
        task.addProperty("pageType", 1);
        task.addProperty("taskTitle", title);
        task.addProperty("subjectId", subjectId);
        task.addProperty("beginTime", beginTime);
        task.addProperty("auditStatus", auditStatus);
        task.add("vars", vars);
        server.put("notice/app/todo", task);
    }
}
