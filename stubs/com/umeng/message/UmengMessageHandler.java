/* Stand-in for Umeng U-Push / common SDK (com.umeng.umsdk:push, common): not served here; only the members this app calls. No push service here. */
package com.umeng.message;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

/** Subclassed by the app; the defaults build a plain notification and do nothing else. */
public class UmengMessageHandler {

    public UmengMessageHandler() {
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        return new NotificationCompat.Builder(context, "upush_default")
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setSmallIcon(getSmallIconId(context, msg))
                .setAutoCancel(true)
                .build();
    }

    /** The app's own icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.stat_notify_chat;
    }

    /** No dismissal is reported here, so there is no intent to send. */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        return null;
    }
}
