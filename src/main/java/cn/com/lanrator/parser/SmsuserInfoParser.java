/*
 * Builds an SMS user callback from a response by plain substring search, not JSON parsing.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.vo.SmsUserContentCallBack;

import org.json.JSONException;

public class SmsuserInfoParser extends BaseParser<SmsUserContentCallBack>
{
	@Override
	public SmsUserContentCallBack parseJSON(String json)throws JSONException
	{
		// Blank input gives null rather than an empty callback.
		if (CommonUtil.isBlank(json)) return null;
		SmsUserContentCallBack smsUserContentCallBack = new SmsUserContentCallBack();
		// Any occurrence of "success", even inside another value, sets msg.
		if(json.contains("success"))
		{
			smsUserContentCallBack.msg = "success";
		}
		return smsUserContentCallBack;
	}
}
