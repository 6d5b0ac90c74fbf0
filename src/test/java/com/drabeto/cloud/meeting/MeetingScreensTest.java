/*
 * Robolectric tests that drive the meeting screens against the `server` object inherited from
 * `AppTest`. Each test seeds meeting, authorisation or recording records and builds a screen with
 * Robolectric. It then clicks views, waits with `await` for asynchronous loads, and checks both
 * the views and the records the server holds. `logIn` runs before every test: it registers and
 * logs in user 7, empties the three meeting record families and zeroes two static click
 * timestamps. A screen that one screen starts is built from the intent taken off the starting
 * screen's shadow, and results go back through `receiveResult`.
 */
package com.drabeto.cloud.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingFastActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingRecordsActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingUserListActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingUserPickActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingVideoActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingVideoListActivity;
import com.drabeto.cloud.mvp.ui.meeting.widget.ActionMeetingPopup;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkSystemActivity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.app.utils.MMKVUtil;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.VideoView;
import com.google.gson.JsonParser;
import org.robolectric.shadows.ShadowAlertDialog;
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
    /**
     * Record family paths for `server.put`, `records` and `remove`: `meeting()` stores rooms under
     * `MEETINGS`, the authorisation tests store users under `AUTH`, and the playback test stores a
     * recording under `RECORDS`.
     */
    private static final String MEETINGS = "meeting-api/meeting";
    private static final String AUTH = "meeting-api/meeting/auth";
    private static final String RECORDS = "meeting-api/meeting/record";

    @Before
    public void logIn() {
        // The `userId` "7" here is the id that `authorisedUsers` later stores as the meeting
        // owner.
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13800000007");
        user.addProperty("username", "tom");
        user.addProperty("password", "secret");
        user.addProperty("userId", "7");
        user.addProperty("realName", "Tom");
        server.addUser(user);
        loginAs("13800000007");
        // Removing every record in the three families means each test starts with no rooms,
        // authorisations or recordings, whatever an earlier test stored.
        for (String family : new String[]{MEETINGS, AUTH, RECORDS})
            for (JsonObject m : server.records(family)) server.remove(family, m);
        // the create screen's double-tap gate and StartMeeting's five-second gate keep their last time in statics
        resetTime(com.drabeto.cloud.app.utils.DoubleClickHelper.class, "lastMs");
        // With both statics at 0, the first click of a test is measured against time zero rather
        // than against a click made in a previous test.
        resetTime(cn.com.lanrator.utils.StartMeeting.class, "mLastTime");
    }

    /**
     * Writes 0L into a static long field by reflection; the null target works only because the
     * field is static. A missing field or an access failure becomes an `AssertionError`, so setup
     * fails instead of running with stale gates.
     */
    private static void resetTime(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * `offsetHours` is multiplied by 3,600,000 in long arithmetic, so `time(-26)` is 26 hours
     * before now and `time(2)` is two hours after, formatted as yyyy-MM-dd HH:mm:ss.
     */
    private static String time(long offsetHours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + offsetHours * 3600_000L));
    }

    /**
     * Stores a room valid from `startHours` to `endHours` relative to now, with anonymous flag 0,
     * password "666" and a cap of 50 users.
     */
    private static JsonObject meeting(String name, long startHours, long endHours) {
        JsonObject m = new JsonObject();
        m.addProperty("IA_ROOMNAME", name);
        m.addProperty("IA_START_VALID_TIME", time(startHours));
        m.addProperty("IA_END_VALID_TIME", time(endHours));
        m.addProperty("IA_R_ANONYMOUS", 0);
        m.addProperty("IA_R_PWD_NORMAL", "666");
        m.addProperty("IA_R_MAX_USER", 50);
        JsonObject stored = server.put(MEETINGS, m);
        // The server-assigned id is copied into `IA_ROOMID` on the returned object, and the tests
        // compare against that value, for example typing it as the join code.
        stored.addProperty("IA_ROOMID", stored.get("id").getAsLong());
        return stored;
    }

    /**
     * Measuring and laying out at exactly 1080x1920 makes the RecyclerView create child row views;
     * without it `getChildAt` returns null and `rowText` fails.
     */
    private static RecyclerView list(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * `position` is a child index, not an adapter position, so it matches the data only while the
     * list sits unscrolled at the top.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * One room runs from one to two hours ahead and the other ended 25 hours ago, so only the
     * first may be listed.
     */
    @Test
    public void listsMyCurrentMeetingsWithoutTheExpiredOnes() {
        meeting("周会", 1, 2);
        meeting("昨天的会", -26, -25);
        MeetingActivity a = Robolectric.buildActivity(MeetingActivity.class, new Intent()).setup().get();
        // The adapter is read only once it exists, has items and its item 0 has a view type other
        // than 0x10000555.
        await(() -> a.findViewById(R.id.rv_list) != null && ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0
                && ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemViewType(0) != 0x10000555);
        RecyclerView rv = list(a);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("周会", rowText(rv, 0, R.id.tv_remark));
    }

    @Test
    public void scrollingLoadsTheNextPage() {
        // Eleven rooms against a first load of ten rows, so `autoLoadMore` must append the
        // eleventh; the joined names check both the order and that no row repeats.
        for (int i = 1; i <= 11; i++) meeting("例会" + i, 1, 2);
        MeetingActivity a = home();
        assertEquals(10, count(a));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        await(() -> count(a) > 10);
        StringBuilder names = new StringBuilder();
        for (Object m : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData())
            names.append(((com.drabeto.cloud.mvp.model.entity.meeting.MeetingEntity) m).getRoomName()).append(' ');
        assertEquals("例会1 例会2 例会3 例会4 例会5 例会6 例会7 例会8 例会9 例会10 例会11 ", names.toString());
    }

    @Test
    public void anExpiredMeetingDoesNotEndPaging() {
        // Storing the expired room first makes the first page hold nine current rooms out of ten
        // records. The test checks that a page shortened by filtering still lets load-more fetch
        // the tenth.
        meeting("昨天的会", -26, -25);
        for (int i = 1; i <= 10; i++) meeting("例会" + i, 1, 2);
        MeetingActivity a = home();
        assertEquals(9, count(a));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        await(() -> count(a) == 10);
    }

    /**
     * Returns -1 while the list or its adapter does not exist, so `count(a) >= 0` tells "not built
     * yet" apart from "empty". Otherwise it returns the adapter's data size, which needs no
     * layout.
     */
    private static int count(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        return rv == null || rv.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** the meeting home with its list loaded */
    private MeetingActivity home() {
        MeetingActivity a = Robolectric.buildActivity(MeetingActivity.class, new Intent()).setup().get();
        // `count(a) >= 0` alone is true as soon as the adapter exists, so the wait also requires
        // the refresh layout to have stopped refreshing before callers read `count`.
        await(() -> count(a) >= 0 && !((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).isRefreshing());
        return a;
    }

    @Test
    public void booksAMeetingAndTheListShowsIt() {
        MeetingActivity a = home();
        assertEquals(0, count(a));
        a.findViewById(R.id.btn_create).performClick();
        // The create screen is started for a result, so its intent is taken from the for-result
        // queue and later passed back as the request in `receiveResult`.
        Intent create = shadowOf(a).getNextStartedActivityForResult().intent;
        MeetingCreateActivity c = Robolectric.buildActivity(MeetingCreateActivity.class, create).setup().get();
        ((EditText) c.findViewById(R.id.etMeetingName)).setText("项目例会");
        c.findViewById(R.id.top_tv_right).performClick();
        await(c::isFinishing);
        JsonObject stored = server.records(MEETINGS).get(0);
        assertEquals("项目例会", stored.get("IA_ROOMNAME").getAsString());
        // The new room id comes back as int extra "ret" with a default of 0, so a missing extra
        // fails this check.
        assertEquals(stored.get("IA_ROOMID").getAsInt(), shadowOf(c).getResultIntent().getIntExtra("ret", 0));

        // Returning the create screen's result to the home is what the test expects to trigger the
        // reload that brings the count to 1.
        shadowOf(a).receiveResult(create, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        await(() -> count(a) == 1);
        RecyclerView rv = list(a);
        assertEquals("项目例会", rowText(rv, 0, R.id.tv_remark));
    }

    private static void clickRowWithText(RecyclerView rv, String text) {
        // The AT_MOST height lets the list lay out as many rows as fit in 1920. Rows are either
        // plain TextViews or layouts holding `tv_text`, and the first one whose text matches is
        // clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row instanceof TextView ? text.equals(((TextView) row).getText().toString())
                    : row.findViewById(R.id.tv_text) instanceof TextView && text.equals(((TextView) row.findViewById(R.id.tv_text)).getText().toString())) {
                row.performClick();
                // Idling after the click lets any dialog or screen it opens appear before the
                // caller looks for it.
                idle();
                return;
            }
        }
        // Reached when no laid-out row shows the text, which also covers a menu whose row did not
        // fit.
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
        // The detail's menu shows as a PopupWindow, so the latest popup on the application shadow
        // is that menu.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRowWithText(menu.getContentView().findViewById(R.id.rv_list), "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // `button1` is the dialog's positive button, which sends the delete the server record
        // check then confirms.
        confirm.findViewById(android.R.id.button1).performClick();
        await(d::isFinishing);
        assertTrue(server.records(MEETINGS).isEmpty());

        // The home only learns of the delete through the detail's result, after which its list
        // must be empty.
        shadowOf(a).receiveResult(detail, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        idle();
        assertEquals(0, count(a));
    }

    @Test
    public void joinsByCodeAsGuestWithThePassword() {
        // Offset 0 starts the room now, so it can be joined; the password the dialog needs is the
        // "666" set by `meeting()`.
        JsonObject m = meeting("周会", 0, 2);
        // The room URL is expected to carry this host as `SrvIP`.
        System.setProperty("cloud.mcuHost", "127.0.0.1");
        // Camera and microphone are granted up front so the join path does not stop at a
        // permission request.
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
        // A one-element array lets the lambda keep the found intent, since a lambda may capture
        // only effectively final locals.
        Intent[] room = new Intent[1];
        await(() -> {
            // Each poll advances the main looper by 600 ms so posted and delayed work runs, then
            // takes one started intent. Intents for screens other than the room are dropped.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && ActiveMeeting7Activity.class.getName().equals(next.getComponent().getClassName())) room[0] = next;
            return room[0] != null;
        });
        String url = room[0].getDataString();
        // The URL must carry the host, the typed room id, the anonymous flag 1 and the password
        // entered in the dialog.
        assertTrue(url, url.contains("SrvIP=127.0.0.1") && url.contains("RoomID=" + m.get("IA_ROOMID").getAsString())
                && url.contains("AnonymousUser=1") && url.contains("ClassPwd=666"));
    }

    @Test
    public void aCodeThatIsNoNumberIsRefused() {
        grantCameraAndMic();
        MeetingJoinActivity j = Robolectric.buildActivity(MeetingJoinActivity.class, new Intent()).setup().get();
        ((EditText) j.findViewById(R.id.etNickName)).setText("Tom");
        ((EditText) j.findViewById(R.id.etMeetingCode)).setText("12a");
        j.findViewById(R.id.btn_join).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("会议号格式错误", lastToast());
    }

    /** the detail of the home list's first meeting, opened the way the home opens it */
    private MeetingDetailActivity detail() {
        MeetingActivity a = home();
        list(a).getChildAt(0).performClick();
        // The home starts the detail for a result, so its intent comes from the for-result queue.
        return Robolectric.buildActivity(MeetingDetailActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
    }

    /** the editor of the home list's first meeting, opened from its detail's menu */
    private MeetingCreateActivity editor() {
        MeetingDetailActivity d = detail();
        d.findViewById(R.id.iv_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The edit row of the menu starts the editor as a plain start, not for a result, so
        // `getNextStartedActivity` is used here.
        clickRowWithText(menu.getContentView().findViewById(R.id.rv_list), "修改");
        return Robolectric.buildActivity(MeetingCreateActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
    }

    @Test
    public void editsAMeetingFromItsDetail() {
        JsonObject m = meeting("周会", 2, 3);
        MeetingCreateActivity c = editor();
        assertEquals("周会", ((EditText) c.findViewById(R.id.etMeetingName)).getText().toString());
        ((EditText) c.findViewById(R.id.etMeetingName)).setText("周会(改)");
        c.findViewById(R.id.top_tv_right).performClick();
        await(c::isFinishing);
        // The success toast ends with the unchanged room id, and one stored record confirms the
        // edit updated the room instead of adding another.
        assertEquals("修改成功,会议码为:" + m.get("IA_ROOMID").getAsString(), lastToast());
        assertEquals(1, server.records(MEETINGS).size());
        assertEquals("周会(改)", server.records(MEETINGS).get(0).get("IA_ROOMNAME").getAsString());
    }

    @Test
    public void anEditTheServerRefusesIsToldAndTheEditorStays() {
        JsonObject m = meeting("周会", 2, 3);
        MeetingCreateActivity c = editor();
        // The record is removed only after the editor has loaded it, so the save refers to a room
        // the server no longer holds and is refused.
        server.remove(MEETINGS, m);
        c.findViewById(R.id.top_tv_right).performClick();
        await(() -> "修改失败".equals(lastToast()));
        // On a refused save the editor must stay open so the user can retry.
        assertTrue(!c.isFinishing());
    }

    private static void grantCameraAndMic() {
        // Same host and permissions as the join test, shared by the tests that reach a meeting
        // room.
        System.setProperty("cloud.mcuHost", "127.0.0.1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    /** the next meeting room the app starts (StartMeeting starts it from a worker thread) */
    private static Intent roomStarted() {
        Intent[] room = new Intent[1];
        await(() -> {
            // 600 ms per poll gives work posted from the worker thread time to reach the main
            // looper; started intents for other activities are discarded while draining.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && ActiveMeeting7Activity.class.getName().equals(next.getComponent().getClassName())) room[0] = next;
            return room[0] != null;
        });
        return room[0];
    }

    @Test
    public void startsAnInstantMeetingAndOffersToEnterIt() {
        grantCameraAndMic();
        MeetingActivity a = home();
        a.findViewById(R.id.btn_fast).performClick();
        MeetingFastActivity f = Robolectric.buildActivity(MeetingFastActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        // Tapping creates the room on the server and then shows an AlertDialog offering to enter
        // it. The wait matches only the message prefix because the room id follows it.
        f.findViewById(R.id.btn_fast).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("现在进入会议"));
        JsonObject stored = server.records(MEETINGS).get(0);
        // The instant room is named after the user's `realName` with a fixed suffix.
        assertEquals("Tom的快速会议", stored.get("IA_ROOMNAME").getAsString());
        String room = stored.get("IA_ROOMID").getAsString();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("现在进入会议: " + room, shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String url = roomStarted().getDataString();
        // An instant room is entered with anonymous flag 1 and password 123456, not the "666" set
        // by `meeting()`.
        assertTrue(url, url.contains("RoomID=" + room) && url.contains("AnonymousUser=1") && url.contains("ClassPwd=123456"));
    }

    @Test
    public void deletesSeveralPastMeetingsFromTheHistory() {
        // All three rooms have already ended, 29, 4 and 2 hours ago, so they belong in the history
        // rather than in the home list.
        meeting("一月例会", -30, -29);
        meeting("二月例会", -5, -4);
        JsonObject kept = meeting("三月例会", -3, -2);
        MeetingActivity a = home();
        a.findViewById(R.id.tvLsjl).performClick();
        MeetingRecordsActivity r = Robolectric.buildActivity(MeetingRecordsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> count(r) == 3);
        // The history's right action is clicked before the row check boxes are used.
        click(r.findViewById(R.id.top_tv_right));
        RecyclerView rv = list(r);
        ((CheckBox) rv.getChildAt(0).findViewById(R.id.cb_check)).setChecked(true);
        ((CheckBox) rv.getChildAt(1).findViewById(R.id.cb_check)).setChecked(true);
        r.findViewById(R.id.btn_del).performClick();
        await(() -> server.records(MEETINGS).size() == 1);
        assertEquals(kept.get("IA_ROOMID"), server.records(MEETINGS).get(0).get("IA_ROOMID"));
        // The history reloads after the delete; also waiting for refreshing to stop keeps the row
        // read from landing mid-refresh.
        await(() -> count(r) == 1 && !((com.scwang.smartrefresh.layout.SmartRefreshLayout) r.findViewById(R.id.refresh_layout)).isRefreshing());
        assertEquals("三月例会", rowText(list(r), 0, R.id.tv_remark));
    }

    /** the authorised users of the first meeting, opened from its detail; Tom (user 7) owns it */
    private MeetingUserListActivity authorisedUsers(JsonObject m) {
        // The owner authorisation for user 7, with `userRole` 1, is stored before the detail
        // opens, so the list has at least one row and shows its add action.
        JsonObject owner = new JsonObject();
        owner.add("IA_ROOMID", m.get("IA_ROOMID"));
        owner.addProperty("userId", "7");
        owner.addProperty("userName", "7");
        owner.addProperty("nickName", "Tom");
        owner.addProperty("userRole", 1);
        owner.addProperty("owner", true);
        server.put(AUTH, owner);
        MeetingDetailActivity d = detail();
        d.findViewById(R.id.container_auth_list).performClick();
        MeetingUserListActivity u = Robolectric.buildActivity(MeetingUserListActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        await(() -> count(u) >= 1 && u.findViewById(R.id.top_tv_right).getVisibility() == View.VISIBLE);
        return u;
    }

    @Test
    public void authorisesUsersPickedFromTheDepartmentTree() {
        JsonObject m = meeting("周会", 1, 2);
        // One department that is not a leaf holds three leaf users, so the pick list shows four
        // rows, which the wait for `count(p) == 4` relies on.
        server.setData("meeting-api/meeting/deptUser", JsonParser.parseString("[{\"id\":\"d1\",\"name\":\"工程部\",\"leaf\":false,\"data\":["
                + "{\"id\":\"8\",\"name\":\"Jerry\",\"leaf\":true},{\"id\":\"9\",\"name\":\"Ann\",\"leaf\":true},{\"id\":\"10\",\"name\":\"Bob\",\"leaf\":true}]}]"));
        MeetingUserListActivity u = authorisedUsers(m);
        u.findViewById(R.id.top_tv_right).performClick();
        Intent pickIntent = shadowOf(u).getNextStartedActivityForResult().intent;
        MeetingUserPickActivity p = Robolectric.buildActivity(MeetingUserPickActivity.class, pickIntent).setup().get();
        await(() -> count(p) == 4);
        RecyclerView tree = list(p);
        // Two of the three leaf users are checked by the name shown in their row; the third stays
        // unchecked.
        for (String name : new String[]{"Jerry", "Ann"}) {
            for (int i = 0; i < tree.getChildCount(); i++) {
                View row = tree.getChildAt(i);
                TextView n = row.findViewById(R.id.tv_name);
                if (name.equals(n.getText().toString())) ((CheckBox) row.findViewById(R.id.cb_check)).setChecked(true);
            }
        }
        p.findViewById(R.id.top_tv_right).performClick();
        assertTrue(p.isFinishing());
        // The pick result goes back to the user list as the reply to its for-result request; the
        // owner plus two picks gives the three rows awaited next.
        shadowOf(u).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        await(() -> count(u) == 3);
        java.util.Set<String> names = new java.util.TreeSet<>();
        // A TreeSet sorts the names, so the assertion does not depend on the order the server
        // keeps records in.
        for (JsonObject a : server.records(AUTH)) names.add(a.get("nickName").getAsString());
        assertEquals("[Ann, Jerry, Tom]", names.toString());
    }

    @Test
    public void changesTheRoleOfAParticipant() {
        JsonObject m = meeting("周会", 1, 2);
        JsonObject jerry = new JsonObject();
        jerry.add("IA_ROOMID", m.get("IA_ROOMID"));
        jerry.addProperty("userId", "8");
        jerry.addProperty("userName", "8");
        jerry.addProperty("nickName", "Jerry");
        jerry.addProperty("userRole", 2);
        jerry.addProperty("owner", false);
        JsonObject stored = server.put(AUTH, jerry);
        MeetingUserListActivity u = authorisedUsers(m);
        // The owner stored by `authorisedUsers` plus user 8 gives two rows.
        await(() -> count(u) == 2);
        RecyclerView rv = list(u);
        View row = rv.getChildAt(0);
        // The two rows may come in either order, so whichever one shows user 8 is used.
        if (!"Jerry".equals(((TextView) row.findViewById(R.id.tv_user_name)).getText().toString())) row = rv.getChildAt(1);
        row.findViewById(R.id.tv_user_role).performClick();
        androidx.appcompat.app.AlertDialog pick = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // List position 2 is expected to set `userRole` 3 and show the assistant label, so a role
        // equals its item position plus one.
        pick.getListView().performItemClick(null, 2, 2);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "操作成功".equals(lastToast()));
        // The role is read from the object `server.put` returned, where the test expects the
        // server's update to appear.
        assertEquals(3, stored.get("userRole").getAsInt());
        idle();
        assertEquals("助理", ((TextView) row.findViewById(R.id.tv_user_role)).getText().toString());
    }

    @Test
    public void playsARecordingOfAMeeting() {
        // The room started an hour ago and runs two more hours; `vfiles` is set on the returned
        // object after storing.
        JsonObject m = meeting("周会", -1, 2);
        m.addProperty("vfiles", 1);
        JsonObject video = new JsonObject();
        video.add("ROOMID", m.get("IA_ROOMID"));
        // VFILES holds the video URL and a second .jpg URL joined by ';'. The player must receive
        // only the part before the ';'.
        video.addProperty("VFILES", server.baseUrl() + "files/rec1.mp4;" + server.baseUrl() + "files/rec1.jpg");
        video.addProperty("DURATION", 65000);
        video.addProperty("STIME", System.currentTimeMillis() - 3600_000L);
        // STIME and ETIME are 3,600,000 and 3,535,000 ms before now, 65 seconds apart, matching
        // DURATION 65000.
        video.addProperty("ETIME", System.currentTimeMillis() - 3535_000L);
        server.put(RECORDS, video);
        MeetingDetailActivity d = detail();
        assertEquals("1个云录制", ((TextView) d.findViewById(R.id.tv_video_count)).getText().toString());
        d.findViewById(R.id.container_video_count).performClick();
        MeetingVideoListActivity l = Robolectric.buildActivity(MeetingVideoListActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        await(() -> count(l) == 1);
        assertEquals("视频1", rowText(list(l), 0, R.id.tv_name));
        list(l).getChildAt(0).performClick();
        MeetingVideoActivity v = Robolectric.buildActivity(MeetingVideoActivity.class, shadowOf(l).getNextStartedActivity()).setup().get();
        VideoView view = v.findViewById(R.id.video_view);
        assertEquals(server.baseUrl() + "files/rec1.mp4", shadowOf(view).getVideoPath());
    }

    @Test
    public void theWorkMenuOpensTheMeetingHome() {
        WorkUserSelect project = new WorkUserSelect();
        project.setId("p1");
        project.setLabel("一号项目");
        // A selected project is stored before the work screen opens.
        MMKVUtil.getInstance().putWorkUserSelectProjectInfo(project);
        // A menu with route "/app/video" under system "s1" is the one entry expected; clicking it
        // must open the meeting home.
        server.put("app/wb/perm/menu", JsonParser.parseString("{\"id\":\"m1\",\"menuName\":\"顶点会议\",\"appRoute\":\"/app/video\","
                + "\"categoryId\":\"c1\",\"categoryName\":\"办公\",\"systemId\":\"s1\",\"wbShow\":\"0\"}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkSystemActivity.class)
                .putExtra("isSuper", "1").putExtra("systemId", "s1").putExtra("systemName", "办公系统");
        WorkSystemActivity w = Robolectric.buildActivity(WorkSystemActivity.class, intent).setup().get();
        RecyclerView rv = w.findViewById(R.id.recycle_view);
        await(() -> rv.getAdapter().getItemCount() == 1);
        // Layout is needed so the single menu row has a view whose `main_view` can be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        click(rv.getChildAt(0).findViewById(R.id.main_view));
        assertEquals(MeetingActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theActionPopupShowsItsListAndCancels() {
        MeetingActivity a = home();
        ActionMeetingPopup popup = new ActionMeetingPopup(a);
        // The popup is shown with a layout id and must report showing before its row is tapped.
        popup.show(R.layout.activity_meeting_main);
        assertTrue(popup.isShowing());
        // Tapping the row is expected to dismiss the popup.
        popup.getContentView().findViewById(R.id.tv_text).performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Depth-first search returning the first EditText in `v` or its descendants, or null when
     * there is none.
     */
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
