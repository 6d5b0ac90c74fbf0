/*
 * Turns a reply holding an arrNvrUser array into a list of NVRDBCALLUserInfo, one per element,
 * each filled from nvr_uname, nvr_uid and nvr_nickname where present. Blank input or a missing or
 * null arrNvrUser gives null, while an empty array gives an empty list. Malformed JSON throws
 * JSONException.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.LOGUtils;
import cn.com.lanrator.vo.NVRDBCALLUserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NVRDbcallGetUserListParser extends BaseParser<ArrayList<NVRDBCALLUserInfo>>{

	@Override
	public ArrayList<NVRDBCALLUserInfo> parseJSON(String strJson)
			throws JSONException {

		if(!CommonUtil.isBlank(strJson)){

			LOGUtils.i("NVRData", "ActiveMeeting NVRData="+strJson);
			
			JSONObject jobj=new JSONObject(strJson);

			if (!jobj.isNull("arrNvrUser")) {
				
				ArrayList<NVRDBCALLUserInfo> list = new ArrayList<NVRDBCALLUserInfo>();
				JSONArray jsonarr=jobj.getJSONArray("arrNvrUser");
				for (int i = 0; i < jsonarr.length(); i++) {

					// Each element must be an object; any other value throws JSONException and
					// aborts the whole parse.
					JSONObject jsobj = jsonarr.getJSONObject(i);
					
					NVRDBCALLUserInfo vo=new NVRDBCALLUserInfo();
					
					if(jsobj.has("nvr_uname"))
						vo.nvr_uname=jsobj.getString("nvr_uname");
					if(jsobj.has("nvr_uid"))
						vo.nvr_uid = jsobj.getInt("nvr_uid");
					if(jsobj.has("nvr_nickname"))
						vo.nvr_nickname = jsobj.getString("nvr_nickname");
					
					list.add(vo);
				}     

				return list;
			
			}
		}
		
		return null;
	}

}
