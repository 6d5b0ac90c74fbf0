/*
 * Keeps app-wide settings and session state in mutable public static fields, together with int
 * codes for native notification kinds, request ids, call modes and layout states. Any class can
 * read or assign the fields directly, so they behave as shared globals with no locking or change
 * notification. Defaults come from the field initializers when the class loads. Creating an
 * instance only stores the given Context in the static mContext, replacing any earlier one, and
 * calls init, whose body is empty like that of SetInitData.
 */
package com.belrelor.android.Natives;

import android.content.Context;
import android.os.Environment;

import java.nio.ByteBuffer;

public class ConfigInfo
{
	/**
	 * mStrRcvText, m_StrRcvText, m_rcvText and rcvText are four separate fields; assigning one
	 * leaves the others unchanged.
	 */
	public static String mStrRcvText;
	/**
	 * Set only by the constructor here, so it stays null until a ConfigInfo is created; being
	 * static, it keeps that Context reachable for the life of the process.
	 */
	public static Context mContext = null;
	public static boolean isReleased=false;
	public static final String PREF = "ACTIVEMEETING_PREF";
	public static final String PREF_NOTEPATH = "NotePath";	

	public static int m_max_video_id = 0;
	public static boolean m_isExit = true;


	/**
	 * Notification codes run from 1 to 52 plus 149, with no constant for 34, 46, 47 or 49.
	 */
	public  static final int CNTS_LoginFailed 				=1;//登录密码有误
	public  static final int CNTS_LoginInit 				=2;
	public  static final int CNTS_UserLogin 				=3;//成员登录
	public  static final int CNTS_UserLogout 				=4;//成员退出
	public  static final int CNTS_UserStatus 				=5;//成员状态
	public  static final int CNTS_StartVoice 				=6;
	public  static final int CNTS_StopVoice 				=7;
	public  static final int CNTS_EWBPage 					=8;
	public  static final int CNTS_EWBFileDown 				=9;
	public  static final int CNTS_ClassStatus 				=10;
	public  static final int CNTS_HtmlText 					=11;
	public  static final int CNTS_RoomList 					=12;
	public  static final int CNTS_VideoCast 				=13;
	public  static final int CNTS_USERLIST 					=14;
	public  static final int CNTS_USER_OTHER_STATUS 		=15;
	/**
	 * ALBUM_OK has the same value 15 as CNTS_USER_OTHER_STATUS, so a received 15 alone cannot tell
	 * the two apart, and Java rejects both as case labels in one switch.
	 */
	public  static final int ALBUM_OK 						=15;
	public  static final int CNTS_RoomName 					=16;
	public  static final int CNTS_ScreenCast 				=17;//共享视频是否开启
	public  static final int CNTS_KICKOUT 					=18;//已被踢出
	public  static final int CNTS_CALLPHONE 				=19;//回拨
	public  static final int CNTS_CALLPHONETIMEOUT 			=20;//回拨时间即将到期
	public  static final int CNTS_CALLPHONEDOWNGKFAILURE 	=21;//取消回拨请求失败
	public  static final int CNT_SEND_FILE 					=22;//文件发送
	public  static final int IACTIVESIPPHONE 				=23; //发送回拨信息
	/**
	 * Equal to IACTIVESIPPHONE (23), so the same limit on telling them apart applies.
	 */
	public  static final int CNTS_CALLPHONEGETGKFAILURE		=23; //发送回拨信息
	public  static final int CNTS_CALLLOSTPACK 				=24;       //发送丢包率
	public  static final int CNTS_CALLLOSTPACK_INDEX 		=25;       //发送丢包率
	public  static final int CNTS_CALLMYVIDEOLENGTH			=26; 
	public  static final int CNTS_CALLCALCVOLUME			=27;
	public  static final int CNTS_CNT_PopWinShow			=28;
	public  static final int CNTS_UsbPlayChange				=29;// usb播放视频
	public  static final int CNTS_UsbCapChange				=30;//  USB视频采集设备
	public  static final int CNT_LiveUpdateUrl				=31;// 直播地址
	public  static final int CNT_nAuthority					=32;
	public  static final int CNT_CNTS_Title					=33;// 房间名称
	public  static final int CNTS_BandwidthChanged			=35;//  通知带宽变化
	public  static final int CNTS_CombineStreamInfo			=36;
	public  static final int CNTS_CameraDisplayPosChange	=37; //通知主播本人视频显示位置更改
	public  static final int CNTS_CameraOpenStatusChange	=38; //CMD_OPENOFFCAM
	public  static final int CNT_nLocalContentState 		=39;
	public  static final int CNTS_JsonCmd					=40; //CMD_Json
	public  static final int CNRS_PRO_ST_P2P_CALL_STATUS	=41;
	public  static final int CNRS_PRO_ST_P2P_HANGUP			=42;
	public  static final int CNRS_PRO_ST_P2P_ESTABLISHED	=43;
	public  static final int CNTS_PRO_ST_P2P_CREATE_DECODER	=44;
	public  static final int PRO_ST_MAINVIDEO_LAYOUT_INFO	=45;
	public  static final int CNT_P2PCHAT					=48;
	public  static final int CNTS_PRO_MASTER_LIST			=50; //master列表
	public  static final int CNTS_PRO_ST_ONLY_AUDIO_CONF	=51;
	public  static final int CNTS_PRO_ST_REGIEST_GK_RES		=52;
	public  static final int CNTS_RPO_AVCDECODER			=149;
	/**
	 * REQ_ values 10–14 reuse numbers already taken by CNTS_ codes, e.g. REQ_LOGIN and
	 * CNTS_ClassStatus are both 10, so each set is distinct only within itself.
	 */
	public  static final int REQ_LOGIN = 10;
	public  static final int REQ_SNAPSHOT = 11;
	public  static final int REQ_SETTING = 12;
	public  static final int REQ_INVITE = 13;
	public  static final int REQ_CALLPHONE = 14;

	public  static final int NOTIFY_LoginFailed =102;
	public  static final int NOTIFY_LoginSuccess =103;
	/**
	 * RESULT_LoginSuccess is 21, the same number as CNTS_CALLPHONEDOWNGKFAILURE, while the NOTIFY_
	 * codes sit at 101–103 and 110.
	 */
	public  static final int RESULT_LoginSuccess =21;
	public  static final int NOTIFY_LoginOutClear =110;
	public  static final int NOTIFY_SHOWROOMLIST =101;
	public  static final int ID_EWB =1002;
	public  static final int ID_ENCODE =1003;
	/**
	 * The mode field below starts at MODE_MEETING (2), and mLayoutState starts at LS_NORMAL (0).
	 */
	public  static final int MODE_P2P =1;
	public  static final int MODE_MEETING =2;
	public  static final int LS_NORMAL =0;
	public  static final int LS_TWOSCREENS =1;
	public  static final int LS_EWBFULL =2;
	
	
	public static int m_ConfigdisplayWidth = 0;
	public static int m_ConfigdisplayHeight = 0;
	public static String m_Configlogin_serverip_default = "www.lanrator.com.cn";
	public static String m_ConfigenterpriseName="demo";
	public static boolean m_ConfigisLiveUC=true;
	public static String m_ConfigversionName = "";
	public static String m_ConfigStrIP = "";
	public static boolean m_isCanAvcEncoder = true;
	/**
	 * m_ConfigNotefilePath and mNotefilePath start with the same path but are independent;
	 * changing one does not update the other.
	 */
	public static String m_ConfigNotefilePath = "/mnt/sdcard/note.txt";
	public static String mNotefilePath = "/mnt/sdcard/note.txt";
	/**
	 * Built once during class initialization by appending a fixed folder name to the external
	 * storage directory path; mLocalFilePath computes the same string separately, and the two are
	 * not linked afterwards.
	 */
	public static String m_ConfigLocalFilePath =  Environment.getExternalStorageDirectory()+"/ActiveMeeting7/";
	public static boolean m_ConfigisGetIpOK = false;
	public static boolean m_ConfigShowMyVideoOpen = true;
	public static boolean m_ConfigisHaveHandup = false;
	public static String m_roomid = "";
	public static String mRoomName = "";
	public static String mUserName = "";
	public static boolean m_isAnonymous = false;
	public static int mode = MODE_MEETING;
	public static byte[] mPixelScreen = null;
	public static boolean  m_isonPauseLogin = false;
	public static ByteBuffer m_bmpBufferScreen = null;
	/**
	 * SCR_MODE_WEB and SCR_MODE_SCR are not final, so any code can reassign them; mCurScreenMode
	 * starts at 0, which equals the initial SCR_MODE_WEB.
	 */
	public static int SCR_MODE_WEB = 0;
	public static int SCR_MODE_SCR = 1;
	public static int mCurScreenMode = 0;
	public static boolean mbServerUtf8 = false;
	public static boolean m_ShowLay_EwbScr = true;
	public static boolean m_ShowMyVideoCloseBtn = true;
	public static boolean m_ShowVideoInfobool = false;
	public static int m_MaxRate = 64;
	public static int m_GetLOSTPACK = 0;
	public static int m_ShowIndex0 = 0;
	public static int m_ShowVideoScreen = -1;
	public static boolean m_isStopVideoStream = false;
	public static boolean m_isStopVideoDoubleStream = false;
	public static int m_nShowMyVideoImg = -1;
	public static int m_nLocalContentState = 0;
	public static int mouldWidth = 0;
	public static int mouldHeight = 0;
	public static int RectCount = -1;
	public static String m_sendFileName = null;
	public static String m_StrRcvText = null;
	public static String m_rcvText = null;
	public static String m_RoomName=null;
	public static int m_RcvVideoMaxCount = 3;
	/**
	 * These three flags are boxed Boolean rather than boolean, so they can be set to null, and
	 * reading a null one into a boolean throws NullPointerException.
	 */
	public static Boolean mFlagAboveGingerbread = false;
	public static Boolean mFlagAboveGingerbread2 = false;
	public static Boolean mFlagAboveGingerbread3 = false;

	/**
	 * The six lost-rate fields start at -1, which no rate of 0 or more can equal, while the two
	 * sums below start at 0.
	 */
	public static int nUpLostRate = -1;
	public static int nUpRealLostRate = -1;
	public static int nUpRestoreLostRate = -1;
	public static int nDownLostRate = -1;
	public static int nDownRealLostRate = -1;
	public static int nDownRestoreLostRate = -1;

	public static int nUpLostRateSum = 0;
	public static int nDownLostRateSum = 0;
	/**
	 * sendFileName, fileType, sendFileSrcID and sendFileSize are separate fields from
	 * m_sendFileName, m_fileType, m_sendFileSrcID and m_sendFileSize; writing one set does not
	 * touch the other.
	 */
	public static String sendFileName;
	public static int fileType=0;
	public static int sendFileSrcID=0;
	public static int sendFileSize=0;
	public static int m_sendFileSrcID = 0;
	public static int m_sendFileSize = 0;
	public static int m_fileType = 0;
	public static int m_ConfigversionCode = 0;
	public static boolean m_firstIsAdmin = false;
	public static boolean m_sticCanSpeak = true;
	public static boolean all_menu_voicetospeak = true;
	public static boolean is_speak_open = false;
	public static boolean all_menu_electronic_hands = true;
	/**
	 * isCanAvcEncoder starts false while m_isCanAvcEncoder starts true; the two fields are
	 * unrelated.
	 */
	public static boolean isCanAvcEncoder = false;
	public static boolean m_isDecoder = true;
	public static String mLocalFilePath =  Environment.getExternalStorageDirectory()+"/ActiveMeeting7/";
	public static int nMouldWidth =0;
	public static int nMouldHeight =0;
	public static int m_cx = 0;
	public static int m_cy = 0;
	public static int m_cw = 0;
	public static int m_ch = 0;
	public static int m_sticImageBorder = 0;
	public static boolean isAnonymous = false;
	public static String m_StrIP = "";
	public static String strVersion = "";
	public static boolean isLogined = false;
	public static String rcvText = null;
	public static boolean m_firstSpeakOpen = true;
	public static boolean m_ShowVideoInfo = false;
	public static int m_curStreamIDIndex = 0;
	public static int m_nCurStreamID = -1;
	public static int mLayoutState = LS_NORMAL;

	public ConfigInfo(Context context)
	{ 
		mContext = context;   
		// init runs after mContext is assigned, so code placed in init can use the new Context.
		init();         //initialization
	}

	public void init()
	{
	}
	

	public static void SetInitData()
	{	
	}
}
