/*
 * Exercises the meeting room over the native library. Each case enters room 12345 as Tom through
 * StartMeeting and the login screen, then drives menus and dialogs. It checks both the room's
 * state and the native calls appended to a temporary log file. Incoming events are fed in by
 * calling NativeFuncs' callbacks directly with hand-built little-endian byte buffers or JSON.
 * setUp names the log file, the other users in the room and the host through system properties, so
 * these must be set before enter runs. RecyclerViews in dialogs are measured and laid out by hand
 * so their rows exist before they are searched.
 */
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Login1Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;
import com.gallelor.android.ActiveMeeting7.WebFile;
import com.gallelor.android.dialog.MeetingLostTableDialog;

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
    /**
     * Fresh for each case, so the contains checks see only this case's native calls.
     */
    private File log;
    /**
     * Kept so leavesTheMeeting can destroy the room after it finishes.
     */
    private ActivityController<ActiveMeeting7Activity> room;

    @Before
    public void setUp() throws Exception {
        log = File.createTempFile("native", ".log");
        // The native calls end up in this file, which nativeLog reads back.
        System.setProperty("meeting.native.log", log.getPath());
        // The default set of other users present; a case may replace it before calling enter, as
        // the first one does.
        System.setProperty("meeting.native.users", "Lily");
        // Read by enter for srvIP, which is why the started intent must carry SrvIP=127.0.0.1.
        System.setProperty("cloud.mcuHost", "127.0.0.1");
    }

    @After
    public void tearDown() {
        System.clearProperty("meeting.native.log");
        System.clearProperty("meeting.native.users");
        log.delete();
    }

    private String nativeLog() throws Exception {
        // Reads the whole log as UTF-8 each time, so every check sees everything logged so far.
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Runs everything queued on the main looper; called after clicks and callbacks so posted UI
     * work has happened before the asserts.
     */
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
        // 1 marks the anonymous entry; 0 is the entry after which
        // chairMutesAndKicksOutAParticipant expects admin rights.
        info.isAnonymous = anonymous ? 1 : 0;
        info.srvIP = System.getProperty("cloud.mcuHost");
        info.roomId = 12345;
        info.roompass = "666";
        StartMeeting startMeeting = new StartMeeting();
        startMeeting.init(app, info);
        Intent started = startMeeting.getIntent();
        assertEquals(ActiveMeeting7Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getDataString().contains("SrvIP=127.0.0.1"));

        // Stored in the field as well as used here, so a case can later destroy the room.
        room = Robolectric.buildActivity(ActiveMeeting7Activity.class, started).setup();
        ActiveMeeting7Activity activity = room.get();
        Intent loginIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Login1Activity.class.getName(), loginIntent.getComponent().getClassName());
        ActivityController<Login1Activity> login = Robolectric.buildActivity(Login1Activity.class, loginIntent).setup();
        idle();
        assertTrue("the login screen enters the only room and closes", login.get().isFinishing());
        // Robolectric does not deliver activity results on its own, so the login screen's code and
        // data are handed to the room here, followed by an idle.
        shadowOf(activity).receiveResult(loginIntent, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        idle();
        return activity;
    }

    private static UserList.UserInfo user(ActiveMeeting7Activity a, String name) {
        // Linear search over the room's user map by nickname; the first match wins, and null means
        // no such user, which is how the kick-out is checked.
        for (UserList.UserInfo u : a.mUserList.m_usermap.values()) {
            if (name.equals(u.nickName)) return u;
        }
        return null;
    }

    @Test
    public void enterRoomShowsMyTileAndTheUsers() throws Exception {
        // Two other users plus Tom give the count of 3 checked below.
        System.setProperty("meeting.native.users", "Lily,孙海涛");
        ActiveMeeting7Activity a = enter(true);
        assertTrue(nativeLog().contains("nativeConnectServer roomid=12345 username=Tom"));
        assertTrue(nativeLog().contains("nativeLoginRoom 12345"));
        LinearLayout tiles = a.findViewById(R.id.imm_meeting_tiles);
        assertEquals("Tom", ((TextView) tiles.getChildAt(0)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.imm_meeting_user_count)).getText().toString());
        assertEquals(UserStatus.mMyUserID, user(a, "Tom").userID);
        assertNotNull(user(a, "Lily"));
        a.findViewById(R.id.imm_menu_users).performClick();
        idle();
        RecyclerView users = a.m_UserListDialog.findViewById(R.id.recyclerView);
        // Exact 1080 by 1920 specs force a measure and layout; without a layout the RecyclerView
        // has no child rows to read.
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 1920);
        // texts ends each TextView's text with a comma, so "孙海涛," matches a view whose whole text
        // is that name; the full text serves as the failure message.
        assertTrue(texts(users), texts(users).contains("孙海涛,"));
    }

    @Test
    public void wrongRoomPasswordIsRefused() throws Exception {
        // the stand-in's room takes the password of the connect parameters: a login with another fails
        enter(true);
        // Called directly to read the library's return code for a wrong password, after enter has
        // connected with 666.
        assertEquals(9, NativeFuncs.nativeLoginRoom(12345, "000".getBytes(), 3));
    }

    /** lays out the dialog's list and clicks view clickId (0: the row) of the row showing text */
    private static void clickRow(Dialog dialog, int listId, String text, int clickId) {
        RecyclerView rv = dialog.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only laid-out rows are searched; the first row holding a TextView with exactly this text
        // is clicked, then the looper runs.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (hasText(row, text)) {
                (clickId == 0 ? row : row.findViewById(clickId)).performClick();
                idle();
                return;
            }
        }
        StringBuilder sb = new StringBuilder(); for (int i = 0; i < rv.getChildCount(); i++) sb.append(texts(rv.getChildAt(i))).append("|");
        // With no match, the message gives the laid-out count, the adapter's count and each row's
        // texts, which tells a row missing from the data apart from one that was not laid out.
        throw new AssertionError("no row " + text + " in " + rv.getChildCount() + " " + rv.getAdapter().getItemCount() + " " + sb);
    }

    private static String texts(View v) {
        // A TextView ends the walk; a group recurses into its children depth first, and any other
        // view contributes nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + ",";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static boolean hasText(View v, String text) {
        // Matches the whole text only, not a substring, searching children depth first.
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
        // Entering through the non-anonymous path must make Tom the chair, so the control dialog
        // offers its rows.
        assertTrue(UserStatus.bIsAdmin);
        a.findViewById(R.id.imm_menu_users).performClick();
        idle();
        // Opens the control dialog for Lily through her row's more button, then picks a row of
        // that dialog by its label.
        clickRow(a.m_UserListDialog, R.id.recyclerView, "Lily", R.id.img_user_more);
        clickRow(a.m_ControlUserNewDialog, R.id.ctrl_recyclerView, "禁止发言", 0);
        // Lily is user 2 in the native log, and the voice bit is expected cleared in the room's
        // own user list too.
        assertTrue(nativeLog().contains("nativeCastUserVoice 2 0"));
        assertEquals(0, user(a, "Lily").status & UserStatus.ST_VOICECAST);

        clickRow(a.m_UserListDialog, R.id.recyclerView, "Lily", R.id.img_user_more);
        clickRow(a.m_ControlUserNewDialog, R.id.ctrl_recyclerView, "请出会议", 0);
        assertTrue(nativeLog().contains("nativeKickOutUser [2]"));
        // Once kicked out, Lily is gone from the user map and the count drops to Tom alone.
        assertEquals(null, user(a, "Lily"));
        assertEquals("1", ((TextView) a.findViewById(R.id.imm_meeting_user_count)).getText().toString());
    }

    @Test
    public void micVideoAndHandOfMyOwn() throws Exception {
        ActiveMeeting7Activity a = enter(true);
        UserList.UserInfo me = user(a, "Tom");
        // Tom starts with the voice bit set, so the mic button is expected to clear it; each press
        // is followed by idle so the status is updated before it is read.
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

    /**
     * Little-endian 32-bit encoding: u32(2) gives bytes 2,0,0,0, and u32(300 | 200 << 16) gives
     * 0x2C,0x01,0xC8,0x00.
     */
    private static byte[] u32(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    @Test
    public void chatSendsAndShowsMessages() throws Exception {
        ActiveMeeting7Activity a = enter(true);
        a.findViewById(R.id.imm_menu_chat).performClick();
        idle();
        ((EditText) a.m_UserMessageDialog.findViewById(R.id.input)).setText("hi");
        a.m_UserMessageDialog.findViewById(R.id.send).performClick();
        idle();
        // The outgoing chat is logged wrapped in a link carrying user id 1 and Tom's name,
        // followed by <br>, while the list keeps only the plain text.
        assertTrue(nativeLog().contains("nativeChatText 0 <a href=\"iapp:userid=1\">Tom</a>hi<br>"));
        assertEquals("hi", a.userspeaklist.get(0).Message);
        assertTrue(a.userspeaklist.get(0).isMe);

        // Lily (user 2) writes to everyone
        byte[] text = "<a href=\"iapp:userid=2\">Lily</a>hello<br>".getBytes("GBK");
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        // Payload: sender id, a zero word, the byte length of the text, then the text itself in
        // GBK; the length must be that of the encoded bytes, not the character count.
        b.write(u32(2)); b.write(u32(0)); b.write(u32(text.length)); b.write(text);
        // Hands the buffer and its size to the callback directly; the room must strip the link and
        // <br> to show hello under Lily's name.
        NativeFuncs.callbackStatus(b.toByteArray(), b.size(), 11);
        idle();
        assertEquals("hello", a.userspeaklist.get(1).Message);
        assertEquals("Lily", a.userspeaklist.get(1).othername);
    }

    @Test
    public void answersAVote() throws Exception {
        enter(true);
        // A vote with id 9 and two options, delivered as UTF-8 JSON through the status callback.
        byte[] vote = "{\"cmd\":114,\"id\":9,\"userid\":2,\"caption\":\"午餐\",\"multiple\":0,\"items\":[\"面\",\"饭\"]}".getBytes("UTF-8");
        NativeFuncs.callbackStatus(vote, vote.length, 40);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.vate_listview_id);
        // Adapter position 2 is taken for the second option; the ack expected below carries [1],
        // the zero-based index of that option in items.
        View second = options.getAdapter().getView(2, null, options);
        RadioButton radio = findRadio(second);
        radio.performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        // The answer goes back as JSON with the vote's id; the full log is the failure message.
        assertTrue(nativeLog(), nativeLog().contains("nativeSendMtctrlJsonAck {\"cmd\":115,\"id\":9,\"result\":[1]}"));
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search for the first RadioButton; returns null when the subtree has none.
     */
    private static RadioButton findRadio(View v) {
        if (v instanceof RadioButton) return (RadioButton) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RadioButton r = findRadio(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are 0; the event is recycled once dispatched, and
        // idle runs whatever the touch posted.
        android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    /** taps the tool bar's button (bottom left) and draws a stroke of three points */
    private static void drawStroke(View board) {
        // The tool bar's button is tapped one pixel above the bottom edge and one from the left.
        int bottom = board.getHeight() - 1;
        touch(board, android.view.MotionEvent.ACTION_DOWN, 1, bottom);
        touch(board, android.view.MotionEvent.ACTION_UP, 1, bottom);
        // Down, move and up give the three points of the stroke.
        touch(board, android.view.MotionEvent.ACTION_DOWN, 100, 100);
        touch(board, android.view.MotionEvent.ACTION_MOVE, 150, 130);
        touch(board, android.view.MotionEvent.ACTION_UP, 200, 160);
    }

    @Test
    public void whiteboardShowsWhatArrivesAndSendsMyStrokes() throws Exception {
        ActiveMeeting7Activity a = enter(false);
        com.gallelor.android.ewb.SurfaceEwb board = a.findViewById(R.id.imm_meeting_ewb);
        assertEquals(View.GONE, board.getVisibility());

        // Lily (user 2) draws a stroke of two points: the whiteboard opens and holds it
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        for (int v : new int[]{0, 0, 2, 7, 2, 0x0000ff}) b.write(u32(v)); // cmd, page, user, item, type, colour
        b.write(new byte[]{0, 3});                                             // style, width
        // Each point packs x in the low 16 bits and y in the high: 100 | 100 << 16 is (100, 100)
        // and 300 | 200 << 16 is (300, 200); the leading u32(2) is the point count.
        b.write(u32(2)); b.write(u32(100 | 100 << 16)); b.write(u32(300 | 200 << 16));
        NativeFuncs.callbackEWBData(b.toByteArray(), b.size(), 0);
        // Advances the looper clock by 300 ms, so work the board posts with a delay up to then
        // also runs before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(View.VISIBLE, board.getVisibility());
        assertEquals(1, board.getmListGraph().size());
        assertEquals(2, board.getmListGraph().get(0).getInfo().getUserId());
        assertEquals(2, board.getmListGraph().get(0).getPoints().size());

        // I show the tool bar (its button at the bottom left) and draw a stroke of three points
        drawStroke(board);
        // The board now holds Lily's stroke at index 0 and Tom's at index 1.
        assertEquals(2, board.getmListGraph().size());
        assertEquals(UserStatus.mMyUserID, board.getmListGraph().get(1).getInfo().getUserId());
        assertTrue(nativeLog(), nativeLog().contains("nativeEWBData 38"));

        // the menu button closes it
        a.findViewById(R.id.imm_menu_ewb).performClick();
        assertEquals(View.GONE, board.getVisibility());
    }

    @Test
    public void aStrokeLeftOfThePageArrivesWhereItWasDrawn() throws Exception {
        ActiveMeeting7Activity a = enter(false);
        com.gallelor.android.ewb.SurfaceEwb board = a.findViewById(R.id.imm_meeting_ewb);
        // Lily (user 2) draws a stroke from (-20, 100) to (300, 200)
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        for (int v : new int[]{0, 0, 2, 7, 2, 0x0000ff}) b.write(u32(v));
        b.write(new byte[]{0, 3});
        // -20 & 0xffff keeps the low 16 bits, 65516; adding 100 << 16 gives the word 6619116, and
        // the board must read the low half back as signed -20.
        b.write(u32(2)); b.write(u32(-20 & 0xffff | 100 << 16)); b.write(u32(300 | 200 << 16));
        NativeFuncs.callbackEWBData(b.toByteArray(), b.size(), 0);
        idle();
        // Exact comparison (delta 0): the first point's x must be -20, not 65516.
        assertEquals(-20f, board.getmListGraph().get(0).getPoints().get(0).x, 0f);
    }

    @Test
    public void aGuestWithoutTheRightToDrawDrawsNothing() throws Exception {
        ActiveMeeting7Activity a = enter(true);
        a.findViewById(R.id.imm_menu_ewb).performClick();
        idle();
        com.gallelor.android.ewb.SurfaceEwb board = a.findViewById(R.id.imm_meeting_ewb);
        assertEquals(View.VISIBLE, board.getVisibility());
        // A guest sees the board but cannot edit it, so the stroke must be neither kept nor sent.
        assertFalse(board.getIsEdit());
        drawStroke(board);
        assertEquals(0, board.getmListGraph().size());
        assertFalse(nativeLog().contains("nativeEWBData"));
    }

    @Test
    public void unzippingTellsWhetherTheArchiveWasRead() throws Exception {
        File dir = Files.createTempDirectory("doc").toFile();
        File zip = new File(dir, "doc.zip");
        // A one-entry zip, p1.jac holding 20 zero bytes, written into a fresh temp directory.
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            out.putNextEntry(new java.util.zip.ZipEntry("p1.jac"));
            out.write(new byte[20]);
        }
        // The destination ends with a separator; Decompress is an inner class, hence the WebFile
        // instance before new.
        String to = dir.getPath() + File.separator + "out" + File.separator;
        assertTrue(new WebFile().new Decompress(zip.getPath(), to).unzip());
        // The entry is expected to be written as p1.jpg of 4 bytes, and a missing archive must
        // give false rather than throw.
        assertEquals(4, new File(to, "p1.jpg").length());
        assertFalse(new WebFile().new Decompress(new File(dir, "none.zip").getPath(), to).unzip());
    }

    @Test
    public void theLossTableShowsAudioSendAndReceiveLoss() throws Exception {
        ActiveMeeting7Activity a = enter(true);
        // Set on the room before the table is built; row 1, the second child, must show them as 3%
        // received and 1% sent.
        a.meetingLostInfo.nAudiodownlost = 3;
        a.meetingLostInfo.nAudiouplost = 1;
        MeetingLostTableDialog table = new MeetingLostTableDialog(a, R.style.imm_MyDialog);
        table.SetDiubaolvData("2%", "0%");
        RecyclerView rows = table.findViewById(R.id.recyclerView_lost);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("3%", ((TextView) rows.getChildAt(1).findViewById(R.id.lost_rcv)).getText().toString());
        assertEquals("1%", ((TextView) rows.getChildAt(1).findViewById(R.id.lost_send)).getText().toString());
    }

    @Test
    public void leavesTheMeeting() throws Exception {
        ActiveMeeting7Activity a = enter(true);
        a.findViewById(R.id.imm_menu_exit).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // speak_ok confirms leaving; the room must then finish and log the logout.
        dialog.findViewById(R.id.speak_ok).performClick();
        idle();
        assertTrue(a.isFinishing());
        assertTrue(nativeLog().contains("nativeLogoutServer"));
        room.destroy();
        // Destroying through the stored controller must clear the room's static instance
        // reference.
        assertEquals(null, ActiveMeeting7Activity.m_ActiveMeeting7Activity);
    }
}
