/*
 * Reacts to notification broadcasts. A click opens the H5 page from the push message, with the
 * stored login token appended, in the web activity, or opens the message list when there is no
 * page; a cancel is only logged.
 */
package com.drabeto.cloud.app;

import com.drabeto.cloud.mvp.ui.message.MessageListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.PushMessageEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Expects the intent to carry an action and a parcelable under the key pushMessageEntity;
        // both are read before the action is checked.
        String action = intent.getAction();
        //获取bundle
        Bundle bundle = intent.getExtras();
        //从bundle取出实体
        PushMessageEntity  pushMessageEntity  =  bundle.getParcelable("pushMessageEntity");

        if(action.equals("notification_clicked")){
            //处理点击事件
            LogUtil.e("notification_clicked");
            Intent nextIntent = null;
            String h5 = StringUtil.getString(pushMessageEntity.getH5());
            if (!StringUtil.isEmpty(h5)){

                // The token is joined with & when the URL already has a query and with ?
                // otherwise, e.g. page?id=1 becomes page?id=1&token=T and page becomes
                // page?token=T.
                if (h5.contains("?")){
                    h5 += "&token="+MMKVUtil.getInstance().getValue(Constant.Token, "");
                }else {
                    h5 += "?token="+MMKVUtil.getInstance().getValue(Constant.Token, "");
                }
                nextIntent = new Intent(BaseApp.getApplication(), VertexCloundWebActivity.class);
                nextIntent.putExtra("webTitle", StringUtil.getString(pushMessageEntity.getType()));
                nextIntent.putExtra("webUrl", h5);
                nextIntent.putExtra("isWork", false);

            }else {
                nextIntent = new Intent(BaseApp.getApplication(), MessageListActivity.class);

            }
            // NEW_TASK is required because the receiver's context is not an activity.
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(nextIntent);
        }

        if(action.equals("notification_cancelled")){
            //处理滑动清除和点击删除事件
            LogUtil.e("notification_cancelled");
        }
    }
}
