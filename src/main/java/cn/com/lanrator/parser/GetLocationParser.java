/*
 * Parses a location reply into a LocationParserDataVo, with ret stored as m_res and vds_range as
 * m_spacebetween. Blank input or any exception, including a string too short to cut, gives null.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.vo.LocationParserDataVo;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLocationParser extends BaseParser<LocationParserDataVo>{

	@Override
	public LocationParserDataVo parseJSON(String s) throws JSONException {
		try {

			if(!CommonUtil.isBlank(s)){

				// Drops the first 18 characters and parses the rest as JSON.
				s=s.substring(18, s.length());

				JSONObject jobj = new JSONObject(s);
				// a missing "method" field throws and yields null
				jobj.getString("method");

				LocationParserDataVo vo = new LocationParserDataVo();
				
				if(jobj.has("ret"))
					vo.m_res=jobj.getInt("ret");
				if(jobj.has("vds_range"))
					vo.m_spacebetween = jobj.getInt("vds_range");
                
				return vo;
			}
		} catch (Exception e) {
		}
		return null;
	}

}
