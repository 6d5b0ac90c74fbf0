/*
 * Reads the "ret" and "token" fields of a JSON response into a CallToken, leaving absent fields
 * unset.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.vo.CallToken;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenParser extends BaseParser<CallToken>
{
	@Override
	public CallToken parseJSON(String json) throws JSONException 
	{
		try
		{
			if(!CommonUtil.isBlank(json))
			{
				JSONObject jobj = new JSONObject(json);
				CallToken calltoken = new  CallToken();
				if(jobj.has("ret"))
				{
					calltoken.ret = jobj.getInt("ret");
				}
				if(jobj.has("token"))
				{
					calltoken.token = jobj.getString("token");
				}
				return calltoken;
			}
		}
		catch(Exception e)
		{
			
		}
		// Blank input or any parse failure, swallowed by the catch, gives null; an object lacking
		// both keys still gives a non-null CallToken.
		return null;
	}
}
