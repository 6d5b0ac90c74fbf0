/*
 * Turns incoming Umeng push messages into system notifications. onMessage parses the "body" extra
 * into a UMessage and passes notification and custom display types alike to
 * handleNotificationMessage. That method makes sure the default channel exists, sets the launcher
 * badge from the message body and builds the notification. Tapping it opens
 * MyCustomNotificationClickActivity with the raw JSON, and dismissing it goes through Umeng's
 * handler. Each shown notification is reported to UTrack, and a GetNewMessageEvent tells the app a
 * new message arrived.
 */
package com.drabeto.cloud.mvp.ui.main.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.event.GetNewMessageEvent;
import com.drabeto.cloud.app.utils.AppShortCutUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息推送
 */
public class MyCustomMessageService extends UmengMessageService {
    /**
     * Saved by onMessage for the badge update, so it is only valid after onMessage has run.
     */
    private Context context;

    @Override
    public void onMessage(final Context context, Intent intent) {
        this.context = context;
        try {
            String message = intent.getStringExtra("body");
            final UMessage msg = new UMessage(new JSONObject(message));
            LogUtil.e("TAGMyCustomMessageService" + message);
            // Messages of any other display type are dropped; any parse error is caught below, and
            // nothing is shown.
            if ("notification".equals(msg.display_type)) {
                handleNotificationMessage(msg);
            } else if ("custom".equals(msg.display_type)) {
                handleNotificationMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 通知消息 为通知栏显示的消息
     */
    private void handleNotificationMessage(UMessage uMessage) {
        //设置你需要的自定义的样式
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushAgent pushAgent = PushAgent.getInstance(this);
            String channelName = pushAgent.getNotificationChannelName();
            NotificationChannel channel = notificationManager.getNotificationChannel("upush_default");
            // The channel is created only if missing, so the user's own changes to it are kept on
            // later messages.
            if (channel == null) {
                NotificationChannel defaultChannel = new NotificationChannel("upush_default",
                        channelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(defaultChannel);
            }
            builder = new Notification.Builder(this, "upush_default");
        } else {
            builder = new Notification.Builder(this);
        }
        JSONObject raw = uMessage.getRaw();
        LogUtil.e("TAG" + "getNotification -- " + raw.toString());
        try {
            JSONObject jsonObject = raw.getJSONObject("body");
            // A body without a badge number throws JSONException here. It is caught, and the
            // notification is still shown.
            int badge = jsonObject.getInt("badge");
            AppShortCutUtil.setCount(badge, context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.setContentTitle(uMessage.title)
                .setContentText(StringUtil.getString(uMessage.text))
                .setTicker(StringUtil.getString(uMessage.ticker))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_app_logo_ts)
                .setAutoCancel(true);

        Notification notification = builder.getNotification();
        PendingIntent clickPendingIntent = getClickPendingIntent(this, uMessage);
        notification.deleteIntent = getDismissPendingIntent(this, uMessage);
        notification.contentIntent = clickPendingIntent;
        // The id comes from elapsedRealtime, so each message gets its own id and a new
        // notification does not replace an earlier one.
        notificationManager.notify((int) SystemClock.elapsedRealtime(), notification);
        UTrack.getInstance().trackMsgShow(uMessage, notification);
        //新消息推送
        new GetNewMessageEvent().post();
    }


    /**
     * 获取点击事件
     */
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent i = new Intent(context, MyCustomNotificationClickActivity.class);
        //显式指定包名
        i.setPackage(context.getPackageName());
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Carries the full raw message so the click activity can rebuild the UMessage.
        i.putExtra("body", msg.getRaw().toString());
        int flag = 0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE stops other apps from changing the intent; CANCEL_CURRENT discards
            // any earlier PendingIntent with the same request code.
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        // The request code is the current time, so each notification keeps its own PendingIntent
        // and body, and CANCEL_CURRENT rarely matches an older one.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), i, flag);
    }

    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        // Dismissal handling is left to Umeng's default handler.
        UmengMessageHandler handler = new UmengMessageHandler();
        return handler.getDismissPendingIntent(context, msg);
    }

    /**
     * 自定义消息 为程序内部消息（不会通知栏显示）
     */
    private void handleCustomMessage(UMessage uMessage) {
    }


}
