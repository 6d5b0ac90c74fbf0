/*
 * Runs the invite screen against a class-wide BackendServer. Each case enters room 12345 as chair
 * through the login screen, presses the user list's invite button, drives InviteActivityInput,
 * then reads what the server recorded under meetapi/invite. The server's host and port reach the
 * client through shared-preference keys, while the room gets its host from the cloud.mcuHost
 * property. tearDown resets that property and HttpUtil's stored parameters after each case. The
 * cases share the server's records, so each one reads or removes only the invitation it made.
 */
package com.drabeto.cloud.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.InviteActivityInput;
import com.gallelor.android.ActiveMeeting7.Login1Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.lanrator.utils.HttpUtil;
import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.utils.StartMeeting;
import cn.com.lanrator.vo.MeetingInfo;
import server.BackendServer;

/**
 * Inviting from the meeting room: the user list's invite button opens InviteActivityInput, which lists the
 * contacts of the meeting client's API (its server setting pointed at the backend stand-in) and sends the
 * picked ones. Same Robolectric configuration as MeetingRoomTest (the native library binds to one class loader).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteTest {
    /**
     * Static so that one server serves both cases; it is started before the first case and stopped
     * after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is not fixed here; the actual one is read back with port() when the client's
        // setting is written.
        server = new BackendServer(0, null).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        // Resets HttpUtil's stored parameters and the host property so neither carries into the
        // next case.
        HttpUtil.clearMcuParames();
        System.clearProperty("cloud.mcuHost");
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), running the main looper each time so
     * posted callbacks land, and fails if the condition is still false at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** enters room 12345 as chair the way the detail screen does, through the login screen */
    private static ActiveMeeting7Activity enterAsChair() {
        // Set here and cleared in tearDown, so only a case that enters the room carries it.
        System.setProperty("cloud.mcuHost", "127.0.0.1");
        Application app = RuntimeEnvironment.getApplication();
        MeetingInfo info = new MeetingInfo();
        info.head = "activemeeting";
        info.username = "7";
        info.userpass = "x";
        info.nickname = "Tom";
        info.srvIP = "127.0.0.1";
        info.roomId = 12345;
        info.roompass = "666";
        StartMeeting startMeeting = new StartMeeting();
        startMeeting.init(app, info);
        ActiveMeeting7Activity room = Robolectric.buildActivity(ActiveMeeting7Activity.class, startMeeting.getIntent()).setup().get();
        // The room starts the login screen for a result; Robolectric does not run it, so the test
        // builds it from the same intent and hands its result back with receiveResult.
        Intent loginIntent = shadowOf(room).getNextStartedActivityForResult().intent;
        ActivityController<Login1Activity> login = Robolectric.buildActivity(Login1Activity.class, loginIntent).setup();
        // Lets the login screen finish its posted work before its result code and data are read.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(room).receiveResult(loginIntent, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    @Test
    public void inviteFromTheUserList() throws Exception {
        JsonObject lily = new JsonObject();
        lily.addProperty("group", "同事");
        lily.addProperty("name", "Lily");
        lily.addProperty("phone", "13800000001");
        // Seeds one contact so the invite list holds one group with Lily as its first child.
        server.put("meetapi/contact", lily);
        // Points the client's server setting at this server: the loopback host and the server's
        // actual port, stored as a string.
        SpUtil.getSharePerference(RuntimeEnvironment.getApplication()).edit()
                .putString("join_et_server1", "127.0.0.1").putString("join_et_server1_port", "" + server.port()).commit();

        ActiveMeeting7Activity room = enterAsChair();
        room.findViewById(R.id.imm_menu_users).performClick();
        room.m_UserListDialog.findViewById(R.id.img_invate_user).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(InviteActivityInput.class.getName(), next.getComponent().getClassName());

        InviteActivityInput invite = Robolectric.buildActivity(InviteActivityInput.class, next).setup().get();
        ExpandableListView contacts = invite.findViewById(R.id.imm_lv_myroom_myroom);
        // The contact list loads asynchronously; once the adapter is set, the server's answer has
        // arrived.
        await(() -> contacts.getExpandableListAdapter() != null);

        // nobody picked yet: refused
        invite.findViewById(R.id.imm_but_join_join_input).performClick();
        // With nothing picked, the screen shows this refusal instead of sending, so no invitation
        // is recorded at this point.
        assertEquals(invite.getString(R.string.imm_opt_no2), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        contacts.performItemClick(new View(invite), 1, 0);  // Lily, the first contact of the first group
        invite.findViewById(R.id.imm_but_join_join_input).performClick();
        await(invite::isFinishing);
        // get(0) relies on the other case having removed its own record.
        JsonObject sent = server.records("meetapi/invite").get(0);
        // Attendees are sent as phone numbers each followed by a comma, so one pick gives the
        // number plus a trailing comma.
        assertEquals("13800000001,", sent.get("attendees").getAsString());
        // The room id travels as the 12345 set in enterAsChair.
        assertEquals("12345", sent.get("roomId").getAsString());
        AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(invite.getString(R.string.imm_opt_ok1), shadowOf(told).getMessage().toString());
    }

    @Test
    public void aNumberAddedByHandIsInvited() throws Exception {
        SpUtil.getSharePerference(RuntimeEnvironment.getApplication()).edit()
                .putString("join_et_server1", "127.0.0.1").putString("join_et_server1_port", "" + server.port()).commit();
        ActiveMeeting7Activity room = enterAsChair();
        room.findViewById(R.id.imm_menu_users).performClick();
        room.m_UserListDialog.findViewById(R.id.img_invate_user).performClick();
        InviteActivityInput invite = Robolectric.buildActivity(InviteActivityInput.class, shadowOf(room).getNextStartedActivity()).setup().get();

        // no contact picked: the number typed in and added is sent
        ((EditText) invite.findViewById(R.id.imm_login_et_username_input)).setText("13900000002");
        // Adding the typed number puts it among the picked numbers; the join button then sends it
        // although no contact was chosen.
        invite.findViewById(R.id.imm_add_phone_id).performClick();
        invite.findViewById(R.id.imm_but_join_join_input).performClick();
        await(invite::isFinishing);
        List<JsonObject> sent = server.records("meetapi/invite");
        // JUnit does not fix the order of the cases and the records outlive each case, so this
        // case takes the last invitation rather than the first.
        JsonObject mine = sent.get(sent.size() - 1);
        assertEquals("13900000002,", mine.get("attendees").getAsString());
        server.remove("meetapi/invite", mine);  // the other case reads the first invitation
    }
}
