/*
 * Handles a tap on a push notification by parsing the JSON passed in the "body" extra, updating
 * the launcher badge when a count is present, and reporting the click to the push SDK. It then
 * opens either a web page with the stored token appended or the message list, and closes itself.
 * If parsing or routing throws, the error is printed and the activity finishes without opening
 * anything.
 */
package com.drabeto.cloud.mvp.ui.main.activity;

import com.drabeto.cloud.mvp.ui.message.MessageListActivity;
import android.content.Intent;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.GetNewMessageEvent;
import com.drabeto.cloud.app.utils.AppShortCutUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.PushMessageEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

import org.json.JSONObject;

public class MyCustomNotificationClickActivity extends BaseActivity {
    /**
     * Intent extra key for the raw push message JSON; if it is absent, the activity just finishes.
     */
    public final static String EXTRA_BODY = "body";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_custom_notification_click;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String body = intent.getStringExtra(EXTRA_BODY);
            if (body != null) {
                try {
                    JSONObject push = new JSONObject(body);
                    UMessage msg = new UMessage(push);
                    // Badge errors are caught on their own, so a bad or unsupported badge value
                    // still lets the click be tracked and the user routed.
                    if (push.has("badge")){
                        try {
                            AppShortCutUtil.setCount(push.getInt("badge"), this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 上报自定义消息的点击
                    UTrack.getInstance().trackMsgClick(msg);
                    PushMessageEntity pushMessage = HttpUtils.fromJson(msg.custom, PushMessageEntity.class);
                    String h5 = StringUtil.getString(pushMessage.getH5());
                    Intent nextIntent;
                    if (!StringUtil.isEmpty(h5)){
                        // The token goes after "&" when the link already has a query string,
                        // otherwise after "?"; for example "page?id=3" becomes
                        // "page?id=3&token=abc".
                        if (h5.contains("?")){
                            h5 = h5 + "&token=" + MMKVUtil.getInstance().getValue(Constant.Token, "");
                        }else {
                            h5 = h5 + "?token=" + MMKVUtil.getInstance().getValue(Constant.Token, "");
                        }
                        nextIntent = new Intent(this, VertexCloundWebActivity.class);
                        nextIntent.putExtra("webTitle", StringUtil.getString(pushMessage.getType()));
                        nextIntent.putExtra("webUrl", h5);
                        nextIntent.putExtra("isWork", false);
                    }else {
                        // Without an H5 link, the user lands on the message list instead.
                        nextIntent = new Intent(this, MessageListActivity.class);
                    }
                    // Posted on every successful route, whichever screen is opened next.
                    new GetNewMessageEvent().post();
                    startActivity(nextIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on every path, including a missing intent, a missing body and caught exceptions, so
        // this screen does not stay open.
        finish();
    }
}
