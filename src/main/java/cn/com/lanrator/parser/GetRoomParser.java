/*
 * Parses a room reply: the return code is always stored, and the room id and password are read
 * only when it equals 200. Null input returns null.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.vo.RoomVo;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRoomParser extends BaseParser<RoomVo>{

	@Override
	public RoomVo parseJSON(String json) throws JSONException {
		if(json != null){
			RoomVo room = new RoomVo();
			JSONObject jsonObject = new JSONObject(json);
			int res = jsonObject.getInt("return");
			room.resCode = res;
			if(res == 200){
				room.roomId = jsonObject.getInt("roomid");
				room.roomPwd = jsonObject.getString("password");
			}
			return room;
		}
		return null;
	}

}
