/*
 * Opens a notification tapped through Umeng's vendor channel. UmengNotifyClick passes the raw
 * message to setBody, which records the click and parses the custom payload. If the payload has an
 * h5 page, setBody opens it in the web activity with the saved token added; if not, it opens the
 * message list. The activity then finishes, so it is never left on the back stack.
 */
package com.drabeto.cloud.mvp.ui.main.activity;

import com.drabeto.cloud.mvp.ui.message.MessageListActivity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.PushMessageEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

import org.json.JSONObject;

public class MfrMessageActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mfr_message);
        // The field is set at construction, so it already exists here; onCreate handles a cold
        // start and onNewIntent handles a tap while an instance is running.
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mNotificationClick.onNewIntent(intent);
    }

    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            String body = msg.getRaw().toString();
            LogUtil.e("TAGMfrMessageActivity", "body: " + body);
            setBody(body);
        }
    };

    private void setBody(String body) {
        if (body != null) {
            try {
                JSONObject push = new JSONObject(body);
                UMessage msg = new UMessage(push);
                UTrack.getInstance().trackMsgClick(msg);
                // The message's custom field holds the payload JSON. If parsing yields null, the
                // getH5 call throws and the catch below finishes the activity.
                PushMessageEntity pushMessageEntity = HttpUtils.fromJson(msg.custom, PushMessageEntity.class);
                String h5 = StringUtil.getString(pushMessageEntity.getH5());
                Intent intent = null;
                if (!StringUtil.isEmpty(h5)) {
                    String webUrl;
                    // Example: h5 "page?id=3" becomes "page?id=3&token=T", and "page" becomes
                    // "page?token=T", where T is the saved token or empty.
                    if (h5.contains("?")) {
                        webUrl = h5 + "&token=" + MMKVUtil.getInstance().getValue(Constant.Token, "");
                    } else {
                        webUrl = h5 + "?token=" + MMKVUtil.getInstance().getValue(Constant.Token, "");
                    }
                    intent = new Intent(this, VertexCloundWebActivity.class);
                    intent.putExtra("webTitle", StringUtil.getString(pushMessageEntity.getType()));
                    intent.putExtra("webUrl", webUrl);
                    // These extras open the web page in the mode for a page launched from a
                    // message, not from the work area.
                    intent.putExtra("isLx", true);
                    intent.putExtra("isWork", false);
                } else {
                    //消息列表页
                    intent = new Intent(this, MessageListActivity.class);
                }
                startActivity(intent);
                // The screen only forwards the tap, so it finishes once the target screen is
                // started.
                finish();
            } catch (Exception e) {
                // On any parse or launch failure the activity still finishes, so no blank screen
                // stays open.
                e.printStackTrace();
                finish();
            }
        }
    }


}
