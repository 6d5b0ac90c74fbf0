/*
 * Drives sign-in and meeting entry. It parses "host:port" server strings, runs HTTP lookups on
 * AsyncTasks, starts MCU logins and meetings, and turns each outcome into Message codes posted to
 * the Handler given by SetHandler. The HTTP tasks pass their status codes to NativeCallback, and
 * the listener registered in the constructor maps those codes, and raw byte replies from the
 * native layer, into messages. A guest MCU login reply yields dbcall server addresses;
 * GetMeetManagerInfoTask asks those servers for the meeting API address, then continues with
 * UserLogin or falls back to a direct MCU login. Addresses, ports, the user profile and URLs are
 * saved to SharedPreferences along the way, and SetHandler should be called before any flow
 * starts.
 */
package cn.com.lanrator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.com.lanrator.parser.GetRoomParser;
import cn.com.lanrator.parser.IaMeetManagerParser;
import cn.com.lanrator.parser.LoginUserParser;
import cn.com.lanrator.vo.DBCallInfo;
import cn.com.lanrator.vo.IaMeetManagerVo;
import cn.com.lanrator.vo.LoginUserInfo;
import cn.com.lanrator.vo.MasterInfo;
import cn.com.lanrator.vo.MeetingInfo;
import cn.com.lanrator.vo.Request;
import cn.com.lanrator.vo.RoomVo;

import com.belrelor.android.Natives.NativeCallback;
import com.belrelor.android.Natives.NativeFuncs;
import com.belrelor.android.Natives.UserLoginStatusCls;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UDPServer;
import com.gallelor.android.Natives.AppGlobal;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装注册、加入会议、登录云接口
 */
public class UserLoginTool {
	/**
	 * Static so that the static SetLiveUpdateUrl can read preferences; each new instance
	 * overwrites it, so SetLiveUpdateUrl needs a constructor to have run first.
	 */
	public static Context m_context = null;
	// 返回结果 回调接口
	private UserLoginStatusCls m_UserLoginStatusCls = null;
	/**
	 * Registered with NativeCallback at the end of the constructor; it carries both the status
	 * codes from this class's own HTTP tasks and the raw replies from the native layer.
	 */
	private NativeCallback.OnNativeCallbackListener m_OnNativeCallbackListener = null;
	/**
	 * Stays null until SetHandler is called; some paths check for null before sending and others
	 * rely on the surrounding catch.
	 */
	private Handler m_handler = null;
	/**
	 * These values serve both as the status codes passed through NativeCallback and as the
	 * Message.what codes sent to m_handler, so the two ranges must stay in step.
	 */
	public final static int handleruserloginsuccess = 5002;
	public final static int handleruserloginfaild = 5001;
	public static final int handlerGetRoomIdfaild = 5003;
	public static final int handlerGetRoomIdsuccess = 5004;
	public static final int handlerloginmcusuccess = 5005;
	public static final int handlerloginmcufaild = 5006;
	public static final int handlerdismissLoadView = 5009;

	/**
	 * Outcome of the meeting API lookup, sent only when the stored version type is "ent" or "cug".
	 */
	public static final int handlerGetMeetApiSuccess = 6001;
	public static final int handlerGetMeetApiFaild = 6002;

	// 当前登录用户信息
	public LoginUserInfo mUserLoginInfo = null;
	// 当前房间信息
	public String mRoomPass = "", mNickName = "";
	/**
	 * Room id supplied by the caller; JoinMeeting parses it as the room number, and
	 * callbackMeetingInfoStatus copies it into mCurRoom.cid before the meeting starts.
	 */
	public String mThirdPartyCid = "";
	public RoomVo mCurRoom = null;
	// 当前 mcu 信息
	public String mMcuAddress = "", mMcuPort = "";

	/**
	 * Set by UserLogin from its url argument, separately from the MCU address and port fields.
	 */
	public String mMeetApiAddress = "", mMeetApiPort = "";
	public String mUserPass = "", mUserName = "";
	/**
	 * Static list of dbcall servers, refilled by ParseDBcallAddress and queried in order by
	 * GetMeetManagerInfoTask.
	 */
	public static ArrayList<DBCallInfo> m_dbcallarr;

	// 是否显示通讯录模块，默认不显示
	private boolean isSupportContactModule = false;

	// 是否显示用户中心设置
	private boolean isSupportUserCenterSetting = false;

	// true(进入系统，加入最近会议)
	private boolean isAutoJoinRoom = true;
    /**
     * Set by UserLogin and read later in UserLoginTask.onPostExecute, so it must not be reset
     * between the request and its result.
     */
    private String orgname = "";
	private SharedPreferences sp;
	/**
	 * When non-blank, UserLogin adds device=1 and clientId to the login form.
	 */
	public static String ali_deviceId = "";

	public UserLoginTool(Context _context) {
		m_context = _context;

		// Field sp is shared by the login task, the meeting API task, goToMcuPlatform and the
		// feature setters.
		sp = SpUtil.getSharePerference(m_context);

		sp.getString("join_et_server1", "");

		// Native init and the status-class registration come before the listener is registered, so
		// callbacks cannot arrive before UserLoginStatusCls is in place.
		NativeFuncs.init();
		m_UserLoginStatusCls = new UserLoginStatusCls(m_context, m_handler);
		UserLoginStatusCls.SetUserLoginStatusCls(m_UserLoginStatusCls);

		m_OnNativeCallbackListener = new NativeCallback.OnNativeCallbackListener() {
			
			// Turns the login status from UserLoginTask into a Handler message; on failure arg1
			// carries the HTTP result code that UserLoginTask stored in mUserLoginInfo just before
			// reporting.
			public void callbackUserLoginStatus(int nCallbackType) {
				{
					// Any exception, such as a null m_handler, is swallowed and no message is
					// sent.
					try {
						if (nCallbackType == UserLoginTool.handleruserloginsuccess) {
							Message msg = new Message();
							msg.what = UserLoginTool.handleruserloginsuccess;
							m_handler.sendMessage(msg);
						} else if (nCallbackType == UserLoginTool.handleruserloginfaild) {
							Message msg = new Message();
							msg.what = UserLoginTool.handleruserloginfaild;
							msg.arg1 = mUserLoginInfo.requestCode;
							m_handler.sendMessage(msg);
						}
					} catch (Exception e) {
					}
				}
			}

			
			// Checks the room fetched by GetRoomInfoTast or built by JoinMeeting against the
			// password given by the caller before anything is shown or started.
			public void callbackMeetingInfoStatus(int nCallbackType) {
				try {
					if (nCallbackType == UserLoginTool.handlerGetRoomIdsuccess) {
						if (mCurRoom != null) {
							// A mismatch is reported with arg1 10001; a missing room with arg1
							// 10002, keeping both apart from HTTP result codes.
							if (mCurRoom.roomPwd.equals(mRoomPass)) {
								Message msg = new Message();
								msg.what = UserLoginTool.handlerGetRoomIdsuccess;
								mCurRoom.cid = mThirdPartyCid;
								// With auto-join on, the success message carries no room object
								// and the meeting starts at once; with it off, the room goes in
								// msg.obj so the receiver can start it later.
								if (getIsAutoJoinRoom()) {
									m_handler.sendMessage(msg);

									startMeeting(mCurRoom);
								} else {
									msg.obj = mCurRoom;
									m_handler.sendMessage(msg);

								}

							} else {
								// 房间密码错误
								Message msg = new Message();
								msg.what = UserLoginTool.handlerGetRoomIdfaild;
								msg.arg1 = 10001;
								m_handler.sendMessage(msg);

							}
						} else {
							// 未取得房间信息
							Message msg = new Message();
							msg.what = UserLoginTool.handlerGetRoomIdfaild;
							msg.arg1 = 10002;
							m_handler.sendMessage(msg);
						}

					} else if (nCallbackType == UserLoginTool.handlerGetRoomIdfaild) {
						Message msg = new Message();
						msg.what = UserLoginTool.handlerGetRoomIdfaild;
						// GetRoomInfoTast always sets mCurRoom before reporting failure, so
						// resCode here is the server code, or 0 when no response was parsed.
						msg.arg1 = mCurRoom.resCode;
						m_handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}

			
			public void Callbackopengl(int nIndex) {

			}

			
			public void callbackScrData(int nSrcIndex, int nLen) {

			}

			
			public void callbackiactiveStatusCallback(byte[] aData, int nLen) {
				LOGUtils.i("UserLoginTool",
						"callbackiactiveStatusCallback nLen=" + nLen);
			}

			
			public void callbackiactiveStatusCallIPCallback(int nAckState) {
				LOGUtils.i("UserLoginTool",
						"callbackiactiveStatusCallIPCallback nAckState="
								+ nAckState);
			}

			
			public void callbackVocData(byte[] aData, int nLen) {
				LOGUtils.i("UserLoginTool", "callbackVocData nLen=" + nLen);
			}

			
			// Parses raw native replies by the status code in value: 1 is an error, 31 a login
			// reply and 50 a server list; each integer is read as 4 little-endian bytes via
			// UDPServer.toIntegerLE.
			public void callbackStatus(byte[] rsp, int status, int value) {
				LOGUtils.i("UserLoginTool", "callbackStatus status=" + value);

				if (value == 1) {
					// 错误通知
					try {
						// The error code is the first 4 bytes of rsp and is passed to the UI in
						// arg1 of handlerloginmcufaild.
						byte[] bt_buff = new byte[4];
						System.arraycopy(rsp, 0, bt_buff, 0, 4);
						int errorcode = UDPServer.toIntegerLE(bt_buff);
						if (m_handler != null) {
							Message msg = new Message();
							msg.arg1 = errorcode;
							msg.what = UserLoginTool.handlerloginmcufaild;
							m_handler.sendMessage(msg);
						}

						LOGUtils.i("UserLoginTool", "callbackStatus errorcode="
								+ errorcode);

					} catch (Exception e) {

					}
				} else if (value == 31) {

					// 登录应答，格式：
					// UINT4 updateurllen; char updateurl[updateurllen];
					// UINT4 dbcalllen; char dbcall[dbcalllen];
					// UINT4 gkid
					try {

						// Offsets walk the reply: with updateurllen 10, the URL sits at bytes 4 to
						// 13, dbcalllen at 14 to 17, the dbcall text from 18, and gkid right after
						// it.
						byte[] bs = new byte[4];

						System.arraycopy(rsp, 0, bs, 0, 4);
						int updateurllen = UDPServer.toIntegerLE(bs);

						// 这里是直播升级地址
						try {
							byte[] pburl = new byte[updateurllen];
							System.arraycopy(rsp, 4, pburl, 0,
									updateurllen);
							// The raw URL bytes go through the native validator, with the stored
							// mcu_ip as the server argument, before SetLiveUpdateUrl rewrites and
							// stores the result.
							byte[] byteValue = NativeFuncs
									.nativeGetValidIactiveUrl(sp.getString(
											"mcu_ip",
											"center.alpha-meet.example"), pburl);

							SetLiveUpdateUrl(new String(byteValue));
						} catch (Exception e) {
						}

						int pos = updateurllen + 4;
						System.arraycopy(rsp, pos, bs, 0, 4);
						int dbcalllen = UDPServer.toIntegerLE(bs);
						pos += 4;
						byte[] pbdbcall = new byte[dbcalllen];
						System.arraycopy(rsp, pos, pbdbcall, 0, dbcalllen);
						SharedPreferences sharePerference = SpUtil
								.getSharePerference(m_context);
						sharePerference.getString("mcu_ip",
								"center.alpha-meet.example");

						String strDBCALLAddress = new String(pbdbcall);

						// Fills m_dbcallarr, which getMeetApiTask below depends on, so this must
						// run before that call.
						ParseDBcallAddress(strDBCALLAddress);
						pos += dbcalllen;

						// 解析gkid
						try {
							System.arraycopy(rsp, pos, bs, 0, 4);
							int gkinno = UDPServer.toIntegerLE(bs);
							SharedPreferences.Editor edit = sharePerference.edit();
							edit.putInt("m_bGkInno", gkinno);
							edit.commit();

							LOGUtils.i("gkinno", "gkinno=" + gkinno);
						} catch (Exception e) {
							LOGUtils.i("gkinno", "gkinno= error");
						}

						String strVersionType = SpUtil
								.getVersionTypeStringSharedPreferences(sharePerference,
										"iactive_phone_version_type");

						// "ent" and "cug" builds report MCU login success at once; every other
						// version type goes on to look up the meeting API address from the dbcall
						// servers.
						if (strVersionType.equals("ent") || strVersionType.equals("cug")) {// ent、cug 版本不获取 web 服务

							if (m_handler != null) {
								Message msg = new Message();
								msg.what = UserLoginTool.handlerloginmcusuccess;
								m_handler.sendMessage(msg);
							}

						} else {
							getMeetApiTask(mMcuAddress);
						}

					} catch (Exception e) {
						// Any failure while reading the lengths or dbcall data is reported as an
						// MCU login failure with no error code.
						if (m_handler != null) {
							Message msg = new Message();
							msg.what = UserLoginTool.handlerloginmcufaild;
							m_handler.sendMessage(msg);
						}
					}

				} else if (value == 50) {
					// Layout: 4-byte record size (setlen), 4-byte record count, then records of
					// 4-byte id, 32-byte name, 32-byte IP, 2-byte listen port and 2-byte UDP port.
					try {
						byte[] bt_buff = new byte[4];
						System.arraycopy(rsp, 0, bt_buff, 0, 4);
						int setlen = UDPServer.toIntegerLE(bt_buff);
						int pos = 4;

						System.arraycopy(rsp, pos, bt_buff, 0, 4);
						pos += 4;

						int recordcount = UDPServer.toIntegerLE(bt_buff);
						ArrayList<MasterInfo> m_list = new ArrayList<MasterInfo>();
						for (int i = 0; i < recordcount; i++) {

							MasterInfo mMasterInfo = new MasterInfo();
							byte[] byteID = new byte[4];
							System.arraycopy(rsp, pos, byteID, 0, 4);

							pos += 4;
							mMasterInfo.m_dwID = UDPServer.toIntegerLE(byteID);

							byte[] m_szServerName = new byte[32];

							System.arraycopy(rsp, pos, m_szServerName, 0, 32);

							pos += 32;

							// Counts bytes up to the first zero, so the fixed 32-byte field turns
							// into a string with no trailing padding; a field with no zero keeps
							// all 32 bytes.
							int nLen = 0;

							for (int j = 0; j < m_szServerName.length; j++) {
								if (m_szServerName[j] == 0) {
									break;
								}
								nLen++;
							}

							mMasterInfo.m_szServerName = new String(
									m_szServerName, 0, nLen);

							byte[] m_szServerIP = new byte[32];

							System.arraycopy(rsp, pos, m_szServerIP, 0, 32);
							nLen = 0;

							for (int j = 0; j < m_szServerIP.length; j++) {
								if (m_szServerIP[j] == 0) {
									break;
								}
								nLen++;
							}

							pos += 32;
							mMasterInfo.m_szServerIP = new String(m_szServerIP,
									0, nLen);

							byte[] m_dwLsnPort = new byte[2];

							System.arraycopy(rsp, pos, m_dwLsnPort, 0, 2);
							pos += 2;
							mMasterInfo.m_dwLsnPort = UDPServer
									.toShort(m_dwLsnPort);

							byte[] m_dwUDPPort = new byte[2];

							System.arraycopy(rsp, pos, m_dwUDPPort, 0, 2);

							pos += 2;
							mMasterInfo.m_dwUDPPort = UDPServer
									.toShort(m_dwUDPPort);

							// 跳过记录中剩余的保留字段
							pos += setlen - 72;

							m_list.add(mMasterInfo);

						}
						String mdataString = "";
						for (int i = 0; i < m_list.size(); i++) {
							MasterInfo tmpInfo = m_list.get(i);
							mdataString += tmpInfo.m_szServerIP + "||"
									+ tmpInfo.m_dwLsnPort + "||"
									+ tmpInfo.m_dwUDPPort + ";";

						}

						SharedPreferences shareInstall = SpUtil
								.getSharePerference(m_context);

						SpUtil.setStringSharedPerference(shareInstall,
								"MASTER_LIST", mdataString);

					} catch (Exception e) {
						try {
							e.printStackTrace();
						} catch (Exception e2) {
						}

					}

				}

			}

			
			public void callbackVideoData(int iD, int sourceindex, int nLen) {

			}

			// gk string and byte callbacks go to the app-wide main handler with what 4001 and
			// 4002, not to m_handler, and are dropped when that handler is null.
			public void callbackgkOnJniStringStatusCallBack(int aData, String info) {

				if (AppGlobal.m_MainHandler != null) {
					Message msg = Message.obtain();
					msg.obj = info;
					msg.arg1 = aData;
					msg.what = 4001;
					AppGlobal.m_MainHandler.sendMessage(msg);
				}

			}

			public void callbackgkOnJniByteCallBack(int aData, byte[] info,
					int nLen) {
				if (AppGlobal.m_MainHandler != null) {
					Message msg = Message.obtain();
					msg.obj = info;
					msg.arg1 = aData;
					msg.arg2 = nLen;
					msg.what = 4002;
					AppGlobal.m_MainHandler.sendMessage(msg);
				}
			}

			public void callbackEWBData(byte[] rsp, int status, int id) {

			}

		};

		NativeCallback.setOnCallbackListener(m_OnNativeCallbackListener);

	}

	public void Login(String ipstr, String usernamestr, String userpass) {

		// indexOf > 0 sends a string that starts with a colon to the else branch, where it is used
		// whole as the address.
		if (ipstr.indexOf(":") > 0) {
			if (ipstr.indexOf(":") == ipstr.length() - 1) {
				mMcuAddress = ipstr.substring(0, ipstr.length() - 1);

				mMcuPort = "";
			} else {
				String[] ips = ipstr.split(":");
				if (ips != null && ips.length == 2) {

					mMcuAddress = ips[0];
					mMcuPort = ips[1];
				}
			}

		} else {

			mMcuAddress = ipstr;
			mMcuPort = "";
		}

		mUserName = usernamestr;
		mUserPass = userpass;
		// Only the address is passed on; loginMcuAsyncTask parses it again and keeps the port
		// already stored in mMcuPort.
		Loginmcu(mMcuAddress);
	}

	/**
	 * Starts a named or anonymous meeting on srvip directly, without the HTTP lookups; a blank
	 * srvip shows a short toast (duration 0) and returns.
	 */
	public void GoStartMeeting(String srvip, String username, String userpass,
			int roomid, String roompass, int isanonymous, String nickname) {
		if (CommonUtil.isBlank(srvip)) {
			Toast.makeText(
					m_context,
					R.string.imm_token_error,
					0).show();
			return;
		}

		StartMeeting mstartMeeting = new StartMeeting();

		MeetingInfo data = new MeetingInfo();
		// The one special host gets the "liveuc" head and UTF-8 server flag; every other host uses
		// "activemeeting" with the flag off.
		if (srvip.equals("center.beta-conf.example")) {
			data.head = "liveuc";
			data.serverUTF8 = 1;
		} else {
			data.head = "activemeeting";
			data.serverUTF8 = 0;
		}

		// For that host "user@org" is rewritten as "org|user"; a name with more than one "@" is
		// left as it is.
		if (srvip.equals("center.beta-conf.example") && username.contains("@")) {
			String[] uns = username.split("@");
			if (uns != null && uns.length == 2) {
				username = uns[1] + "|" + uns[0];
			}
		}

		data.roomId = roomid;
		data.roompass = roompass;

		data.isAnonymous = isanonymous;
		data.username = username;
		data.userpass = userpass;
		data.srvIP = srvip;
		if (CommonUtil.isNotBlank(nickname)) {
			data.nickname = nickname;
		}

		try {
			mstartMeeting.start(m_context, data);
		} catch (Exception e) {
			e.printStackTrace();
			// A start failure is reported through the same MCU-login failure code as the native
			// login path.
			if (m_handler != null) {
				Message msg = new Message();
				msg.what = UserLoginTool.handlerloginmcufaild;
				m_handler.sendMessage(msg);
			}
		}

	}

	/**
	 * Fetches room details for strThirdPartyCid from the MCU's HTTP API; the result comes back
	 * through GetRoomInfoTast and callbackMeetingInfoStatus, which checks mcuRoomPass and may
	 * start the meeting.
	 */
	public void EnterMeeting(String strNickName, String strmcuAddress,
			String strThirdPartyCid, String mcuRoomPass) {
		if (strmcuAddress.indexOf(":") > 0) {
			if (strmcuAddress.indexOf(":") == strmcuAddress.length() - 1) {
				mMcuAddress = strmcuAddress.substring(0,
						strmcuAddress.length() - 1);

				mMcuPort = "";
			} else {
				String[] ips = strmcuAddress.split(":");
				if (ips != null && ips.length == 2) {

					mMcuAddress = ips[0];
					mMcuPort = ips[1];
				}
			}

		} else {

			mMcuAddress = strmcuAddress;
			mMcuPort = "";
		}

		// These fields must be set before the task runs, since callbackMeetingInfoStatus and
		// startMeeting read them when the result arrives.
		mRoomPass = mcuRoomPass;
		mNickName = strNickName;
		mThirdPartyCid = strThirdPartyCid;

		Request request = new Request();
		request.context = m_context;
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("cid", strThirdPartyCid);
		request.mMcuIpStr = mMcuAddress;

		if (!CommonUtil.isBlank(mMcuPort)) {
			request.mMcuPortStr = mMcuPort;
		}

		request.jsonParser = new GetRoomParser();
		// requestUrl is a resource id looked up by a name that is itself kept in a string
		// resource, so the API method path can change without code changes.
		request.requestUrl = m_context
				.getResources()
				.getIdentifier(
						m_context
								.getString(R.string.imm_sdk_api_method_room_info_third_party),
						"string", m_context.getPackageName());

		request.requestDataMap = params;
		GetRoomInfoTast mGetRoomInfoTast = new GetRoomInfoTast();
		mGetRoomInfoTast.execute(request);

	}

	/**
	 * Skips the HTTP room lookup: it builds mCurRoom locally and reports success at once, so the
	 * password check and start run on the caller's thread.
	 */
	public void JoinMeeting(String strNickName, String strmcuAddress,
			String strThirdPartyCid, String mcuRoomPass) {

		if (strmcuAddress.indexOf(":") > 0) {
			if (strmcuAddress.indexOf(":") == strmcuAddress.length() - 1) {
				mMcuAddress = strmcuAddress.substring(0,
						strmcuAddress.length() - 1);

				mMcuPort = "";
			} else {
				String[] ips = strmcuAddress.split(":");
				if (ips != null && ips.length == 2) {

					mMcuAddress = ips[0];
					mMcuPort = ips[1];
				}
			}

		} else {

			mMcuAddress = strmcuAddress;
			mMcuPort = "";
		}

		mRoomPass = mcuRoomPass;
		mNickName = strNickName;
		mThirdPartyCid = strThirdPartyCid;

		mCurRoom = new RoomVo();
		mCurRoom.resCode = 200;
		mCurRoom.cid = mThirdPartyCid;

		// Integer.parseInt throws NumberFormatException for a non-numeric cid, and that propagates
		// to the caller.
		mCurRoom.roomId = Integer.parseInt(mThirdPartyCid);
		mCurRoom.roomPwd = mRoomPass;

		NativeCallback.callbackMeetingInfoStatus(UserLoginTool.handlerGetRoomIdsuccess);

	}

	/**
	 * Logs in to the meeting API server with a form POST; the address is parsed like Login, and
	 * the result arrives in UserLoginTask.onPostExecute.
	 */
	public void UserLogin(String url, String usernamestr, String userpass) {

		if (url.indexOf(":") > 0) {
			if (url.indexOf(":") == url.length() - 1) {
				mMeetApiAddress = url.substring(0, url.length() - 1);

				mMeetApiPort = "";
			} else {
				String[] ips = url.split(":");
				if (ips != null && ips.length == 2) {

					mMeetApiAddress = ips[0];
					mMeetApiPort = ips[1];
				}
			}

		} else {

			mMeetApiAddress = url;
			mMeetApiPort = "";
		}

		mUserPass = userpass;
		Request request = new Request();
		request.context = m_context;
		request.mMcuIpStr = mMeetApiAddress;

		if (!CommonUtil.isBlank(mMeetApiPort)) {
			request.mMcuPortStr = mMeetApiPort;
		}
		request.requestUrl = m_context
				.getResources()
				.getIdentifier(
						m_context
								.getString(R.string.imm_sdk_api_method_user_login_third_party),
						"string", m_context.getPackageName());
		request.jsonParser = new LoginUserParser();
		// TreeMap keeps the form fields in key order.
		TreeMap<String, String> params = new TreeMap<String, String>();
		orgname = "";
		 
		int index = usernamestr.indexOf("@");
		int index2 = usernamestr.indexOf("|");
		// The test uses the stored MCU address, not url. For that host "alice@acme" sends
		// "acme|alice" and sets orgname "acme", while "acme|alice" only sets orgname "acme".
		if (mMcuAddress.equals("center.beta-conf.example")) {
			if (index > 0) {
				orgname = usernamestr.substring(index + 1,
						usernamestr.length());
				String dd = usernamestr.substring(0, index);
				usernamestr = orgname + "|" + dd;
			} else if (index2 > 0) {

				orgname = usernamestr.substring(0, index2);
			}

		}

		if (!CommonUtil.isBlank(ali_deviceId)) {
			params.put("device", "1");
			params.put("clientId", ali_deviceId);
		}
		params.put("username", usernamestr);
		params.put("password", userpass);

		request.requestDataMap = params;

		UserLoginTask mLoginUserTask = new UserLoginTask();
		mLoginUserTask.execute(request);

	}

	public void Loginmcu(String mcuaddr) {

		// Each call builds a new task, since an AsyncTask instance can be executed only once.
		loginMcuAsyncTask mloginMcuAsyncTask = new loginMcuAsyncTask();
		mloginMcuAsyncTask.execute(mcuaddr);
	}

	public void setAutoJoinRoom(boolean bjoinRoom) {
		isAutoJoinRoom = bjoinRoom;
	}

	public boolean getIsAutoJoinRoom() {
		return isAutoJoinRoom;
	}

	public void SetHandler(Handler _handler) {
		m_handler = _handler;
	}

	class UserLoginTask extends AsyncTask<Request, Void, LoginUserInfo> {

		@Override
		protected LoginUserInfo doInBackground(Request... request) {
			// Runs off the main thread; a result that is not a parsed LoginUserInfo arrives as
			// null in onPostExecute.
			return (LoginUserInfo) HttpUtil.submitPostData(request[0], "utf-8");
		}

		@Override
		protected void onPostExecute(LoginUserInfo result) {
			super.onPostExecute(result);
			// onPostExecute runs on the main thread, so the preference writes and NativeCallback
			// report below happen there.
			int nLoginTye = 0;
			if (result != null) {

				if (result.requestCode == 200) {
					nLoginTye = UserLoginTool.handleruserloginsuccess;
					mUserLoginInfo = result;
					// Success saves the server and profile, drops any stored plain password and
					// keeps the password value returned by the server under password_md5.
					SharedPreferences.Editor et = sp.edit();
					et.putString("mcu_ip", mMcuAddress); // 重新登录保存服务器信息
					et.putInt("userId", mUserLoginInfo.userId);
					et.putString("loginname", mUserLoginInfo.username);
					et.remove("password"); // 不保存明文密码
					et.putString("password_md5", mUserLoginInfo.password);
					et.putString("nickname", mUserLoginInfo.nickname);
					et.putString("username", mUserLoginInfo.username);
					et.putString("orgnumber", mUserLoginInfo.orgnumber);
					et.putString("usernumber", mUserLoginInfo.usernumber);
					et.putString("email", mUserLoginInfo.mailaddr);
					et.putString("mphone", mUserLoginInfo.mphone);
					
					// userType 1 is written here for a meeting API login; goToMcuPlatform writes
					// no userType.
					et.putInt("userType", 1);
					
					if(mMcuAddress.equals("center.beta-conf.example")){
						if(!CommonUtil.isBlank(orgname)){
							et.putString("enterprisename",orgname);
							et.putString("orgloginname",mUserLoginInfo.username);
						}
						
					}
					et.commit();
				} else {

					// On failure a blank LoginUserInfo carries the code, 0 when nothing was
					// parsed, for callbackUserLoginStatus to put in arg1.
					mUserLoginInfo = new LoginUserInfo();
					mUserLoginInfo.requestCode = result.requestCode;
					nLoginTye = UserLoginTool.handleruserloginfaild;

				}

			} else {

				mUserLoginInfo = new LoginUserInfo();
				mUserLoginInfo.requestCode = 0;

				nLoginTye = UserLoginTool.handleruserloginfaild;
			}

			NativeCallback.callbackUserLoginStatus(nLoginTye);
		}

	}

	/**
	 * Fetches room info for EnterMeeting; on any failure mCurRoom is replaced with a blank RoomVo
	 * that holds only the result code.
	 */
	class GetRoomInfoTast extends AsyncTask<Request, Void, RoomVo> {

		@Override
		protected RoomVo doInBackground(Request... request) {
			return (RoomVo) HttpUtil.submitPostData(request[0], "utf-8");
		}

		@Override
		protected void onPostExecute(RoomVo result) {
			super.onPostExecute(result);
			int nLoginTye = 0;
			if (result != null) {

				if (result.resCode == 200) {
					mCurRoom = result;
					nLoginTye = UserLoginTool.handlerGetRoomIdsuccess;
				} else {
					mCurRoom = new RoomVo();
					mCurRoom.resCode = result.resCode;
					nLoginTye = UserLoginTool.handlerGetRoomIdfaild;
				}

			} else {

				mCurRoom = new RoomVo();
				mCurRoom.resCode = 0;
				nLoginTye = UserLoginTool.handlerGetRoomIdfaild;
			}
			NativeCallback.callbackMeetingInfoStatus(nLoginTye);

		}

	}

	/**
	 * Starts an anonymous guest login (room 0, nickname "guest") on the MCU; the reply comes back
	 * as native status 31 in callbackStatus.
	 */
	private class loginMcuAsyncTask extends
			AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... mServerHostName) {

			String mcuipstr = mServerHostName[0];

			// Writes mMcuAddress and mMcuPort from the background thread, so other methods that
			// read these fields may see either the old or the new values.
			if (mcuipstr.indexOf(":") > 0) {
				if (mcuipstr.indexOf(":") == mcuipstr.length() - 1) {
					mMcuAddress = mcuipstr.substring(0,
							mcuipstr.length() - 1);

					mMcuPort = "";
				} else {
					String[] ips = mcuipstr.split(":");
					if (ips != null && ips.length == 2) {

						mMcuAddress = ips[0];
						mMcuPort = ips[1];
					}
				}

			} else {

				mMcuAddress = mcuipstr;
				mMcuPort = "";
			}

			MeetingInfo m_tMeetingInfo = new MeetingInfo();
			if (mMcuAddress.equals("center.beta-conf.example")) {
				m_tMeetingInfo.head = "liveuc";
				m_tMeetingInfo.serverUTF8 = 1;
			} else {
				m_tMeetingInfo.head = "activemeeting";
				m_tMeetingInfo.serverUTF8 = 0;
			}
			m_tMeetingInfo.username = "guest";
			m_tMeetingInfo.userpass = "";
			m_tMeetingInfo.isAnonymous = 1;

			// After the split above, the address holds a colon only if the input did not split
			// into exactly two parts; a plain address takes the else branch and gets any stored
			// port.
			if (mMcuAddress.contains(":")) {
				String[] ips = mMcuAddress.split(":");
				if (ips != null && ips.length == 2) {
					if (mMcuAddress.indexOf(":") == mMcuAddress.length() - 1) {
						m_tMeetingInfo.srvIP = mMcuAddress.substring(0,
								mMcuAddress.length() - 1);

					} else {
						String[] pos = mMcuAddress.split(":");
						if (pos != null && pos.length == 2) {

							m_tMeetingInfo.srvIP = ips[0];
							m_tMeetingInfo.servertcpport = ips[1];
						}
					}
				}
			} else {
				m_tMeetingInfo.srvIP = mMcuAddress;
				if (!CommonUtil.isBlank(mMcuPort)) {
					m_tMeetingInfo.servertcpport = mMcuPort;
				}
			}

			m_tMeetingInfo.roomId = 0;

			m_tMeetingInfo.nickname = "guest";

			m_UserLoginStatusCls.StartMeetingStatus(m_tMeetingInfo);

			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

		}
	}

	public void SetOnCallBackListener() {
	}

	public void SetCallbackNull() {
	}

	/**
	 * Finds the meeting API address by asking each dbcall server in turn, then either reports the
	 * result or continues with UserLogin or a direct MCU login.
	 */
	class GetMeetManagerInfoTask extends
			AsyncTask<Void, Void, IaMeetManagerVo> {

		private String m_userpass;
		private String m_mcuip;
		private String m_username;

		/**
		 * Credentials are copied when the task is built, so later changes to mUserName or
		 * mUserPass do not affect this lookup.
		 */
		public GetMeetManagerInfoTask(String mcuip) {
			m_mcuip = mcuip;
			m_username = mUserName;
			m_userpass = mUserPass;
		}

		@Override
		protected IaMeetManagerVo doInBackground(Void... voids) {
			Request request = new Request();
			IaMeetManagerVo iaMeetManagerUr = null;
			request.context = m_context;
			request.jsonParser = new IaMeetManagerParser();
			JSONObject jsonGetMeetObject = new JSONObject();
			try {
				jsonGetMeetObject.put("method", 14116);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("data", jsonGetMeetObject.toString());
			request.requestDataMap = params;

			// Stops at the first server whose reply has method 14116 and a non-blank address; if
			// none matches, the last reply, possibly null, is returned.
			for (int i = 0; i < m_dbcallarr.size(); i++) {
				DBCallInfo tmpdbcall = m_dbcallarr.get(i);

				// 根据返回的DBCALL地址列表，封装访问地址
				request.mStrRequestUrl = "http://" + tmpdbcall.serverip + ":"
						+ tmpdbcall.serverport + "/acenter/dbcall.action";

				// 访问DBCALL
				iaMeetManagerUr = (IaMeetManagerVo) HttpUtil.onGetData(
						request, "utf-8");
				if (iaMeetManagerUr != null) {
					if (iaMeetManagerUr.method == 14116
							&& !CommonUtil.isBlank(iaMeetManagerUr.address)) {
						break;
					}
				}
			}

			return iaMeetManagerUr;
		}

		@Override
		protected void onPostExecute(IaMeetManagerVo result) {
			super.onPostExecute(result);
			String strapiip = "";
			String strapiport = "";
			if (result != null) {
				try {
					if (result.method == 14116
							&& (!CommonUtil.isBlank(result.address) || !CommonUtil
									.isBlank(result.exten_address))) {
						String strapi = "";
						byte[] byteUrl = null;
						// exten_address is preferred when non-empty; either value gets
						// "/meetapi/dispatch" added so the native validator sees a full API URL,
						// and the suffix is removed again below.
						if(!result.exten_address.equals("")){
							result.exten_address = result.exten_address
									+ "/meetapi/dispatch";
							byteUrl = NativeFuncs.nativeGetValidIactiveUrl(m_mcuip, result.exten_address.getBytes());
						}else{
							result.address = result.address
									+ "/meetapi/dispatch";
							byteUrl = NativeFuncs.nativeGetValidIactiveUrl(m_mcuip, result.address.getBytes());
						}
						
						strapi = new String(byteUrl).replace(
								"/meetapi/dispatch", "");

						int ipPortIndex = strapi.lastIndexOf(":");
						int ipstartIndex = strapi.indexOf("http://");
						int ipendIndex = strapi.length();
						if (ipstartIndex < 0 && ipPortIndex < 0) {
							strapiip = strapi;
						} else if (ipstartIndex < 0) {
							strapiip = strapi.substring(0, ipPortIndex);
							strapiport = strapi.substring(ipPortIndex + 1,
									ipendIndex);
						} else {
							if (ipPortIndex > 7
									&& ipPortIndex < ipendIndex - 1) {
								strapiip = strapi.substring(ipstartIndex + 7,
										ipPortIndex);
								strapiport = strapi.substring(ipPortIndex + 1,
										ipendIndex);

							} else {
								strapiip = strapi.substring(ipstartIndex + 7,
										ipendIndex);
							}

						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			// The parsed address is stored even when blank, clearing any earlier value.
			SharedPreferences.Editor edit = sp.edit();
			edit.putString("join_et_server1", strapiip);
			edit.putString("join_et_server1_port", strapiport);
			edit.commit();

			String strVersionType = SpUtil.getVersionTypeStringSharedPreferences(sp,"iactive_phone_version_type");

			if (strVersionType.equals("ent") || strVersionType.equals("cug")) {
				if (CommonUtil.isBlank(strapiip)) {
					Message msg = new Message();
					msg.what = UserLoginTool.handlerGetMeetApiFaild;
					m_handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = UserLoginTool.handlerGetMeetApiSuccess;
					m_handler.sendMessage(msg);
				}
			} else {
				// A blank API address falls back to a named login on the MCU itself; otherwise
				// UserLogin gets "ip:port", and an empty port gives "ip:", whose trailing colon
				// UserLogin strips.
				if (CommonUtil.isBlank(strapiip)) {
					goToMcuPlatform(m_context, m_mcuip, m_username, m_userpass);
				} else {
					UserLogin(strapiip + ":" + strapiport, m_username,
							m_userpass);
				}

			}

		}

	}

	/**
	 * Rebuilds m_dbcallarr from the dbcall text in a login reply and saves the dbcall URL and
	 * port; empty input leaves the list empty.
	 */
	public void ParseDBcallAddress(String strDBCALLAddress) {

		if (m_dbcallarr != null) {
			m_dbcallarr.clear();
		} else {
			m_dbcallarr = new ArrayList<DBCallInfo>();
		}
		// This local sp shadows the field of the same name.
		SharedPreferences sp;
		String default_mcu_ip;
		String strDbCall;
		String strPort = "80";
		try {
			sp = SpUtil
					.getSharePerference(m_context);
			default_mcu_ip = sp.getString("mcu_ip",
					"center.alpha-meet.example");

			if (null == strDBCALLAddress || strDBCALLAddress.equals("")) {
				return;
			}

			// 取出dbcall地址 ;分隔表示后面是另外一个dbcall地址
			strDbCall = strDBCALLAddress;
			// Only the part before the first ";" is used; later addresses are ignored.
			if (strDBCALLAddress.contains(";")) {
				strDbCall = strDBCALLAddress.substring(0,
						strDBCALLAddress.indexOf(";"));
			}

			// 替换dbcall地址中的CONST_SERVER为当前地址
			strDbCall = strDbCall.replace(
					"CONST_SERVER", default_mcu_ip);

			// A "|"-delimited list: the text between the first and last "|" is split into entries
			// such as "a:81" or "b"; an entry with no port gets port 80.
			if (strDbCall.contains("|")) {
				int hpos = strDbCall.indexOf("|");
				int tpos = strDbCall.lastIndexOf("|");
				if (tpos > hpos) {

					String[] adds = ActiveMeeting7Activity.getNode(strDbCall
							.substring(hpos + 1, tpos), "|");
					if (adds != null) {

						for (int i = 0; i < adds.length; i++) {
							DBCallInfo dbcallinfo = new DBCallInfo();

							if (adds[i].indexOf(":") < 0) {
								dbcallinfo.serverip = adds[i];
								dbcallinfo.serverport = "80";
							} else {
								String[] add = ActiveMeeting7Activity
										.getNode(adds[i], ":");
								dbcallinfo.serverip = add[0];
								try {
									dbcallinfo.serverport = add[1];
								} catch (Exception e) {
								}

							}

							m_dbcallarr.add(dbcallinfo);

							// When an entry's host equals the stored mcu_ip, its port is saved as
							// mcu_port.
							if (dbcallinfo.serverip.equals(default_mcu_ip)) {
								SharedPreferences.Editor et = sp.edit();
								et.putString("mcu_port", dbcallinfo.serverport);
								et.commit();
							}

						}

						// The saved dbcall URL always comes from the first entry.
						String strdbcall = "http://"
								+ m_dbcallarr.get(0).serverip
								+ ":"
								+ m_dbcallarr.get(0).serverport
								+ "/acenter/dbcall.action";
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("dbcall", strdbcall);
						editor.commit();

					}

				}
				// This path returns before strDBCALLAddress is saved at the end of the method.
				return;
			}
		} catch (Exception e) {
			return;
		}

		// 只有一个dbcall地址
		String strdbcall = "";
		String strDbcallHost = default_mcu_ip;
		try {
			if (strDbCall.indexOf("http://") == 0) {
				String strDbcallTmp = strDbCall.substring(7);
				String[] ips = strDbcallTmp.substring(0,
						strDbcallTmp.indexOf("/acenter/dbcall")).split(":");
				if (ips.length > 1) {
					strPort = ips[1];
				}
				strDbcallHost = ips[0];
				strdbcall = strDbCall;
			} else if (strDbCall.indexOf("http://") < 0) {
				if (strDbCall.indexOf("/acenter/dbcall.action") < 0) {
					strdbcall = "http://" + default_mcu_ip
							+ ":80/acenter/dbcall.action";
				} else {
					strdbcall = "http://" + strDbCall;
				}
			}

			DBCallInfo dbCallInfo = new DBCallInfo();
			dbCallInfo.serverip = strDbcallHost;
			dbCallInfo.serverport = strPort;
			m_dbcallarr.add(dbCallInfo);

			SharedPreferences.Editor et = sp.edit();
			et.putString("mcu_port", dbCallInfo.serverport);
			et.putString("dbcall", strdbcall);
			et.commit();
		} catch (Exception e) {
			Log.d("ParseDBcallAddress",
					"Only dbcall address, has exception, msg: "
							+ CommonUtil
									.getExceptionAllinformation(e));
		}

		// 保存此地址到配置信息
		try {
			SharedPreferences.Editor edit = sp.edit();
			edit.putString("strDBCALLAddress", strDbCall);
			edit.commit();

			LOGUtils.i("UserLoginTool", "UserLoginTool strDBCALLAddress="
					+ strDbCall);
		} catch (Exception e) {
		}

	}

	/**
	 * Starts an anonymous meeting on the current MCU with the room id from room and the cid and
	 * password from mCurRoom; a blank MCU address shows a toast and returns.
	 */
	private void startMeeting(RoomVo room) {

		StartMeeting mstartMeeting = new StartMeeting();

		MeetingInfo data = new MeetingInfo();

		data.srvIP = mMcuAddress;
		if (!CommonUtil.isBlank(mMcuPort))
			data.servertcpport = mMcuPort;
		if (CommonUtil.isBlank(data.srvIP)) {
			CommonUtil.showToast(m_context,
					R.string.imm_join_room_mcuip_isnull, 0);
			return;
		}

		data.roomId = room.roomId;
		data.meetingSerial = mCurRoom.cid;
		data.roompass = mCurRoom.roomPwd;

		data.isAnonymous = 1;

		data.nickname = mNickName;

		mstartMeeting.start(m_context, data);

	}

	public static void SetLiveUpdateUrl(String url) {

		try {

			if (url.contains("|")) {
				int hpos = url.indexOf("|");
				int tpos = url.lastIndexOf("|");

				String tmp = url.substring(hpos, tpos + 1);
				url = url.replace(tmp,
						"CONST_SERVER").replace(
						"|", "");
				LOGUtils.i("", "strCNT_LiveUpdateUrl=" + url);
			}

			SharedPreferences sharePerference = SpUtil
					.getSharePerference(m_context);
			SharedPreferences.Editor editor = sharePerference.edit();
			url = url.replace(
					"CONST_SERVER",
					sharePerference.getString("mcu_ip", "center.alpha-meet.example"));

			// Everything after "oem=" is replaced by a tag chosen from the stored version type,
			// with "imm_sdk" for any type other than "cug" or "ent".
			int index = url.indexOf("oem=");
			if (index >= 0) {
				String strAddr = url.substring(0, index + 4);
				
				
				String strVersionType = SpUtil
						.getVersionTypeStringSharedPreferences(
								sharePerference,
								"iactive_phone_version_type");

				if (strVersionType.equals("cug")) {
					url = strAddr + "IA-ANDROID-PHONE_cug";

				}else if(strVersionType.equals("ent")){
					url = strAddr + "IA-ANDROID-PHONE_ent";
				} else {
					url = strAddr + "imm_sdk";
				}

			}
			 
			editor.putString("CNT_LiveUpdateUrl", url);
			LOGUtils.d("CNT_LiveUpdateUrl", "strCNT_LiveUpdateUrl1= "+url);
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void getMeetApiTask(String mcuip) {
		GetMeetManagerInfoTask mGetMeetManagerInfoTask = new GetMeetManagerInfoTask(
				mcuip);
		mGetMeetManagerInfoTask.execute();
	}

	/**
	 * Fallback when no meeting API address is found: saves the MCU host and nickname, removes any
	 * stored room password and starts a named, non-anonymous login on that host.
	 */
	private void goToMcuPlatform(Context context, String mcuip, String username,
			String userpass) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("mcu_ip", mcuip);
		edit.putString("join_et_nickname", username);
		edit.remove("join_et_roompass"); // 不保存明文密码

		edit.commit();

		StartMeeting mstartMeeting = new StartMeeting();

		MeetingInfo data = new MeetingInfo();
		if (mcuip.equals("center.beta-conf.example")) {
			data.head = "liveuc";
			data.serverUTF8 = 1;
		} else {
			data.head = "activemeeting";
			data.serverUTF8 = 0;
		}
		data.username = username;
		data.userpass = userpass;
		data.nickname = username;
		data.isAnonymous = 0;
		data.srvIP = mcuip;

		mstartMeeting.start(context, data);
	}

	/**
	 * The setting is kept both in the field and in preferences, so it stays across instances.
	 */
	public void setSupportContactModule(boolean bisSupport) {
		isSupportContactModule = bisSupport;
		SpUtil.setSupportContactModule(sp, bisSupport);
	}

	public void setSupportUserCenterSetting(boolean bisSupport) {
		isSupportUserCenterSetting = bisSupport;
		SpUtil.setSupportUserCenterModule(sp, bisSupport);
	}

	public void setCustomContactActivity(String activityName) {
		SpUtil.setCustomContactActivityName(sp, activityName);
	}

}
