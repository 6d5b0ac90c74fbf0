/*
 * Turns the upload server's JSON reply into an ACIMPublicResultVo1 for a Request's jsonParser. A
 * missing res, msg or url key leaves that field at its default, malformed JSON yields res -400 instead
 * of throwing, and a null or empty string yields null.
 */
package cn.com.lanrator.uploadImg;

import android.text.TextUtils;
import android.util.Log;

import cn.com.lanrator.parser.BaseParser;
import cn.com.lanrator.vo.req.ACIMPublicResultVo1;

import org.json.JSONException;
import org.json.JSONObject;

public class ACIMFileApiPublicResultParser1 extends BaseParser<ACIMPublicResultVo1> {
	@Override
	public ACIMPublicResultVo1 parseJSON(String json) throws JSONException {
		Log.d("Parser", "ACIMFileApiPublicResultParser paramString = " + json);
		if (!TextUtils.isEmpty(json)) {
			JSONObject reply = null;
			try {
				reply = new JSONObject(json);
				ACIMPublicResultVo1 response = new ACIMPublicResultVo1();
				if (reply.has("res")) {
					response.res = reply.getInt("res");
				}
				if (reply.has("msg")) {
					response.msg = reply.getString("msg");
				}
				if (reply.has("url")) {
					response.url = reply.getString("url");
				}
				return response;
			} catch (JSONException e) {
				ACIMPublicResultVo1 response = new ACIMPublicResultVo1();
				response.res = -400;
				return response;
			}
		}
		return null;
	}
}
