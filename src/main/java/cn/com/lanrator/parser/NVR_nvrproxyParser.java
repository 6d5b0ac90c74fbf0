/*
 * Builds outgoing JSON requests to nvrproxy users in a meeting and applies their replies to the
 * shared NVRDBCALLUserInfo entries. Every send except AddUsernativeAddUserSubscribe puts msgType
 * and msg inside msgcallback, tags the message with a fresh id from NativeFuncs.nativeGetMsgId,
 * and addresses a single uid in arrUserId before calling nativeSendMsg. Each parser first finds
 * the entry in ActiveMeeting7Activity's m_NVRDBCALLUserInfoList whose nvr_uid equals src_uid and
 * returns if there is none; it then updates that entry, and most parsers then refresh the
 * activity's dialogs. A query-in-room reply with res 1 triggers the channel-config request, whose
 * reply fills the view nodes. The monitor-info and department requests build the organisation tree
 * one level at a time. Exceptions inside the try blocks are swallowed.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.utils.LOGUtils;
import cn.com.lanrator.vo.NVRDBCALLUserInfo;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no per-box state of its own; every parser reads and writes NVRDBCALLUserInfo objects held
 * in the activity's shared list.
 */
public class NVR_nvrproxyParser {
	public static String TAG = "NVR_nvrproxyParser";
	//////////////////////////////////////////////////////////////////////////////
	//DB采集盒扩展消息
	
	//会议中数据库采集盒主动发送的消息，msg 中带 roomID、res、errorcode
	public static NVRDBCALLUserInfo Parsem_DBCALLUSERack(JSONObject jsonObject, int src_uid, String nick_name){
		// Runs outside any try, so the static activity instance must already be set; only its list
		// is checked for null, and a null list returns null to the caller.
		if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList == null) return null;
		NVRDBCALLUserInfo user = null;
		// Linear search by nvr_uid; the first entry matching src_uid wins, so an entry with a
		// duplicate uid later in the list is never updated here.
		for (int i=0; i<ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++){
			NVRDBCALLUserInfo userInfo = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
			if( userInfo.nvr_uid==src_uid ){
				user = userInfo;
				break;
			}
		}
		if( user==null ) return null;
		
		try {
			// Without a msg key, the found entry is returned unchanged. msg is read as text and
			// parsed again, so a msg sent as a JSON string is accepted.
			if( jsonObject.has("msg") ){
				String strmsg = jsonObject.getString("msg");
				JSONObject msgJson = new JSONObject(strmsg);
				// Each key is optional, and an absent one keeps the old value. A bad value stops
				// the rest but keeps earlier writes: with msg {"roomID":5,"errorcode":"x"}, roomid
				// becomes 5, getInt on "x" throws, the catch swallows it, and the entry is still
				// returned.
				if( msgJson.has("roomID") ) user.roomid = msgJson.getInt("roomID");
				if( msgJson.has("res") ) user.res = msgJson.getString("res");
				if( msgJson.has("errorcode") ) user.errorcode = msgJson.getInt("errorcode");
			}
		} catch (Exception e) {
		}
		return user;
	}
	//////////////////////////////////////////////////////////////////////////////
	//带密码的DB采集盒，进入会议后，上传上线信息
	public static final String m_nvrproxy_online = "nvrproxy-info";
	/**
	 * The whole body sits in the try, so unlike Parsem_DBCALLUSERack, a missing activity instance
	 * or a bad msg ends the call silently. Every step after the failure is skipped, including
	 * setting inroom, the UI update and the native registration.
	 */
	public static void ParserNvRproxyonline(JSONObject jsonObject, int src_uid, String nick_name){
		try {
			if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList == null) return;
			NVRDBCALLUserInfo user = null;
			for (int i=0; i<ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++){
				NVRDBCALLUserInfo userInfo = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
				if( userInfo.nvr_uid==src_uid ){
					user = userInfo;
					break;
				}
			}
			if( user==null ) return;
			
			if( jsonObject.has("msg") ){
				String strmsg = jsonObject.getString("msg");
				JSONObject msgJson = new JSONObject(strmsg);
				if( msgJson.has("roomID") ) user.roomid = msgJson.getInt("roomID");
				// InitViewNode runs only when channel-size is present; otherwise nchannelsize
				// keeps its earlier value, which is still passed to the native layer below.
				if( msgJson.has("channel-size") ) {
					user.nchannelsize = msgJson.getInt("channel-size");
					user.InitViewNode(user.nchannelsize);
				}
			}
			
			// Set to 1 whenever the box is found and msg parses, even when msg is absent.
			user.inroom = 1;
			//通知UI
			if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null && ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NvrDialog!=null)
			{
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetNVRDBCALLUserInfoIsMeeting();
			}
			// Registers the box with the native layer using its channel count and uid; this runs
			// even when no dialog is open, because only the UI step is guarded.
			NativeFuncs.nativeAddNvrProxyUser(user.nchannelsize, src_uid);
			
		} catch (Exception e) {
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	//监控
	//查询用户在线状态并订阅
	public static void AddUsernativeAddUserSubscribe(int userid) {
		// One request body, with reqNo instead of msgId and a single-element arrUserId, goes first
		// to the online-status query and then to the subscription, so both carry the same request
		// number.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("reqNo", com.belrelor.android.Natives.NativeFuncs.nativeGetMsgId());
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(userid);
			jsonObject.put("arrUserId", jsonArray );
			String sendData = jsonObject.toString();
			com.belrelor.android.Natives.NativeFuncs.nativeAskUserOnlineStatus(sendData);
			com.belrelor.android.Natives.NativeFuncs.nativeAddUserSubscribe(sendData);
		} catch (Exception e) {
		}
	}
	//发送加入房间之前的 用户消息通知
	public static final String m_nvrproxy_queryinroom_ask = "nvrproxy-queryinroom-ask";
	public static final String m_nvrproxy_queryinroom_ack = "nvrproxy-queryinroom-ack";
	/**
	 * The envelope holds msgId; msgcallback, which carries msgType, a msg with roomID, and msgApp;
	 * autoSave; and arrUserId with the box's nvr_uid. A null nvrdbcallUserInfo throws inside the
	 * try after the envelope is partly built, so nothing is sent.
	 */
	public static void Sendm_nvrproxy_queryinroom_ask(int roomID, NVRDBCALLUserInfo nvrdbcallUserInfo){
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msgId", NativeFuncs.nativeGetMsgId());
			JSONObject callback_json = new JSONObject();
			callback_json.put("msgType", m_nvrproxy_queryinroom_ask);
			JSONObject msg_json = new JSONObject();
			msg_json.put("roomID", roomID);
			callback_json.put("msg", msg_json);
			callback_json.put("msgApp", 1);
			jsonObject.put("msgcallback", callback_json);
			jsonObject.put("autoSave", 1);

			JSONArray jsonArray = new JSONArray();
			jsonArray.put(nvrdbcallUserInfo.nvr_uid);
			jsonObject.put("arrUserId", jsonArray );

			String sendData = jsonObject.toString();
			NativeFuncs.nativeSendMsg(sendData);
		} catch (Exception e) {
		}
	}
	/*
	m_nvrproxy_queryinroom_ack = "nvrproxy-queryinroom-ack";
	{
	    "msgType": "nvrproxy-queryinroom-ack",
	    "msg": 
	    { 
	            "roomID": 220197,
	            “res”:1,
	            
	            "monitor_list":  
	            [  
	            		{
		                "name":"主讲会场" 
		                 "id":0,
		                },
		                {
		                 "name":"会场监控"
		                 "id":1,
		                }
		        ]
		        “needUserPass”:0/1,
	    }
	}
	msgType 	错误代码
	roomID 		房间号
	res			值	含义	备注		
					0	房间不存在
					1	房间存在
					2	参数错误
					3	其他错误
					4	服务端错误		
	needUserPass		值	含义	备注		
							参会码不等于监控码
							参会码等于监控码	
	*/
	public static void Parsem_nvrproxy_queryinroom_ack(JSONObject jsonObject, int src_uid, String nick_name)
	{
		// As in Parsem_DBCALLUSERack, the lookup runs outside the try, so the activity instance
		// must already be set.
		if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList == null) return;
		NVRDBCALLUserInfo user = null;
		for (int i=0; i<ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++){
			NVRDBCALLUserInfo userInfo = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
			if( userInfo.nvr_uid==src_uid ){
				user = userInfo;
				break;
			}
		}
		if( user==null ) return;
		
		// Marked before msg is parsed, so a reply that later fails to parse still counts as
		// received.
		user.isSendOnlineStatus = true;
		try {
			if( jsonObject.has("msg") ){
				String strmsg = jsonObject.getString("msg");
				JSONObject msgJson = new JSONObject(strmsg);
				if( msgJson.has("roomID") ) user.roomid = msgJson.getInt("roomID");
				if( msgJson.has("res") ){
					// inroom stores res as it arrives, so the codes 0, 2, 3 and 4 from the table
					// above also land here. Only 1 requests the channel configuration, using the
					// roomid just read or, if roomID was absent, the earlier value.
					user.inroom = msgJson.getInt("res");
					if( user.inroom == 1 ){
						SendNVRproxy_nvrchannelconfig_ask(user.roomid, src_uid);                                            	
					}
					
				}
				if( msgJson.has("needUserPass") ){
					user.needUserPass = msgJson.getInt("needUserPass");
					// The list is rebuilt only when needUserPass is 1 and monitor_list is present;
					// in every other case arr_monitorlist keeps whatever it held before.
					if( user.needUserPass == 1 && msgJson.has("monitor_list") ){
						//monitor_list
						user.arr_monitorlist = new ArrayList< NVRDBCALLUserInfo.monitor >();
						JSONArray m_array = msgJson.getJSONArray("monitor_list");
						for( int i=0; i<m_array.length(); i++){
							NVRDBCALLUserInfo.monitor nmonitor = new NVRDBCALLUserInfo.monitor();
							JSONObject item = m_array.getJSONObject(i);
							// An item without a name or an integer id throws, leaving
							// arr_monitorlist with just the items before it.
							nmonitor.name = item.getString("name");
							nmonitor.id = item.getInt("id");
							
							user.arr_monitorlist.add(nmonitor);
						}
					}
				}
			}
			
		} catch (Exception e) {
		}
	}
	public void ParseUserInRoomData(NVRDBCALLUserInfo nvrdbcallUserInfo){
	}
	//接口：邀请采集盒用户进入会议
	public static void InviteMTUserInRoom(int roomID, String roomName, int userid, boolean verify, String username, String userpass, int id){
		// Same envelope as the other sends, with msgType inviteMT and userid as the only
		// recipient.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msgId", NativeFuncs.nativeGetMsgId());
			JSONObject callback_json = new JSONObject();
			callback_json.put("msgType", "inviteMT");
			JSONObject msg_json = new JSONObject();
			msg_json.put("roomID", roomID);
			msg_json.put("roomName", roomName);
			msg_json.put("roomInfo", "");
			msg_json.put("startTime", "");
			msg_json.put("endTime", "");
			//需要验证时附带采集盒的账号、密码
			if( verify ){
				JSONObject nvrproxy_json = new JSONObject();
				nvrproxy_json.put("user", username);
				nvrproxy_json.put("pass", userpass);
				// id travels only inside the nvrproxy object, so it is not sent when verify is
				// false.
				nvrproxy_json.put("id", id);
				msg_json.put("nvrproxy", nvrproxy_json);
			}
			callback_json.put("msg", msg_json);
			callback_json.put("msgApp", 1);
			jsonObject.put("msgcallback", callback_json);
			jsonObject.put("autoSave", 1);

			JSONArray jsonArray = new JSONArray();
			jsonArray.put(userid);
			jsonObject.put("arrUserId", jsonArray );

			String sendData = jsonObject.toString();
			NativeFuncs.nativeSendMsg(sendData);
		} catch (Exception e) {
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	public static final String m_nvrproxy_monitorinfo_ask = "nvrproxy-monitorinfo-ask";
	public static final String m_nvrproxy_monitorinfo_ack = "nvrproxy-monitorinfo-ack";
	//请求组织结构
	public static void NVRproxymonitorinfoask(int nvr_uid){
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msgId", NativeFuncs.nativeGetMsgId());
			JSONObject callback_json = new JSONObject();
			callback_json.put("msgType", m_nvrproxy_monitorinfo_ask);
			// m_roomid is a string parsed here; a null or non-numeric value throws
			// NumberFormatException, which is caught below, so no request is sent. The key is
			// roomId, not roomID as in the query-in-room request.
			int roomid = Integer.parseInt(ActiveMeeting7Activity.m_roomid);
			JSONObject msg_json_2 = new JSONObject();
			msg_json_2.put("roomId", roomid);

			callback_json.put("msg", msg_json_2);
			callback_json.put("msgApp", 1);
			jsonObject.put("msgcallback", callback_json);
			jsonObject.put("autoSave", 1);
			
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(nvr_uid);
			jsonObject.put("arrUserId", jsonArray );
			
			String strSendASK = jsonObject.toString();
			NativeFuncs.nativeSendMsg(strSendASK);
		} catch (Exception e) {
		}
	}
	//组织结构的应答："msg" 为数组，每项带 monitor_sdk_id、id、monitor_sdk_name、dep_c、device_c、channel_c
	public static void Parsenvrproxymonitorinfoack(JSONObject jsonObject, int src_uid, String nick_name)
	{
		// msg must be a JSON array here. Each item needs all six keys, and a missing one ends the
		// loop and skips the dialog while keeping the departments already added.
		try {
			if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList == null) return;
			NVRDBCALLUserInfo user = null;
			for (int i=0; i<ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++){
				NVRDBCALLUserInfo userInfo = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
				if( userInfo.nvr_uid==src_uid ){
					user = userInfo;
					break;
				}
			}
			if( user==null ) return;
			if( user!=null && jsonObject.has("msg") ){
				JSONArray m_array = jsonObject.getJSONArray("msg");
				for( int i=0; i<m_array.length(); i++){
					JSONObject item = m_array.getJSONObject(i);
					int monitor_sdk_id = item.getInt("monitor_sdk_id");
					String id = item.getString("id");
					String name = item.getString("monitor_sdk_name");
					int dep_c = item.getInt("dep_c");
					int device_c = item.getInt("device_c");
					int channel_c = item.getInt("channel_c");
					
					// Each item becomes a top-level node of type department_node_type_dep, tagged
					// with the sender's uid and its monitor_sdk_id.
					user.addDepartment(src_uid, monitor_sdk_id, name, NVRDBCALLUserInfo.department_node_type_dep, id, dep_c, device_c, channel_c);
				}
				// Shown once after the loop; an empty msg array still opens the dialog with no new
				// departments.
				if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
				{
					//UI 重组织结构
					ActiveMeeting7Activity.m_ActiveMeeting7Activity.ShowNVRDepartmentDialog(user);
				}
			}
		} catch (Exception e) {
		}
	}
	//////////////////////////////////////////////////////////////////////
	/*
	{"msgId":"101010",
	 "arrUserId":[1],
	 "msgcallback":{
	 	"msgType":"nvrproxy-monitordepartment-ask",
	 	"msg":{
	 		"monitor_sdk_id":103500598,
	 		"id":"3",
	 		"type":"0",
	 		"child_type":0,
	 		"index":0,
	 		"size":10
	 	},
	 	"msgApp":1
	 }
	}
	*/
	public static final String m_nvrproxy_monitordepartment_ask = "nvrproxy-monitordepartment-ask";
	public static final String m_nvrproxy_monitordepartment_ack = "nvrproxy-monitordepartment-ack";
	public static void Sendnvrproxy_monitordepartment_ask(NVRDBCALLUserInfo.Department_node department_node, int child_type, int index, int size){
//child_type:0请求该节点下一级节点；1请求该节点下的设备列表；2请求该节点下的某个设备下的通道列表；

		if( department_node == null ) return;
		
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msgId", NativeFuncs.nativeGetMsgId());
			JSONObject callback_json = new JSONObject();
			callback_json.put("msgType", m_nvrproxy_monitordepartment_ask);
			JSONObject msg_json = new JSONObject();
			// The room id comes from the activity's m_roomid string, not from the node; a
			// non-numeric value aborts the send.
			int roomid = Integer.parseInt(ActiveMeeting7Activity.m_roomid);
			msg_json.put("roomId", roomid);
			msg_json.put("monitor_sdk_id", department_node.monitor_sdk_id);
			msg_json.put("id", department_node.id);
			msg_json.put("type", department_node.type);
			msg_json.put("child_type", child_type);//0子部门；1设备；2通道
			// index and size are passed through unchanged; the sample request above asks for index
			// 0, size 10.
			msg_json.put("index", index);
			msg_json.put("size", size);
			callback_json.put("msg", msg_json);
			callback_json.put("msgApp", 1);
			// Unlike the other requests here, no autoSave key is added.
			jsonObject.put("msgcallback", callback_json);

			JSONArray jsonArray = new JSONArray();
			// The recipient is the node's own nvr_uid, so a node must carry the uid of the box it
			// came from.
			jsonArray.put(department_node.nvr_uid);
			jsonObject.put("arrUserId", jsonArray );

			String strSend = jsonObject.toString();
			NativeFuncs.nativeSendMsg(strSend);
		} catch (Exception e) {
		}
	}
	//取得组织结构-树的每串联的子节点：
	/*
	{
	 "msgType":"nvrproxy-monitordepartment-ack",
	 "msg":{
	 	"monitor_sdk_id":103500598,
	 	"child_list":[
	 		{"id":"3","name":"光明区","type":1,"upstream":0,"monitor_whether_leaf_node":0},
	 		{"id":"0","name":"前端设备","type":0,"upstream":-1,"monitor_whether_leaf_node":0}
	 	]
	 }
	}
	*/
	public static void Parsernvrproxy_monitordepartment_ack(JSONObject jsonObject, int src_uid, String nick_name)
	{
		try {
			if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList == null) return;
			NVRDBCALLUserInfo user = null;
			for (int i=0; i<ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++){
				NVRDBCALLUserInfo userInfo = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
				if( userInfo.nvr_uid==src_uid ){
					user = userInfo;
					break;
				}
			}
			if( user==null ) return;
			
			if( jsonObject.has("msg") ){
				LOGUtils.w("departmentack", "组织结构："+jsonObject.toString());
				String strmsg = jsonObject.getString("msg");
				// monitor_sdk_id defaults to -1 and parent_id keeps its initial value when the
				// reply omits them; every child in the list is added under that same parent_id.
				JSONObject msgJson = new JSONObject(strmsg);
				NVRDBCALLUserInfo.Department_node p_node = null;
				int monitor_sdk_id = -1;
				String parent_id = "";
				if( msgJson.has("monitor_sdk_id") ) monitor_sdk_id = msgJson.getInt("monitor_sdk_id");
				if( msgJson.has("parent_id") ) parent_id = msgJson.getString("parent_id");
				if( msgJson.has("child_list") ){
					JSONArray m_array = msgJson.getJSONArray("child_list");
					for( int i=0; i<m_array.length(); i++){
						JSONObject item = m_array.getJSONObject(i);
						String name = item.getString("name");
						String id = item.getString("id");
						int type = item.getInt("type");
						int dep_count = 0;
						int device_count = 0;
						int channel_count = 0;
						// The counts are optional and default to 0, unlike name, id and type,
						// whose absence throws and stops the loop.
						if( item.has("dep_c") ) dep_count = item.getInt("dep_c");
						if( item.has("device_c") ) device_count = item.getInt("device_c");
						if( item.has("channel_c") ) channel_count = item.getInt("channel_c");
						
						// p_node keeps only the node returned for the last child; the dialog below
						// receives that node and its child list.
						p_node = user.addNode(src_uid, monitor_sdk_id, parent_id, id, name, type, dep_count, device_count, channel_count);
					}
					
					if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
					{
						// With an empty child_list, p_node is still null here, so this dereference
						// throws and the catch skips the UI update.
						ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetNVRDepartmentDialogData( p_node ,p_node.child );
					}
				}
			}
		} catch (Exception e) {
		}
	}
	/////////////////////////////////////////////////////////////////////////
	//通道配置：msgType = nvrproxy-nvrchannel-config
	/*
	{ "msgType":"nvrproxy-nvrchannel-config",
	  "msg": {
	  	"roomID":"796649",
	  	"nvr_channel_config":[
	  		{"monitor_id":"0","monitor_sdk_id":103500598,"name":"光明区","channel":0,"channel_id":0},
	  		{"monitor_id":"3","name":"前端设备 IPC01","channel":0,"channel_id":0},
	  		{"monitor_id":"3","monitor_sdk_id":103500598,"name":"前端设备 IPC02","channel":0,"channel_id":0}
	  	]
	  }
	}
	*/
	
	public static final String m_nvrproxy_nvrchannelconfig_ask = "nvrproxy-nvrchannel-config-ask";
	public static final String m_nvrproxy_nvrchannelconfig = "nvrproxy-nvrchannel-config";
	
	/**
	 * Called from Parsem_nvrproxy_queryinroom_ack when res is 1; it builds the standard envelope
	 * with roomID and sends it to nvr_uid alone.
	 */
	public static void SendNVRproxy_nvrchannelconfig_ask(int roomID, int nvr_uid){
		try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgId", NativeFuncs.nativeGetMsgId());
            JSONObject callback_json = new JSONObject();
            callback_json.put("msgType", m_nvrproxy_nvrchannelconfig_ask);
            JSONObject msg_json = new JSONObject();
            msg_json.put("roomID", roomID);
            callback_json.put("msg", msg_json);
            callback_json.put("msgApp", 1);
            jsonObject.put("msgcallback", callback_json);
            jsonObject.put("autoSave", 1);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(nvr_uid);
            jsonObject.put("arrUserId", jsonArray );
            NativeFuncs.nativeSendMsg(jsonObject.toString());
        } catch (Exception e) { }
	}
	public static void Parsernvrproxy_nvrchannelconfig(JSONObject jsonObject, int src_uid, String nick_name)
	{
		try {
			if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList == null) return;
			NVRDBCALLUserInfo user = null;
			for (int i=0; i<ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++){
				NVRDBCALLUserInfo userInfo = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
				if( userInfo.nvr_uid==src_uid ){
					user = userInfo;
					break;
				}
			}
			if( user==null ) return;
			
			LOGUtils.i(TAG,"NVR_nvrproxyParser Setnvr_channel_configData"+jsonObject.toString());
			
			if( jsonObject.has("msg") ){
				// Here msg must be a JSON object, whereas the other parsers read msg as text and
				// parse it again.
				JSONObject msgJson = jsonObject.getJSONObject("msg");
				// The value is discarded, but a missing or non-integer roomID throws, so nothing
				// below runs; a numeric string such as the sample "796649" is coerced to an int.
				msgJson.getInt("roomID");
				JSONArray jsonArray = msgJson.getJSONArray("nvr_channel_config");
				
				// The whole array is handed to the native layer as JSON text, keyed by the
				// sender's uid.
				NativeFuncs.nativeSetNvrChannelConfig( src_uid, jsonArray.toString() );
				
				for( int i=0; i<jsonArray.length(); i++){
					//name, channel
                    JSONObject item = jsonArray.getJSONObject(i);
                    // monitor_sdk_id is optional and defaults to -1. The id is read from
                    // "monitor_id", or from "id" when that is absent. An item without either id
                    // key, or without "channel" or "name", stops the remaining items and the UI
                    // update, after the native call has already run.
                    int monitor_sdk_id = item.optInt("monitor_sdk_id", -1);
                    String id = item.has("monitor_id") ? item.getString("monitor_id") : item.getString("id");
                    item.getInt("channel");
                    String name = item.getString("name");
                    
                    // user.nvr_uid equals src_uid because of the lookup above, so each view node
                    // records the box that sent it.
                    user.AddViewNode(monitor_sdk_id, id, name, user.nvr_uid );
				}
				
				//通知UI 显示按钮的 名称
				if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
				{
					// Reached only when every item parsed, after all view nodes were added.
					ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetNVRDialogViewNodeData(user);
				}
			}
		} catch (Exception e) {
		}
	}
	////////////////////////////////////////////////////////////////////////////////
	//发送1个视图配置到用户
	public static void Setnvr_channel_configData(JSONArray m_array, int src_uid)
	{
		// Sends a caller-built array as msgType m_nvrproxy_nvrchannelconfig to src_uid, taking the
		// room id from m_roomid; if m_roomid is not numeric, nothing is sent.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msgId", NativeFuncs.nativeGetMsgId());
			JSONObject callback_json = new JSONObject();
			callback_json.put("msgType", m_nvrproxy_nvrchannelconfig);
			JSONObject msg_json_2 = new JSONObject();
			int roomid = Integer.parseInt(ActiveMeeting7Activity.m_roomid);
			msg_json_2.put("roomID", roomid);
			msg_json_2.put("nvr_channel_config", m_array );
			
			callback_json.put("msg", msg_json_2);
			callback_json.put("msgApp", 1);
			jsonObject.put("msgcallback", callback_json);
			jsonObject.put("autoSave", 1);

			JSONArray jsonArray = new JSONArray();
			jsonArray.put(src_uid);
			jsonObject.put("arrUserId", jsonArray );

			NativeFuncs.nativeSendMsg(jsonObject.toString());
		} catch (Exception e) {
		}
	}
	
	//DB采集盒踢出房间
	public static final String m_nvrproxy_hangup_ack = "nvrproxy-hangup-ack";
	public static void RemoveUserINRoom(int nvr_uid, int roomID){
		// Sends msgType nvrproxy-hangup with the given room id to that one box, using the same
		// envelope as the other requests.
		try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgId", NativeFuncs.nativeGetMsgId());
            JSONObject callback_json = new JSONObject();
            callback_json.put("msgType", "nvrproxy-hangup");
            JSONObject msg_json = new JSONObject();
            msg_json.put("roomID", roomID);
            callback_json.put("msg", msg_json);
            callback_json.put("msgApp", 1);
            jsonObject.put("msgcallback", callback_json);
            jsonObject.put("autoSave", 1);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(nvr_uid);
            jsonObject.put("arrUserId", jsonArray );
            NativeFuncs.nativeSendMsg(jsonObject.toString());
        } catch (Exception e) { }
	}

	//向采集盒发送通道视图配置
	public static void SendNVRproxy_nvrchannel_config_ask(int roomID, int nvr_uid, String nvr_channel_config){
		// Same message type as Setnvr_channel_configData, but roomID comes from the caller and the
		// array arrives as a JSON string; text that is not a JSON array throws, and nothing is
		// sent.
		try {
	        JSONObject jsonObject = new JSONObject();
	        jsonObject.put("msgId", NativeFuncs.nativeGetMsgId());
	        JSONObject callback_json = new JSONObject();
	        callback_json.put("msgType", m_nvrproxy_nvrchannelconfig);
	        JSONObject msg_json = new JSONObject();
	        msg_json.put("roomID", roomID);

							//nvr_channel_config:[
							//	{monitor_sdk_id:”” id:”3”},
							//	{monitor_sdk_id:”” id:”0-0”}
	        JSONArray nvrChannelConfig = new JSONArray(nvr_channel_config);
	        msg_json.put("nvr_channel_config", nvrChannelConfig);
	        
	        callback_json.put("msg", msg_json);
	        callback_json.put("msgApp", 1);
	        jsonObject.put("msgcallback", callback_json);
	        jsonObject.put("autoSave", 1);
	
	        JSONArray jsonArray = new JSONArray();
	        jsonArray.put(nvr_uid);
	        jsonObject.put("arrUserId", jsonArray );
	
	        NativeFuncs.nativeSendMsg(jsonObject.toString());
	    } catch (Exception e) { }
	}
}
