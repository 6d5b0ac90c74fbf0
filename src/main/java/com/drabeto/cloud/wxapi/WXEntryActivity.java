/*
 * Receives callbacks from the WeChat OpenSDK. The activity builds an API handle with the
 * configured app id and hands each launching or re-delivered intent to it, and the SDK then calls
 * onReq or onResp. A successful response is cast to an authorization result and posted on the
 * default EventBus for subscribers. Every response finishes the activity.
 */
package com.drabeto.cloud.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "TAG_WXPayEntryActivity";

    private IWXAPI api;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
		  
      
        try {
        	api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled when
        // the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
		LogUtil.e("onWXFinish-req, Code = " + req.openId);
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.e(TAG,"onWXFinish-resp, Code = " + resp.errCode);
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
		case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
			
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:
			
			break;
		case BaseResp.ErrCode.ERR_OK://用户同意

			// The cast expects the success response to come from a SendAuth request.
			SendAuth.Resp authResp = (SendAuth.Resp) resp;

			EventBus.getDefault().post(authResp);
			break;
		}
		// Reached for every error code, including unlisted ones, so the activity closes after any
		// response.
		finish();
	}

}
