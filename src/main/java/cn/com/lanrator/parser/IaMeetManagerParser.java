/*
 * Parses a meeting manager reply, which comes in one of two shapes, into an IaMeetManagerVo. It
 * returns null only for blank input, and malformed JSON propagates as JSONException.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.vo.IaMeetManagerVo;

import org.json.JSONException;
import org.json.JSONObject;

public class IaMeetManagerParser extends BaseParser<IaMeetManagerVo>{

	@Override
	public IaMeetManagerVo parseJSON(String strJson) throws JSONException {
		
		if(!CommonUtil.isBlank(strJson)){
			
			IaMeetManagerVo meetManagerVo=new IaMeetManagerVo();
			
			// When the marker appears, the first 18 characters (the marker's length) are cut off
			// and the rest gives address, method and extern_address. Other replies are plain JSON
			// giving url and is_disable, and any absent field keeps its default.
			if (strJson.contains("ACTIVECENTERDBCALL")){
				String m_ContentField = strJson.substring(18, strJson.length());
	            JSONObject job = new JSONObject(m_ContentField);
				if (!job.isNull("address"))
					meetManagerVo.address = job.getString("address");
				if(!job.isNull("method"))
					meetManagerVo.method = job.getInt("method");
				if(!job.isNull("extern_address"))
					meetManagerVo.exten_address = job.getString("extern_address");
			}else{
				JSONObject jsonobj = new JSONObject(strJson);
				if(!jsonobj.isNull("url"))
					meetManagerVo.url=jsonobj.getString("url");
				if(!jsonobj.isNull("is_disable"))
					meetManagerVo.m_isDisable=jsonobj.getInt("is_disable");
			}
			return meetManagerVo;
		}
		
		return null;
	}

}
