/*
 * Keeps process-wide state for the native meeting library in a lazily created singleton, along
 * with the integer codes for handler messages and native statuses. The first getInstance call runs
 * the constructor, which builds the login tool if needed and then initializes the library. It
 * derives an integer hid from ConfigMethod, calls NativeFuncs.init, nativeInitGlobal and
 * nativeCreate in that order, and then records the local IP and version name. Finally it creates
 * the static m_MainHandler, which _vcR posts to, so _vcR must only run after getInstance.
 */
package com.gallelor.android.Natives;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

import cn.com.lanrator.utils.UserLoginTool;

import com.belrelor.android.Natives.ConfigMethod;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.Login1Activity;

import org.json.JSONObject;

public class AppGlobal {

	/**
	 * Handler codes in the 3000s are kept apart from the native status codes (41 to 63) and the
	 * other handler codes (69 to 86) below, so that no two share a value.
	 */
	public final static int handler_valueGetIp = 3001;
	public final static int handler_LoginIAOW_Create = 3002;
	public final static int handler_login_outonline  = 3003;
	/**
	 * These statics outlive any single instance and are shared by every caller.
	 */
	public static int m_MeetingType = -1;
	public static UserLoginTool m_UserLoginTool = null;
	public static String m_meetingparams = "" ;
	public static MainHandlerMsg  m_MainHandler = null;
	public String strVersion = "";
	private SharedPreferences sp;

	public int m_nHid = 0 ;
	public Context m_context;
	public static String m_StrIP = "";
	public static boolean m_InitDataSuccess = false;
	private final static String TAG = "MeetingGlobal";
	public final static int CNRS_PRO_ST_P2P_CALL_STATUS = 41;
	public final static int CNRS_PRO_ST_P2P_HANGUP 		= 42;
	public final static int CNRS_PRO_ST_P2P_ESTABLISHED = 43;
	public final static int CNTS_PRO_ST_P2P_CREATE_DECODER = 44;
	public final static int CNTS_PRO_MASTER_LIST        = 50;
	public final static int CNTS_PRO_ST_ONLY_AUDIO_CONF	= 51; /* 只有音频会议,     p1 0,失败; 1,成功 */
	public final static int CNTS_PRO_ST_REGIEST_GK_RES  = 52; /* 注册GK结果 p1: 0,失败 1,成功 */
	public final static int CNT_USER_DEVICE_CTRL_CMD	= 54; /* 设备控制信息, pBuf: CNT_USER_DEVICE_CTRL */
	public final static int CNT_ONVIF_STATUS			= 55; /* 设备控制通知onvif状态 p1: 0 未连接, 1 连接中, 2 已连接*/

	public final static int CNTS_PRO_ST_P2P_MESSAGE = 62; /* 双流共享信息   */
	public final static int CNTS_PRO_ST_P2P_INFO    = 63; /* 对端属性    */
	public static int m_sipencWidth = 0 ;
	public static int m_sipencHeight = 0 ;
	/**
	 * Each handler code from 69 to 86 is used once, so a handler can tell every message apart by
	 * its what value alone.
	 */
	public final static int handler_UsbCapChange = 71;		//摄像头状态发生变化
	public final static int handler_LiveUpdateUrl = 69;
	public final static int handler_Device = 70;
	public final static int handler_Update = 72;
	public final static int handler_SendTwoStreamDlg = 73;  //发送双流窗体
	public final static int handler_m_isStopVideoStream = 74; //双流请求占线
	public final static int handler_CNRS_PRO_ST_P2P_CALL_STATUS = 75; //应答双流呼叫
	public final static int handler_CNRS_PRO_ST_P2P_HANDUP = 76;//双流挂断
	public final static int handler_CNTS_PRO_ST_REGIEST_GK_RES = 77;
	public final static int handler_CNT_USER_DEVICE_CTRL_CMD = 78;//云台控制信息
	public final static int handler_m_CallUserP2PDlg = 79;//双流
	public final static int handler_again_openIPC = 80;		//云台
	public final static int handler_CNT_ONVIF_STATUS = 81;//云台控制通知onvif状态
	public final static int handler_CNT_MENU_VISIABLE = 82;//话筒等上下左右
	public final static int handler_CNTS_PRO_ST_P2P_MESSAGE = 83;
	public final static int handler_playringstop  = 84;           //照相后停止ring
	public final static int handler_goMeeting = 85;				//照相后回会议
	public final static int handler_removelogout = 86;			//被踢下线

	public static AppGlobal m_AppGlobal = null;
	/**
	 * The constructor resets this to false, so building a new instance clears any earlier exit
	 * state.
	 */
	public static boolean m_static_isExit = false;
	
	private AppGlobal(Context context) {
		this.m_context = context;
		m_static_isExit = false;
		// The login tool is static and built only once; later constructions keep the first one and
		// its context.
		if(m_UserLoginTool == null)
		{
			m_UserLoginTool = new UserLoginTool(context);
		}
		initalize();
	}

	/**
	 * Only the first call's context is used; later calls ignore their argument and return the
	 * existing instance.
	 */
	public static AppGlobal getInstance(Context context) {
		if (m_AppGlobal == null) {
			m_AppGlobal = new AppGlobal(context);
		}
		return m_AppGlobal;
	}


	private void initalize() {

		String macAddress = ConfigMethod.getLocalMacAddressFromIp(m_context);
		// m_nHid is the integer form of the string from getLocalMacAddressFromIp, and it
		// identifies this device to the native calls below.
		m_nHid = ConfigMethod.LocalMacAddressToInt(macAddress);

		NativeFuncsInit();
	}
	private void NativeFuncsInit()
	{
		NativeFuncs.init();
		// The global init gets the hid before nativeCreate gets the JSON parameters, which also
		// carry the hid.
		NativeFuncs.nativeInitGlobal(m_nHid);



		// If building the JSON fails, nativeCreate still runs with an empty string. When it
		// succeeds, a hid of 12345 gives {"hid":12345,"passType":-1}.
		String CreateParams = "";
		try{
			JSONObject nJSONObject = new JSONObject();
			nJSONObject.put("hid", m_nHid);
			nJSONObject.put("passType", -1);
			CreateParams = nJSONObject.toString();
		}catch(Exception e){

		}

		NativeFuncs.nativeCreate(CreateParams);
		NativeFuncs.nativeSetDrawMode(1);
		// The flag is set once the native calls above return without throwing; their results are
		// not checked.
		m_InitDataSuccess = true;;
		m_StrIP = Login1Activity.getLocalIpAddress();
		strVersion = getVersionName();
		
		//创建Handler 用来接受消息
		if(m_MainHandler == null){
			// The handler is created only once, even if the native setup above runs again.
			m_MainHandler = new MainHandlerMsg(null,m_context);
		}
	}
	public static Runnable _vcR = new Runnable() {
		@Override
		public void run() {
			//先移除尚未处理的同类消息
			 m_MainHandler.removeMessages(handler_valueGetIp);
			// Only the what field is set, so handlers of this message get no arguments or payload.
			Message msg = new Message();
			msg.what = handler_valueGetIp;
			m_MainHandler.sendMessage(msg);
		}
	};

	/**
	 * Returns the versionName from this package's PackageInfo, or null if the lookup throws, in
	 * which case strVersion becomes null.
	 */
	public String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packageManager = m_context.getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(m_context.getPackageName(),
					0);
			String version = packInfo.versionName;
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
