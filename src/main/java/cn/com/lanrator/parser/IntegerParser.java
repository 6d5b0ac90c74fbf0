/*
 * Returns the integer return field of a JSON reply; null input gives 0 rather than null.
 */
package cn.com.lanrator.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegerParser extends BaseParser<Integer> {

	@Override
	public Integer parseJSON(String json) throws JSONException {
		if(json != null){
			JSONObject jsonObject = new JSONObject(json);
			int res = jsonObject.getInt("return");
			return res;
		}
		return 0;
	}


}
