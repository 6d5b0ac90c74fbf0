package cn.com.lanrator.parser;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.vo.SmsUserContentCallBack;

import org.json.JSONException;

public class SmsuserInfoParser extends BaseParser<SmsUserContentCallBack>
{
	@Override
	public SmsUserContentCallBack parseJSON(String paramString)throws JSONException
	{
		if (CommonUtil.isBlank(paramString)) return null;
		SmsUserContentCallBack smsUserContentCallBack = new SmsUserContentCallBack();
		// Success is any occurrence of "success" in the text; the reply is never parsed as JSON,
		// and blank input returns null.
		if(paramString.contains("success"))
		{
			smsUserContentCallBack.msg = "success";
		}
		return smsUserContentCallBack;
	}
}
