/*
 * Turns a callback string made of a fixed prefix followed by JSON into a CallBackCloseRoom,
 * reading six room fields from the nested arr_mould object.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.vo.CallBackCloseRoom;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserCallRoomData extends BaseParser<CallBackCloseRoom> {
    @Override
    public CallBackCloseRoom parseJSON(String jsonStr) throws JSONException {
        // Blank input returns null. The first 18 characters, the length of the prefix, are dropped
        // without checking that they match, so "ACTIVECENTERDBCALL{...}" yields "{...}". Input
        // shorter than 18 characters throws StringIndexOutOfBoundsException rather than
        // JSONException.
        if (!CommonUtil.isBlank(jsonStr)) {
//        		IA_START_VALID_TIME    开始时间    	(预约开始)
//        		IA_END_VALID_TIME                   (预约结束)
//        		IA_ROOMNAME                     	房间名
//        		IA_ROOMID                           房间id      （房间号）
//        		IA_MEETING_PERIOD：     会议时长
//        		IA_R_PWD_NORMAL                 参会密码
        	CallBackCloseRoom callBackCloseRoom=new CallBackCloseRoom();
        	  String prefix="ACTIVECENTERDBCALL";
        		  String  body= jsonStr.substring(prefix.length(), jsonStr.length());
        		  JSONObject jsonObject = new JSONObject(body);
            String  strarr_mould=jsonObject.getString("arr_mould");
            // arr_mould is read as text and parsed again. All six keys are required, and a missing
            // one throws JSONException to the caller.
            JSONObject arrmouldJson = new JSONObject(strarr_mould);
            callBackCloseRoom.IA_START_VALID_TIME=arrmouldJson.getString("IA_START_VALID_TIME");
            callBackCloseRoom.IA_END_VALID_TIME=arrmouldJson.getString("IA_END_VALID_TIME");
            callBackCloseRoom.IA_ROOMNAME=arrmouldJson.getString("IA_ROOMNAME");
            callBackCloseRoom.IA_ROOMID=arrmouldJson.getInt("IA_ROOMID");
            callBackCloseRoom.IA_MEETING_PERIOD=arrmouldJson.getInt("IA_MEETING_PERIOD");
            callBackCloseRoom.IA_R_PWD_NORMAL=arrmouldJson.getString("IA_R_PWD_NORMAL");
            return callBackCloseRoom;
        }
        return null;

    }
}
