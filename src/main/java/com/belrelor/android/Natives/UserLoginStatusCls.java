/*
 * Logs into a meeting by round-tripping a MeetingInfo through a text form and handing the result
 * to native code. StartMeetingStatus turns the info into a "scheme:key=value&..." string, and
 * getParameterByIntent parses that string back into the instance fields. loginMeeting then
 * rebuilds a lowercase "&key=value" parameter string, and SetCOnnectServer passes it to the native
 * layer. Parsing also writes static state on ActiveMeeting7Activity and ConfigEntity, so later
 * screens see what this login chose. Because fields are set in the order keys appear, the key
 * order in getURL affects the outcome.
 */
package com.belrelor.android.Natives;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.vo.MasterInfo;
import cn.com.lanrator.vo.MeetingInfo;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UDPServer;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class UserLoginStatusCls {
	
	private Context m_context;
	/**
	 * Integer form of the local MAC address, computed at the start of each parse and sent as
	 * "&hid=".
	 */
	private int mHID = 0;
	private String TAG = "UserLoginStatusCls";
	public String m_params = "";
	
	MeetingInfo m_info;

	private String txtRoomID = "";
	private String txtServerIP = "";
	private String txtEnterpriseName = "";
	/**
	 * Used as "&srvtcpport=" whenever the parsed string carries no non-empty srvtcpport value.
	 */
	private String txtServerPort = "11010";
	private String txtUserName = "";
	private String txtPasswordUser = "";
	private String txtPasswordMeeting = "";
	private String m_classpwd = "";
	private String loginGUID = "";
	private String loginAreaID = "";
	private String mRoomName = "";
	/**
	 * Filled from the AppVer key. getURL always writes AppVer=2, so on that path the cloud branch
	 * appends no appver and the local branch falls through to appver=2.
	 */
	public int applyType = 0;
	
	public UserLoginStatusCls(Context context, Handler handler) {
		super();
		m_context = context;
	}

	/**
	 * 是否是云会议
	 */
	private boolean m_isLiveUC = false;
	
	/**
	 * 当前选择是否是云会议时的IP
	 */
	public String LIVEUC_SERVER = "master.conf-server.example";
	
	/**
	 * 本地的路径
	 */
	public static String mLocalFilePath = Environment
			.getExternalStorageDirectory().getPath()
			+ File.separator + "ActiveMeeting7/doc_download/";
	
	public static void SetUserLoginStatusCls(UserLoginStatusCls obj) {
	}
	
	/**
	 * Stores the info first, because getURL reads every field from m_info.
	 */
	public void StartMeetingStatus(MeetingInfo info) {

		m_info = info;
		
		String URL = getURL();
		
		getParameterByIntent(URL);
	}
	
	/**
	 * The nickname and user name are URL-encoded here and decoded again during parsing. An empty
	 * user name is replaced by the encoded nickname. If encoding throws, the caught exception
	 * leaves the raw values in place.
	 */
	private String getURL() {
		
		String head = m_info.head;
		String srvIp = m_info.srvIP;
		String enterpriseName = m_info.enterprisename;
		String RealName = m_info.nickname;
		String UserName = m_info.username;
		try {
			RealName = URLEncoder.encode(m_info.nickname,"utf-8");
			if (!"".equals(UserName))
			{
				UserName = URLEncoder.encode(m_info.username, "utf-8");
			}
			else
			{
				UserName  = RealName;
				
			}
		} catch (Exception e) {
		}


		StringBuilder sb = new StringBuilder(head + ":");
		sb.append("SrvIP=" + srvIp + "&SrvUDPPort=" + "8000" + "&SrvTCPPort="
				+ m_info.servertcpport);
		sb.append("&Password=" + m_info.userpass + "&RoomID="
				+ m_info.roomId + "&UserType=" + m_info.userType);
		sb.append("&AnonymousUser=" + m_info.isAnonymous);
		sb.append("&ClassPwd=" + m_info.roompass
				+ "&ServerUTF8=" + m_info.serverUTF8 + "&NameUTF8=2");
		sb.append("&nickname=" + RealName);
		sb.append("&EnterpriseName=" + enterpriseName);
		sb.append("&LiveUCSrvIP=" + srvIp);
		sb.append("&AppVer=" + String.valueOf(2));
		sb.append("&UserName=" + UserName);
		sb.append("&sdk_mode=" + m_info.sdk_mode);
		sb.append("&speakopen=" + m_info.m_speakopen);
		
		if(head.equals("liveuc"))
		{
			sb.append("&master_ip0=" + m_info.master_ip0);
			sb.append("&master_ip1=" + m_info.master_ip1);
			sb.append("&master_ip2=" + m_info.master_ip2);
		}
		
		return sb.toString();
		
	}

	/**
	 * Static, so it is shared by every instance; a speakopen value that fails to parse keeps the
	 * previous number.
	 */
	public static int m_speakopen = 0;
	public void getParameterByIntent(String strKeyWord) {
		try {

			mHID = ConfigMethod
					.LocalMacAddressToInt(ConfigMethod
							.getLocalMacAddressFromIp(m_context));

			
			String strData = strKeyWord;
			if (strData == null) {
				return;
			}
			// The check matches anywhere in the string, with "activemeeting" tested first. A
			// string containing neither word returns without logging in.
			if (strData.contains("activemeeting")) {
				m_isLiveUC = false;
			} else if (strData.contains("liveuc")) {
				m_isLiveUC = true;
			} else {
				return;
			}

			// 去掉 "scheme:" 前缀，剩下 key=value&... 参数串
			strData = (String) strData.subSequence(strData.indexOf(':') + 1,
					strData.length());
			// Defaults to "0" so that a missing roomid key still leaves a usable room, which in
			// local mode enables the roomname parameter.
			txtRoomID = "0";
			
			String[] temp = strData.split("&");
			for (String tmps : temp) {
				// A pair such as "Password=" splits into one element and is skipped, so the field
				// keeps its earlier value. A value containing '=' keeps only the text before its
				// first '='.
				String[] keys = tmps.split("=");
				if (keys.length > 1) {
					if (keys[0].compareToIgnoreCase("srvip") == 0) {
						txtServerIP = keys[1];
					} else if (keys[0].compareToIgnoreCase("enterprisename") == 0) {
						txtEnterpriseName = keys[1]; // 企业名称
					} else if (keys[0].compareToIgnoreCase("srvtcpport") == 0) {
						txtServerPort = keys[1];
					} else if (keys[0].compareToIgnoreCase("username") == 0) {
						// AnonymousUser precedes nickname and UserName in getURL, so the anonymous
						// flag is already set here. In that case the nickname stays as the user
						// name. Otherwise UserName overwrites it.
						if (ActiveMeeting7Activity.isAnonymous) {
							
						} else {
							 
							txtUserName = URLDecoder.decode(keys[1], "UTF-8");
						}
					} else if (keys[0].compareToIgnoreCase("nickname") == 0) {
						if (txtUserName == null || txtUserName.equals(""))
						{
							txtUserName = URLDecoder.decode(keys[1], "UTF-8");
						}
					} else if (keys[0].compareToIgnoreCase("password") == 0) {
						txtPasswordUser = keys[1];
						ConfigEntity.USERPASSWORD = keys[1];
					} else if (keys[0].compareToIgnoreCase("roomid") == 0) {
						txtRoomID = keys[1];
					} else if (keys[0].compareToIgnoreCase("classpwd") == 0) {
						txtPasswordMeeting = keys[1]; // 会议密码
						m_classpwd = keys[1];
					} else if (keys[0].compareToIgnoreCase("speakopen") == 0) 
					{
						try
						{
							m_speakopen = Integer.parseInt(keys[1]);
						}
						catch (Exception e){};
					}
					else if (keys[0].compareToIgnoreCase("anonymoususer") == 0) {
						// A non-numeric value throws into the outer catch, which abandons the
						// whole parse without logging in. The same holds for AppVer, mode and
						// ServerUTF8.
						if (Integer.parseInt(keys[1]) == 1) {
							ActiveMeeting7Activity.isAnonymous = true;
						} else {
							ActiveMeeting7Activity.isAnonymous = false;
						}
					} else if (keys[0].compareToIgnoreCase("guid") == 0) {
						loginGUID = keys[1];
					} else if (keys[0].compareToIgnoreCase("areaid") == 0) {
						loginAreaID = keys[1];
					} else if (keys[0].compareToIgnoreCase("AppVer") == 0) {
						applyType = Integer.parseInt(keys[1]);
					} else if (keys[0].compareToIgnoreCase("roomname") == 0) {
						mRoomName = keys[1];
					} else if (keys[0].compareToIgnoreCase("mode") == 0) {
						ActiveMeeting7Activity.mode = Integer.parseInt(keys[1]);
					}else if(keys[0].compareToIgnoreCase("userid") == 0){
						
					}else if (keys[0].compareToIgnoreCase("ServerUTF8") == 0) {
						// A non-zero value switches to cloud mode whatever the scheme was. It
						// points LIVEUC_SERVER at the SrvIP parsed earlier, since getURL writes
						// SrvIP first; the LiveUCSrvIP key itself matches no branch.
						if (Integer.parseInt(keys[1]) == 0) {
							m_isLiveUC = false;
						} else {
							m_isLiveUC = true;
							LIVEUC_SERVER =	txtServerIP;
						}
					}else if (keys[0].compareToIgnoreCase("sdk_mode") == 0) {
						try
						{
							ActiveMeeting7Activity.m_userisRcvvideoOrSendVideo = Integer.valueOf(keys[1]);
						}
						catch (Exception e) {
							{
								ActiveMeeting7Activity.m_userisRcvvideoOrSendVideo =0;
							}
						}
						
						
					}
					
				}
			}

			// Runs only after every pair is read, because the login string depends on all of them.
			loginMeeting();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	void loginMeeting()
	{
		
		
		String url = "";

		// Every branch starts with "&", so the finished string begins with "&srvip=".
		if (m_isLiveUC) {
			url += "&srvip=";
			// 云会议
			if (ActiveMeeting7Activity.isAnonymous) {
				
				// Shows a toast and stops before any native call, leaving m_params unchanged.
				if (txtRoomID == null || "".equals(txtRoomID)) {
					Toast.makeText(m_context,
							m_context.getString(R.string.imm_tip_inputRoomID),
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				url += LIVEUC_SERVER;
				url += "&username=";
				url += txtUserName;
				url += "&classpwd=";
				url += txtPasswordMeeting;
				url += "&usertype=0";
				url += "&anonymoususer=1";
				url += "&roomid=";
				url += txtRoomID;
			} else {
			
				
				url += LIVEUC_SERVER;
				url += "&username=";
				// Prefixes the enterprise, so enterprise "acme" and user "bob" become "acme|bob".
				// A name already containing '|' is sent as is.
				if (txtUserName.indexOf("|") >= 0) {
					url += txtUserName;
				} else {
					url += txtEnterpriseName + "|" + txtUserName;
				}
				url += "&roomid=";
				url += txtRoomID;
				url += "&password=";
				url += txtPasswordUser;
			}

			
			if (applyType == 0) {
				url += "&appver=" + "2";
			} else if (applyType == 1) {
				url += "&appver=" + "1";
			}
			
			
			// Cloud meetings always mark the server as UTF-8, which later makes SetCOnnectServer
			// skip the GBK encoding.
			ActiveMeeting7Activity.mbServerUtf8 = true;
			
			
			String mByteutf8 = "&serverutf8=1";
			url += mByteutf8;
			
			
		} else {
			url += "&srvip=";
			//本地会议
			if (ActiveMeeting7Activity.isAnonymous) {
				
				url += txtServerIP;
				url += "&username=";
				url += txtUserName;
				url += "&classpwd=";
				url += txtPasswordMeeting;
				url += "&usertype=0";
				url += "&anonymoususer=1";
				url += "&roomid=";
				url += txtRoomID;
			} else {
	
				url += txtServerIP;
				url += "&username=";
				url += txtUserName;
				url += "&roomid=";
				url += txtRoomID;
				url += "&password=";
				url += txtPasswordUser;
				url += "&classpwd=";
				url += txtPasswordMeeting;
			}
			if (applyType == 0) {
				url += "&appver=" + "2";
			} else if (applyType == 1) {
				url += "&appver=" + "1";
			}else
			{
				url += "&appver=" + "2";
			}
			
			
			// A local meeting is treated as UTF-8 only when its server IP equals the fixed cloud
			// host name.
			if (txtServerIP.equals("master.conf-server.example"))
			{
				ActiveMeeting7Activity.mbServerUtf8 = true;
				String mByteutf8 = "&serverutf8=1";
				url += mByteutf8;
			}else
			{
				ActiveMeeting7Activity.mbServerUtf8 = false;
			}
			
			
			// The room name is sent only for the default room "0".
			if ("0".equals(txtRoomID)&&mRoomName!=null)
			{
				url +="&roomname="+mRoomName;
			}
		}
		
		
		
		if(m_isLiveUC == true)   //如果云会议
		{
			
			url = url + "&master_ip0=master.cloudmeet.example&master_port0=11010&master_ip1=master2.cloudmeet.example&master_port1=11010&master_ip2=master3.cloudmeet.example&master_port2=11010";
			
			
		
		}
		else  //如果是本地会议
		{
		
			String mstrMasterList = SpUtil.getStringSharedPreferencesValue(SpUtil.getSharePerference(m_context), "MASTER_LIST");
			if(mstrMasterList !=null && !mstrMasterList.equals(""))
			{
				String[] strlist1 = ActiveMeeting7Activity.getNode(mstrMasterList, ";");
				if(strlist1!=null && strlist1.length>0)
				{
					for(int i=0;i<strlist1.length;i++)
					{

					
						String[] strlist2 = ActiveMeeting7Activity.getNode(strlist1[i], "||");
						
						
						MasterInfo masterInfo = new MasterInfo();
							
						masterInfo.m_szServerIP = strlist2[0];
						masterInfo.m_dwLsnPort = Integer.parseInt(strlist2[1]);

					
					
						url += "&master_ip" + i + "=" + masterInfo.m_szServerIP;
						url += "&master_port"+ i+ "="+ masterInfo.m_dwLsnPort;
				
					}
				}
			}
		}
		
		// This tail is shared by both modes: the TCP port, the two protocols from the stored
		// config, the guid, the hid and the area id.
		String temp = "&srvtcpport=";
		url += temp;
		url += txtServerPort;

		temp = "&rcvprotocol=";
		url += temp;
		ConfigEntity config = ConfigService.LoadConfig(m_context);
		url += config.protocol;

		temp = "&sendprotocol=";
		url += temp;
		url += config.protocolsend;

		// loginGUID starts as "" and is only set from split parts, so "&guid=" is appended, empty
		// when no guid key was parsed.
		if (loginGUID != null) {

			temp = "&guid=";
			url += temp;
			url += loginGUID;
		}

		temp = "&hid=";
		url += temp;

		url += mHID;

		if (loginAreaID != null) {
			temp = "&areaid=";
			url += temp;
			url += loginAreaID;
		}

		// Published statically so that the activity knows the room that was joined.
		ActiveMeeting7Activity.m_roomid = txtRoomID;

		m_params = url;
		
		// The native layer receives its download and internal file directories before the connect
		// call.
		NativeFuncs.nativeSetFileDir(mLocalFilePath.getBytes(),this.m_context.getApplicationContext().getFilesDir().getAbsolutePath().getBytes());
		
		
		SetCOnnectServer();
	
	}

	/**
	 * Must run after loginMeeting, which sets both m_params and mbServerUtf8. Non-UTF-8 servers
	 * get the parameters encoded as GBK, and the rest get the platform default charset.
	 */
	public void SetCOnnectServer()
	{
	
	if(ActiveMeeting7Activity.mbServerUtf8 == false)
	{
		
	
		try {
			NativeFuncs.nativeConnectServer(m_params.getBytes("GBK"), 3, UDPServer.PORT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	else
		NativeFuncs.nativeConnectServer(m_params.getBytes(), 3, UDPServer.PORT);
	
	NativeFuncs.nativeSetIPVersion(ActiveMeeting7Activity.m_StrIP.getBytes(), ActiveMeeting7Activity.strVersion.getBytes());
	}
	
	/**
	 * Writes each byte as two lowercase hex digits separated by colons, so {0x0A, (byte)0xFF}
	 * gives "0a:ff" and an empty array gives "". Masking with 0xFF stops a negative byte such as
	 * -1 from becoming "ffffffff".
	 */
	public static String byte2hex(byte[] b) { // 二进制转字符串
		StringBuffer sb = new StringBuffer(b.length);
		String hex = "";
		int tlen = b.length;
		for (int n = 0; n < tlen; n++) {
			// 整数转成十六进制表示
			hex = (java.lang.Integer.toHexString(b[n] & 0XFF));
			if (hex.length() == 1) {
				sb.append("0");
				sb = sb.append(hex);
			} else
				sb = sb.append(hex);
			if (n < b.length - 1)
				sb = sb.append(":");
		}
		return String.valueOf(sb);
	}

	/**
	 * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
	 * there is none or a SocketException occurs.
	 */
	public static String getLocalIpAddress() {
		try {
			List<NetworkInterface> nilist = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (int i = 0; i < nilist.size(); i++) {
				NetworkInterface ni = nilist.get(i);
				List<InetAddress> ialist = Collections.list(ni
						.getInetAddresses());
				for (int j = 0; j < ialist.size(); j++) {
					InetAddress address = ialist.get(j);
					if (!address.isLoopbackAddress()
							&& (address instanceof Inet4Address)) {
						String ipv4 = address.getHostAddress();
						return ipv4;
					}
				}
			}
		} catch (SocketException ex) {

		}

		return null;
	}
}
