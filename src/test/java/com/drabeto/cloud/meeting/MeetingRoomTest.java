package com.drabeto.cloud.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Login1Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.com.lanrator.utils.StartMeeting;
import cn.com.lanrator.vo.MeetingInfo;

/**
 * The meeting room over the native stand-in (stubs/native): entered the way the meeting screens
 * enter it (StartMeeting with a MeetingInfo). All tests using the native library stay in this one
 * Robolectric configuration (a native library binds to one class loader).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingRoomTest {
    private File log;
    private ActivityController<ActiveMeeting7Activity> room;

    @Before
    public void setUp() throws Exception {
        log = File.createTempFile("native", ".log");
        System.setProperty("meeting.native.log", log.getPath());
        System.setProperty("meeting.native.users", "Lily");
        System.setProperty("cloud.mcuHost", "127.0.0.1");
    }

    @After
    public void tearDown() {
        System.clearProperty("meeting.native.log");
        System.clearProperty("meeting.native.users");
        log.delete();
    }

    private String nativeLog() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * joins room 12345 as Tom with the intent StartMeeting starts the room with (anonymous: as from the join
     * screen; else as from the detail screen, as chair), and goes through the login screen
     */
    private ActiveMeeting7Activity enter(boolean anonymous) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MeetingInfo info = new MeetingInfo();
        info.head = "activemeeting";
        info.username = "7";
        info.userpass = "x";
        info.nickname = "Tom";
        info.isAnonymous = anonymous ? 1 : 0;
        info.srvIP = System.getProperty("cloud.mcuHost");
        info.roomId = 12345;
        info.roompass = "666";
        StartMeeting startMeeting = new StartMeeting();
        startMeeting.init(app, info);
        Intent started = startMeeting.getIntent();
        assertEquals(ActiveMeeting7Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getDataString().contains("SrvIP=127.0.0.1"));

        room = Robolectric.buildActivity(ActiveMeeting7Activity.class, started).setup();
        ActiveMeeting7Activity activity = room.get();
        Intent loginIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Login1Activity.class.getName(), loginIntent.getComponent().getClassName());
        ActivityController<Login1Activity> login = Robolectric.buildActivity(Login1Activity.class, loginIntent).setup();
        idle();
        assertTrue("the login screen enters the only room and closes", login.get().isFinishing());
        shadowOf(activity).receiveResult(loginIntent, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        idle();
        return activity;
    }

    private static UserList.UserInfo user(ActiveMeeting7Activity a, String name) {
        for (UserList.UserInfo u : a.mUserList.m_usermap.values()) {
            if (name.equals(u.nickName)) return u;
        }
        return null;
    }

    @Test
    public void enterRoomShowsMyTileAndTheUsers() throws Exception {
        ActiveMeeting7Activity a = enter(true);
        assertTrue(nativeLog().contains("nativeConnectServer roomid=12345 username=Tom"));
        assertTrue(nativeLog().contains("nativeLoginRoom 12345"));
        LinearLayout tiles = a.findViewById(R.id.imm_meeting_tiles);
        assertEquals("Tom", ((TextView) tiles.getChildAt(0)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.imm_meeting_user_count)).getText().toString());
        assertEquals(UserStatus.mMyUserID, user(a, "Tom").userID);
        assertNotNull(user(a, "Lily"));
    }

    @Test
    public void wrongRoomPasswordIsRefused() throws Exception {
        // the stand-in's room takes the password of the connect parameters: a login with another fails
        enter(true);
        assertEquals(9, NativeFuncs.nativeLoginRoom(12345, "000".getBytes(), 3));
    }

    /** lays out the dialog's list and clicks view clickId (0: the row) of the row showing text */
    private static void clickRow(Dialog dialog, int listId, String text, int clickId) {
        RecyclerView rv = dialog.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (hasText(row, text)) {
                (clickId == 0 ? row : row.findViewById(clickId)).performClick();
                idle();
                return;
            }
        }
        StringBuilder sb = new StringBuilder(); for (int i = 0; i < rv.getChildCount(); i++) sb.append(texts(rv.getChildAt(i))).append("|");
        throw new AssertionError("no row " + text + " in " + rv.getChildCount() + " " + rv.getAdapter().getItemCount() + " " + sb);
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + ",";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void chairMutesAndKicksOutAParticipant() throws Exception {
        ActiveMeeting7Activity a = enter(false);
        assertTrue(UserStatus.bIsAdmin);
        a.findViewById(R.id.imm_menu_users).performClick();
        idle();
        clickRow(a.m_UserListDialog, R.id.recyclerView, "Lily", R.id.img_user_more);
        clickRow(a.m_ControlUserNewDialog, R.id.ctrl_recyclerView, "禁止发言", 0);
        assertTrue(nativeLog().contains("nativeCastUserVoice 2 0"));
        assertEquals(0, user(a, "Lily").status & UserStatus.ST_VOICECAST);

        clickRow(a.m_UserListDialog, R.id.recyclerView, "Lily", R.id.img_user_more);
        clickRow(a.m_ControlUserNewDialog, R.id.ctrl_recyclerView, "请出会议", 0);
        assertTrue(nativeLog().contains("nativeKickOutUser [2]"));
        assertEquals(null, user(a, "Lily"));
        assertEquals("1", ((TextView) a.findViewById(R.id.imm_meeting_user_count)).getText().toString());
    }

    @Test
    public void micVideoAndHandOfMyOwn() throws Exception {
        ActiveMeeting7Activity a = enter(true);
        UserList.UserInfo me = user(a, "Tom");
        assertTrue((me.status & UserStatus.ST_VOICECAST) != 0);
        a.findViewById(R.id.imm_menu_mic).performClick();
        idle();
        assertEquals(0, me.status & UserStatus.ST_VOICECAST);
        a.findViewById(R.id.imm_all_menu_video_controll).performClick();
        idle();
        assertTrue((me.status & UserStatus.ST_HAVE_CAMERA) != 0);
        a.findViewById(R.id.imm_menu_handup).performClick();
        idle();
        assertTrue((me.status & UserStatus.ST_HANDUP) != 0);
        assertTrue(UserStatus.bHandup);
    }
}
