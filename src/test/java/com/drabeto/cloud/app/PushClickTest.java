/*
 * Drives the app's push handling end to end. push reads the handler the app installed on the push
 * agent and feeds it a custom message; pushAndTap then fetches the posted notification, fires its
 * content intent and returns the activity the tap started. The tests check which screen opens and
 * which link and title it carries, depending on the h5 field and the stored token.
 */
package com.drabeto.cloud.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** A custom push message becomes a notification; tapping it opens what the message points at. */
public class PushClickTest extends AppTest {

    /** Hands a custom message to the handler the app gave the push agent, as the push service would, and taps the notification. */
    private static Intent pushAndTap(String custom) throws Exception {
        Application app = push(custom);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 1, and the first test relies on a newer message
        // taking that id over from an older one.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        // Sending the content PendingIntent is what a tap on the notification does; idle then runs
        // whatever that posted.
        notification.contentIntent.send();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static Application push(String custom) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The handler sits in a private field of PushAgent, so reflection reads the instance the
        // app set there instead of building a new one.
        Field f = PushAgent.class.getDeclaredField("messageHandler");
        f.setAccessible(true);
        UmengMessageHandler handler = (UmengMessageHandler) f.get(PushAgent.getInstance(app));
        // The message body carries the custom JSON and a ticker, the only fields the handler is
        // given here.
        JSONObject body = new JSONObject().put("custom", custom).put("ticker", "新消息");
        handler.dealWithCustomMessage(app, new UMessage(new JSONObject().put("body", body)));
        idle();
        return app;
    }

    @Test
    public void tapOnTheNewestOfTwoMessagesOpensThatMessage() throws Exception {
        push("{\"h5\":\"https://h5.example/approve?id=8\",\"type\":\"审批\",\"title\":\"报销申请\"}");
        Intent web = pushAndTap("{\"h5\":\"https://h5.example/approve?id=9\",\"type\":\"审批\",\"title\":\"请假申请\"}");
        assertEquals("https://h5.example/approve?id=9&token=", web.getStringExtra("webUrl"));
    }

    @Test
    public void tapOnAMessageWithALinkOpensThePageWithTheToken() throws Exception {
        // The token is stored before the push because the test expects it appended after token= in
        // the opened link.
        String token = server.tokenFor("13800000033");
        MMKVUtil.getInstance().putValue(Constant.Token, token);

        Intent web = pushAndTap("{\"h5\":\"https://h5.example/approve?id=9\",\"type\":\"审批\",\"title\":\"请假申请\"}");

        assertEquals(VertexCloundWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("审批", web.getStringExtra("webTitle"));
        assertEquals("https://h5.example/approve?id=9&token=" + token, web.getStringExtra("webUrl"));
    }

    @Test
    public void tapOnAMessageWithoutALinkOpensTheMessageList() throws Exception {
        Intent list = pushAndTap("{\"type\":\"通知\",\"title\":\"系统维护\"}");
        assertEquals("com.drabeto.cloud.mvp.ui.message.MessageListActivity", list.getComponent().getClassName());
    }
}
