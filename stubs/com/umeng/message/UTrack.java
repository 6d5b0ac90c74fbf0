/* Stand-in for Umeng U-Push / common SDK (com.umeng.umsdk:push, common): not served here; only the members this app calls. No push service here. */
package com.umeng.message;

import android.app.Notification;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static UTrack getInstance() {
        return INSTANCE;
    }

    /** No statistics service here: nothing is reported. */
    public void trackMsgClick(UMessage msg) {
    }

    public void trackMsgShow(UMessage msg, Notification notification) {
    }
}
