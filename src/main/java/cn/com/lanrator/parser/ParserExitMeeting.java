package cn.com.lanrator.parser;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserExitMeeting extends BaseParser<Integer> 
{
	@Override
	public Integer parseJSON(String paramString) throws JSONException 
	{
		if(paramString != null) 
		{
			Log.e("Activity", "ExitInterface ParserExitMeeting paramString=" + paramString);
			// A reply containing ACTIVECENTERDBCALL returns 2 before any JSON parsing; null,
			// unparseable or ret-less replies return 0.
			if(paramString.contains("ACTIVECENTERDBCALL"))
				return 2;
			try
			{
				JSONObject obj = new JSONObject(paramString);
				if(obj.has("ret"))
				{
					return obj.getInt("ret");
				}
			}
			catch(Exception e)
			{
				
			}
		}
		return 0;
	}
}
