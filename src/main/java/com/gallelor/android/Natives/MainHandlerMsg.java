/*
 * Receives callbacks from native code on a Handler and routes them by type: only messages whose
 * what is MessageOnJniStringStatusCallBack are processed, and arg1 then selects server-time sync,
 * login result, incoming message, user online status, kick-out or reconnect handling. The payload
 * in obj is a string, parsed as JSON for every kind except the server-time message. Results leave
 * through static fields (the online flag and the server time offset), through the registered
 * UserStatusInterface listener, and through the static ActiveMeeting7Activity instance when it is
 * non-null. Inner messages whose msgApp is 1 go to NVRMeetingCallBackData, which dispatches them
 * to NVR_nvrproxyParser.
 */
package com.gallelor.android.Natives;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.lanrator.parser.NVR_nvrproxyParser;
import cn.com.lanrator.vo.CallBackRoomRemoveUser;
import cn.com.lanrator.vo.CallBackUserOnlineInfo;
import cn.com.lanrator.vo.CallBackUserStatus;
import cn.com.lanrator.vo.NVRDBCALLUserInfo;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MainHandlerMsg extends Handler {

	/**
	 * Static, so it is shared by all instances; each call to the two-argument constructor
	 * overwrites it.
	 */
	public static Context m_context = null;
	public static boolean m_kickoutUser = true; // 是否踢掉重复登录的用户
	/**
	 * Set true on login code 0 and false on any other code except 2, on an accepted kick-out and
	 * on a reconnect notice.
	 */
	public static boolean m_isUserOnline = false; // 用户是否在线

	/**
	 * 注册到服务器，服务器反馈值
	 */
	private static final int ERR_SUCCESS = 0;
	private static final int ERR_FAIL_CONNECT_SERVER = 1;
	private static final int ERR_USER_LOGINED = 2;
	private static final int ERR_INVALID_USER = 3;
	private static final int ERR_CNT_TIMEOUT = 4;
	private static final int ERR_CNT_V_EEROR = 5;
	private static final int ERR_CNT_USER_NOT_EXIST = 6;
	private static final int ERR_CNT_HID_ERROR = 7;
	private static final int ERR_CNT_USER_MAXED = 8;
	private static final int ERR_CNT_TIME_INVALID = 9;
	private static final int ERR_CNT_NO_SLAVER = 10;
	private static final int ERR_CNT_PASS_ERROR = 11;
	private static final int ERR_CNT_BEEN_KICKOUT = 12;
	private static final int ERR_CNT_DOWN_FILE_FAILED = 13;
	private static final int ERR_LOGINSRV_ANONYMOUS_EXIST = 14;
	private static final int ERR_APP_ERROR = 16;
	private static final int ERR_NO_MONEY = 17;

	/**
	 * 服务器反馈信息的标识
	 */
	public static final int IactiveGkClt_Received_Register_Code = 0x001; // 注册到服务器，服务器返回结果
	public static final int IactiveGkClt_Received_Message = 0x002; // 接收到的消息
	public static final int IactiveGkClt_Received_MessageAck = 0x003; // 接收到的tran_msg_ack的消息
	public static final int IactiveGkClt_Received_RequestAck = 0x004; // 对tran_req 返回的命令结果
	public static final int IactiveGkClt_Received_UserInfo = 0x005; // 用户在线状态
	public static final int IactiveGkClt_Received_UserLogout = 0x006; // 帐号被踢掉
	public static final int IactiveGkClt_Received_Reconnect_Code = 0x007; // 重连通知
	public static final int IactiveGkClt_Received_McuTime = 0x008; // 从服务器返回的当前时间
	
	/**
	 * The only what value that handleMessage acts on; arg1 then carries one of the
	 * IactiveGkClt_Received_* codes and obj carries the callback string.
	 */
	public static final int MessageOnJniStringStatusCallBack = 4001;   //回调文字说明
	/**
	 * handleMessage does not act on this value, so byte-stream messages are ignored by this class.
	 */
	public static final int MessageOnJniByteCallBack = 4002;          //回调字节流
	
	public static boolean isInitUserLoginGKOnline = false; // 是否是用户第一次调用重联信令到在线
	/**
	 * Computed as local time minus server time in milliseconds, so System.currentTimeMillis()
	 * minus this value approximates server time; e.g. local 1,000,500 and server 1,000,000 give
	 * 500.
	 */
	public static long m_server_time_interval = 0; // 本地时间与服务器时间的差

	SharedPreferences m_sp = null;
	/**
	 * Set through SetUserStatusInfterface and null until then.
	 */
	private UserStatusInterface m_UserStatusInterface = null;
	public static String m_HandlerStrIP = "11";
	/**
	 * Uses the default Handler constructor, which binds to the calling thread's Looper, and resets
	 * the three static login flags, so a new instance discards flag state left by an earlier one.
	 */
	public MainHandlerMsg(SharedPreferences sp , Context context) {
		m_sp = sp;
		m_context = context;
		m_kickoutUser = true;
		m_isUserOnline = false;
		isInitUserLoginGKOnline = false;
	}

	/**
	 * Uses the given Looper and leaves m_sp, the context and the static flags unchanged.
	 */
	public MainHandlerMsg(Looper L) {
		super(L);
	}
	
	
	/**
	 * Replaces any previous listener; later callbacks go only to the latest one.
	 */
	public void SetUserStatusInfterface(UserStatusInterface nUserStatusInterface){
		m_UserStatusInterface=nUserStatusInterface;
	}
	
	
	@Override
	public void handleMessage(Message nMsg) {
		super.handleMessage(nMsg);
		// Any other what value, including MessageOnJniByteCallBack, falls through and is ignored.
		if (nMsg.what == MainHandlerMsg.MessageOnJniStringStatusCallBack) {
			String StrCallbackValue = (String) nMsg.obj;
			try {
				// Server time is handled before JSON parsing because its payload is a plain
				// date-time string, not JSON.
				if (nMsg.arg1 == MainHandlerMsg.IactiveGkClt_Received_McuTime) {
					// The count of colon-separated parts picks the pattern: a value with hours,
					// minutes and seconds splits into 3 parts and uses the seconds pattern, while
					// one with only hours and minutes splits into 2.
					String[] timeArr = StrCallbackValue.split(":");
					long timer = 0;
					if (timeArr.length == 3) {
						timer = this.dateTimeString2Long(StrCallbackValue);
					} else if (timeArr.length == 2) {
						timer = this.dateTimeString2Long(StrCallbackValue, "yyyy-MM-dd HH:mm");
					}
					long curtime = System.currentTimeMillis();
					m_server_time_interval = curtime - timer;
					return;
				}
				// A payload that is not valid JSON throws here, and the outer catch only logs it.
				JSONObject jsonObject = new JSONObject(StrCallbackValue);
				if (nMsg.arg1 == MainHandlerMsg.IactiveGkClt_Received_Register_Code) {
					// 注册信令返回值
					if (jsonObject.has("code")) {
						// Code 0 is success and 2 means the account is already logged in
						// elsewhere, matching ERR_SUCCESS and ERR_USER_LOGINED; every other code
						// is treated as offline.
						int res = jsonObject.getInt("code");
						if (res == 0) {
							// Recorded so that a kick-out notice arriving less than 500 ms after
							// this login is ignored.
							nLastCalcTime=System.currentTimeMillis();
							NativeFuncs.nativeSetAutoKickOutOld(0);
							// Requests messages stored while offline, passing the id returned by
							// nativeGetMsgId.
							NativeFuncs.nativeAskOfflineMsg(NativeFuncs.nativeGetMsgId());
							m_isUserOnline=true;
							if(m_UserStatusInterface!=null){
								m_UserStatusInterface.UpdateMyPhotoStatus();
							}
        				 }
        				 else if (res == 2) 
        				 {    // 用户已经登录，注销上一次登录
        					if(m_UserStatusInterface!=null){
        						m_UserStatusInterface.KickOutUserOnline();
        					}
        				} 
        				else 
        				{
        					m_isUserOnline=false;
        					if(m_UserStatusInterface!=null){
        						m_UserStatusInterface.UpdateMyPhotoStatus();
        					}
						}
					}
				} else if (nMsg.arg1 == MainHandlerMsg.IactiveGkClt_Received_Message) {
					// 消息
					CallBackUserOnlineInfo callBackUserOnlineInfo = new CallBackUserOnlineInfo();
					// Fields absent from the JSON keep the defaults of CallBackUserOnlineInfo.
					if (jsonObject.has("src_uid")) {// 源用户ID
						callBackUserOnlineInfo.m_src_uid = jsonObject.getInt("src_uid");
					}
					if (jsonObject.has("nick_name")) {// 源用户昵称
						callBackUserOnlineInfo.m_nick_name = jsonObject.getString("nick_name");
					}
					if (jsonObject.has("offline_msg")) {// 是否为离线消息（0表示为否，非0表示为是）
						callBackUserOnlineInfo.m_offlinemsg = jsonObject.getInt("offline_msg");
						if (callBackUserOnlineInfo.m_offlinemsg != 0) {
							// msg_time is read only for offline messages; if it is missing,
							// getString throws and the outer catch ends handling.
							callBackUserOnlineInfo.m_strmsg_time = jsonObject.getString("msg_time");
						}
					}
					if (jsonObject.has("msgcallback")) {// 消息记录
						String strmsgcallback = jsonObject.getString("msgcallback");
						// msgcallback holds a JSON string nested inside the outer object, so it is
						// parsed a second time.
						JSONObject jsonObject1 = new JSONObject(strmsgcallback);
						// Defaults to 0 when absent, which keeps the message on the msgType path
						// below.
						int msgapp = 0;
						if (jsonObject1.has("msgApp")) {
							msgapp = jsonObject1.getInt("msgApp");
						}
						// 解析
						if (msgapp == 1) {
							// Messages with msgApp 1 take the NVR path and return, so their
							// msgType is never examined here.
							NVRMeetingCallBackData(jsonObject1, callBackUserOnlineInfo.m_src_uid,
									callBackUserOnlineInfo.m_nick_name);
							return;
						}

						if (jsonObject1.has("msgType")) {
							callBackUserOnlineInfo.m_msgType = jsonObject1.getString("msgType");
							// 普通的文字消息
							if ("chat".equals(callBackUserOnlineInfo.m_msgType)) {

							} else if ("inviteMT".equals(callBackUserOnlineInfo.m_msgType)) {
								// 视频会议邀请
								try {
									// The inner try means a malformed invitation ends handling
									// here without reaching the listener.
									String msg = jsonObject1.getString("msg");
									JSONObject msgobject = new JSONObject(msg);
									// Call-ID, roomID, roomName, startTime and endTime are all
									// required; only roomInfo is optional.
									callBackUserOnlineInfo.m_strCallID = msgobject.getString("Call-ID");
									callBackUserOnlineInfo.m_roomID = msgobject.getInt("roomID");
									callBackUserOnlineInfo.m_roomName = msgobject.getString("roomName");
									callBackUserOnlineInfo.m_startTime = msgobject.getString("startTime");
									callBackUserOnlineInfo.m_endTime = msgobject.getString("endTime");
									if(msgobject.has("roomInfo")){
										callBackUserOnlineInfo.m_roomInfo = msgobject.getString("roomInfo");
									}
									if(m_UserStatusInterface!=null){
										m_UserStatusInterface.GetUserinviteMTInterface(callBackUserOnlineInfo);
									}
								} catch (Exception e) {
									e.printStackTrace();
									return;
								}
							} else if ("call".equals(callBackUserOnlineInfo.m_msgType)) {

							} else if ("ack".equals(callBackUserOnlineInfo.m_msgType)) {
								// Same handling as the ack case in NVRMeetingCallBackData, for
								// acks that do not carry msgApp 1.
								NVR_nvrproxyParser.Parsem_DBCALLUSERack(jsonObject1, callBackUserOnlineInfo.m_src_uid,
										callBackUserOnlineInfo.m_nick_name);
								if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
									ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetNVRDBCALLUSERInfoStatus();
								}
							} else if ("cancel".equals(callBackUserOnlineInfo.m_msgType)) {

							} else if ("update".equals(callBackUserOnlineInfo.m_msgType)) {
								 // Unlike inviteMT, a missing field here is caught only by the
								 // outer catch; the room key here is roomId, spelled differently
								 // from the roomID of an invitation.
								 CallBackRoomRemoveUser callBackRoomRemoveUser = new CallBackRoomRemoveUser();
								 String msg = jsonObject1.getString("msg");
								 JSONObject msgobject = new JSONObject(msg);
								 callBackRoomRemoveUser.m_strCallID = msgobject.getString("Call-ID");
								 callBackRoomRemoveUser.m_roomID = msgobject.getInt("roomId");
								 callBackRoomRemoveUser.m_status = msgobject.getString("status");
								 if(m_UserStatusInterface!=null){
									 m_UserStatusInterface.GetUserMeetingDeleteInterface(callBackRoomRemoveUser);
								 }
							}

						}
					}
				} else if (nMsg.arg1 == MainHandlerMsg.IactiveGkClt_Received_MessageAck) {
					// 消息应答
					if (jsonObject.has("msg_id")) {
						int msg_id = jsonObject.getInt("msg_id");
					}
					if (jsonObject.has("res")) {
						int res = jsonObject.getInt("res");
					}
					if (jsonObject.has("user_id_array")) {// 用户ID列表数组
						jsonObject.getJSONArray("user_id_array");
					}

				} else if (nMsg.arg1 == MainHandlerMsg.IactiveGkClt_Received_RequestAck) {
					// 对tran_req 返回的命令结果
					if (jsonObject.has("reqNo")) {
						int reqNo = jsonObject.getInt("reqNo");
					}
					if (jsonObject.has("cmdId")) {
						int cmdId = jsonObject.getInt("cmdId");
					}
					if (jsonObject.has("res")) {
						int res = jsonObject.getInt("res");
					}

				} else if (nMsg.arg1 == MainHandlerMsg.IactiveGkClt_Received_UserInfo) {
					// 用户在线状态
					CallBackUserStatus callBackUserStatus = new CallBackUserStatus();
					// Each field is copied only when present; the status then goes to the listener
					// and to the meeting activity, each only if it exists.
					if (jsonObject.has("reqNo")) {
						callBackUserStatus.m_reqNo = jsonObject.getInt("reqNo");
					}
					if (jsonObject.has("uid")) {
						callBackUserStatus.m_uid = jsonObject.getInt("uid");
					}
					if (jsonObject.has("idName")) {
						callBackUserStatus.m_idName = jsonObject.getString("idName");
					}
					if (jsonObject.has("nickName")) {
						callBackUserStatus.m_nickName = jsonObject.getString("nickName");
					}
					if (jsonObject.has("status")) {
						callBackUserStatus.m_status = jsonObject.getInt("status");
					}
					if (jsonObject.has("online")) {
						callBackUserStatus.m_online = jsonObject.getInt("online");
					}
					if(m_UserStatusInterface!=null){
						m_UserStatusInterface.GetUserOnlineinfoInterface(callBackUserStatus);
					}
					if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
						ActiveMeeting7Activity.m_ActiveMeeting7Activity
								.SetNVRDBCALLUserInfo(callBackUserStatus.m_uid, callBackUserStatus.m_online);
					}

				} else if (nMsg.arg1 == MainHandlerMsg.IactiveGkClt_Received_UserLogout) {
					if (jsonObject.has("uid")) {
						int uid = jsonObject.getInt("uid");
					}
					if (jsonObject.has("kickout")) {
						int kickout = jsonObject.getInt("kickout");
					}
					// Compared with nLastCalcTime from the last successful login; e.g. with a
					// login at t, a kick-out at t+300 ms is ignored and one at t+600 ms marks the
					// user offline.
					long ncurTime=System.currentTimeMillis();
					// 帐号被踢掉  距上次登录成功的时间差不小于500毫秒时才做踢人操作
					if(ncurTime-nLastCalcTime>=500){
						m_isUserOnline = false;
						m_UserStatusInterface.MySelfKickoutOnline();
					}
				} else if (nMsg.arg1 == MainHandlerMsg.IactiveGkClt_Received_Reconnect_Code) {
					// 重连通知
					m_isUserOnline = false;
					if(m_UserStatusInterface!=null){
						 m_UserStatusInterface.UpdateMyPhotoStatus();
					}
					
				}
			} catch (Exception e) {
				// An exception from any branch is logged, and the rest of that message is dropped.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles NVR proxy messages routed by msgApp == 1, keyed by msgType. Any exception, including
	 * a bad JSON field, ends handling and is logged.
	 */
	public static void NVRMeetingCallBackData(JSONObject jsonObject1, int src_uid, String nick_name) {
		try {
			if (jsonObject1.has("msgType")) {
				String msgType = jsonObject1.getString("msgType");
				// Unknown msgType values, and objects without msgType, do nothing.
				if (msgType.equals("nvrproxy-info")) {
					NVR_nvrproxyParser.ParserNvRproxyonline(jsonObject1, src_uid, nick_name);
				} else if (msgType.equals("ack")) {
					NVR_nvrproxyParser.Parsem_DBCALLUSERack(jsonObject1, src_uid, nick_name);

					if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
						ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetNVRDBCALLUSERInfoStatus();
					}
				} else if (msgType.equals("nvrproxy-queryinroom-ack")) {
					NVR_nvrproxyParser.Parsem_nvrproxy_queryinroom_ack(jsonObject1, src_uid, nick_name);
					if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
						ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetNVRDBCALLUserInfoIsMeeting();
					}
				} else if (msgType.equals("nvrproxy-monitorinfo-ack")) {
					NVR_nvrproxyParser.Parsenvrproxymonitorinfoack(jsonObject1, src_uid, nick_name);
				} else if (msgType.equals("nvrproxy-monitordepartment-ack")) {
					NVR_nvrproxyParser.Parsernvrproxy_monitordepartment_ack(jsonObject1, src_uid, nick_name);
				} else if (msgType.equals("nvrproxy-nvrchannel-config")) {
					NVR_nvrproxyParser.Parsernvrproxy_nvrchannelconfig(jsonObject1, src_uid, nick_name);
				} else if (msgType.equals("nvrproxy-nvrchannel-config-ask")) {
					// Reads the channel config for src_uid from native code and sends it back with
					// the current room id.
					byte[] byte1 = NativeFuncs.nativeGetNvrChannelConfig(src_uid);
					// Decodes the bytes with the platform default charset.
					String strcallback = new String(byte1);
					// m_roomid must be a decimal integer string; otherwise NumberFormatException
					// ends handling in the catch below.
					int roomid = Integer.parseInt(ActiveMeeting7Activity.m_roomid);
					NVR_nvrproxyParser.SendNVRproxy_nvrchannel_config_ask(roomid, src_uid, strcallback);
				} else if (msgType.equals("nvrproxy-hangup-ack")) {
					// 根据nvrID 判断应该挂断哪个前端。
					if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
						// Only the first entry whose nvr_uid equals src_uid is reset; the meeting
						// view is refreshed even when no entry matches.
						for (int i = 0; i < ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList
								.size(); i++) {
							NVRDBCALLUserInfo a_NVRDBCALLUserInfo = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList
									.get(i);
							if (a_NVRDBCALLUserInfo.nvr_uid == src_uid) {
								a_NVRDBCALLUserInfo.isSendOnlineStatus = false;
								a_NVRDBCALLUserInfo.inroom = 0;
								break;
							}
						}
						ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetNVRDBCALLUserInfoIsMeeting();
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 字符串转换为毫秒时间 格式为yyyy-MM-dd HH:mm:ss，解析失败返回null
	 */
	public static Long dateTimeString2Long(String DateStr) {
		// A new formatter is built on each call; it uses the device's default time zone, so the
		// same string can give different millisecond values on different devices.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date thisDate;
		try {
			thisDate = (format.parse(DateStr));
		} catch (ParseException e) {
			return null;
		}
		return new Long(thisDate.getTime());
	}
	/**
	 * 字符串按指定格式转换为毫秒时间，解析失败返回null
	 */
	public static Long dateTimeString2Long(String DateStr, String strformat) {
		// strformat must be a valid SimpleDateFormat pattern; an invalid one throws
		// IllegalArgumentException, which this method does not catch.
		SimpleDateFormat format = new SimpleDateFormat(strformat);
		Date thisDate;
		try {
			thisDate = (format.parse(DateStr));
		} catch (ParseException e) {
			return null;
		}
		return new Long(thisDate.getTime());
	}
	
	/**
	 * Time of the last successful login in milliseconds; it is 0 until then, so a kick-out before
	 * any login always passes the 500 ms check.
	 */
	private long nLastCalcTime=0;	
	
}
