/*
 * Turns a login reply into LoginUserInfo. The return code is always stored as requestCode, and the
 * user fields are read from the nested loginInfo object only when that code is 200. Null input
 * returns null.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.vo.LoginUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserParser extends BaseParser<LoginUserInfo> {
	@Override
	public LoginUserInfo parseJSON(String json) throws JSONException {
		if(json != null){
			LoginUserInfo loginInfo = new LoginUserInfo();
			JSONObject jsonObject = new JSONObject(json);
			int res = jsonObject.getInt("return");
			loginInfo.requestCode = res;
			if(res == 200){
				JSONObject jsonLoginInfo = jsonObject.getJSONObject("loginInfo");
				loginInfo.userId = jsonLoginInfo.getInt("userId");
				loginInfo.username = jsonLoginInfo.getString("username");
				loginInfo.loginname = jsonLoginInfo.getString("loginname");
				loginInfo.nickname = jsonLoginInfo.getString("nickname");
				loginInfo.password = jsonLoginInfo.getString("password");
				loginInfo.mailaddr = jsonLoginInfo.getString("mailaddr");
				loginInfo.mphone = jsonLoginInfo.getString("mphone");
				// usernumber and orgnumber are optional and keep their defaults when absent,
				// whereas a missing field above makes the get call throw JSONException.
				if (jsonLoginInfo.has("usernumber")) {
					// 得到usernumber
					loginInfo.usernumber = jsonLoginInfo.getString("usernumber");
				}
				if (jsonLoginInfo.has("orgnumber")) {
					// 得到user org_id
					loginInfo.orgnumber = jsonLoginInfo.getString("orgnumber");
				}
			}
			return loginInfo;
		}
		return null;
	}

}
