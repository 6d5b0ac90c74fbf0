package com.drabeto.cloud.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingCreateActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingDetailActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingJoinActivity;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.app.Dialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The meeting screens against the backend stand-in's meeting server paths.
 */
public class MeetingScreensTest extends AppTest {
    private static final String MEETINGS = "meeting-api/meeting";

    @Before
    public void logIn() {
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13800000007");
        user.addProperty("username", "tom");
        user.addProperty("password", "secret");
        user.addProperty("userId", "7");
        user.addProperty("realName", "Tom");
        server.addUser(user);
        loginAs("13800000007");
        for (JsonObject m : server.records(MEETINGS)) server.remove(MEETINGS, m);
    }

    private static String time(long offsetHours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + offsetHours * 3600_000L));
    }

    private static JsonObject meeting(String name, long startHours, long endHours) {
        JsonObject m = new JsonObject();
        m.addProperty("IA_ROOMNAME", name);
        m.addProperty("IA_START_VALID_TIME", time(startHours));
        m.addProperty("IA_END_VALID_TIME", time(endHours));
        m.addProperty("IA_R_ANONYMOUS", 0);
        m.addProperty("IA_R_PWD_NORMAL", "666");
        m.addProperty("MAXUSER", 50);
        JsonObject stored = server.put(MEETINGS, m);
        stored.addProperty("IA_ROOMID", stored.get("id").getAsLong());
        return stored;
    }

    private static RecyclerView list(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyCurrentMeetingsWithoutTheExpiredOnes() {
        meeting("周会", 1, 2);
        meeting("昨天的会", -26, -25);
        MeetingActivity a = Robolectric.buildActivity(MeetingActivity.class, new Intent()).setup().get();
        await(() -> a.findViewById(R.id.rv_list) != null && ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0
                && ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemViewType(0) != 0x10000555);
        RecyclerView rv = list(a);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("周会", rowText(rv, 0, R.id.tv_remark));
    }

    private static int count(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        return rv == null || rv.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** the meeting home with its list loaded */
    private MeetingActivity home() {
        MeetingActivity a = Robolectric.buildActivity(MeetingActivity.class, new Intent()).setup().get();
        await(() -> count(a) >= 0 && !((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).isRefreshing());
        return a;
    }

    @Test
    public void booksAMeetingAndTheListShowsIt() {
        MeetingActivity a = home();
        assertEquals(0, count(a));
        a.findViewById(R.id.btn_create).performClick();
        Intent create = shadowOf(a).getNextStartedActivityForResult().intent;
        MeetingCreateActivity c = Robolectric.buildActivity(MeetingCreateActivity.class, create).setup().get();
        ((EditText) c.findViewById(R.id.etMeetingName)).setText("项目例会");
        c.findViewById(R.id.top_tv_right).performClick();
        await(c::isFinishing);
        JsonObject stored = server.records(MEETINGS).get(0);
        assertEquals("项目例会", stored.get("IA_ROOMNAME").getAsString());
        assertEquals(stored.get("IA_ROOMID").getAsInt(), shadowOf(c).getResultIntent().getIntExtra("ret", 0));

        shadowOf(a).receiveResult(create, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        await(() -> count(a) == 1);
        RecyclerView rv = list(a);
        assertEquals("项目例会", rowText(rv, 0, R.id.tv_remark));
    }

    private static void clickRowWithText(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row instanceof TextView ? text.equals(((TextView) row).getText().toString())
                    : row.findViewById(R.id.tv_text) instanceof TextView && text.equals(((TextView) row.findViewById(R.id.tv_text)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void deletesAMeetingFromItsDetail() {
        meeting("周会", 1, 2);
        MeetingActivity a = home();
        assertEquals(1, count(a));
        list(a).getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        MeetingDetailActivity d = Robolectric.buildActivity(MeetingDetailActivity.class, detail).setup().get();
        d.findViewById(R.id.iv_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRowWithText(menu.getContentView().findViewById(R.id.rv_list), "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        await(d::isFinishing);
        assertTrue(server.records(MEETINGS).isEmpty());

        shadowOf(a).receiveResult(detail, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        idle();
        assertEquals(0, count(a));
    }

    @Test
    public void joinsByCodeAsGuestWithThePassword() {
        JsonObject m = meeting("周会", 0, 2);
        System.setProperty("cloud.mcuHost", "127.0.0.1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        MeetingActivity a = home();
        a.findViewById(R.id.btn_join).performClick();
        MeetingJoinActivity j = Robolectric.buildActivity(MeetingJoinActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) j.findViewById(R.id.etMeetingCode)).setText(m.get("IA_ROOMID").getAsString());
        j.findViewById(R.id.btn_join).performClick();
        // not authorised for this meeting: the password is asked for
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText pwd = findEdit(ask.getWindow().getDecorView());
        pwd.setText("666");
        ask.findViewById(android.R.id.button1).performClick();
        Intent[] room = new Intent[1];
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && ActiveMeeting7Activity.class.getName().equals(next.getComponent().getClassName())) room[0] = next;
            return room[0] != null;
        });
        String url = room[0].getDataString();
        assertTrue(url, url.contains("SrvIP=127.0.0.1") && url.contains("RoomID=" + m.get("IA_ROOMID").getAsString())
                && url.contains("AnonymousUser=1") && url.contains("ClassPwd=666"));
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
