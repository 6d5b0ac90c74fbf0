/*
 * Turns an exit-meeting response into an integer code: 2 when the text contains
 * ACTIVECENTERDBCALL, otherwise the JSON "ret" value.
 */
package cn.com.lanrator.parser;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserExitMeeting extends BaseParser<Integer> 
{
	@Override
	public Integer parseJSON(String json) throws JSONException 
	{
		if(json != null) 
		{
			Log.e("Activity", "ExitInterface ParserExitMeeting paramString=" + json);
			if(json.contains("ACTIVECENTERDBCALL"))
				return 2;
			try
			{
				JSONObject obj = new JSONObject(json);
				if(obj.has("ret"))
				{
					return obj.getInt("ret");
				}
			}
			catch(Exception e)
			{
				
			}
		}
		// Null input, unparsable JSON or a missing "ret" all yield 0.
		return 0;
	}
}
