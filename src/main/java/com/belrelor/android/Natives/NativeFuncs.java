/*
 * Loads two native libraries once, keeps an application Context, and exposes static entry points
 * plus a large set of native method declarations. Most callback methods follow one routing rule:
 * if the static ActiveMeeting7Activity instance is set, the call goes to it; otherwise it goes to
 * NativeCallback. A few callbacks always go straight to NativeCallback. The native declarations
 * can only link after their libraries are loaded, and in this class that happens in init.
 * getVersionName only returns a value after initActivity has supplied a Context. The load flag and
 * the stored Context are static and shared by every caller.
 */
package com.belrelor.android.Natives;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Surface;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;

public class NativeFuncs
{
	/**
	 * Cmd_Res_Start and Cmd_Res_End bound the result command codes: every *_Res constant below
	 * (1001 to 1013) lies strictly between 1000 and 2000, so a range test against these two bounds
	 * recognises any of them.
	 */
	private static final int Cmd_Res_Start = 1000;
	
	private static final int Cmd_IAShell_Res = 1001;
	
	private static final int Cmd_DowndloadFile_Res = 1002;
	
	private static final int Cmd_UnZipFile_Res = 1003 ;
	
	public static final int Cmd_StartExe_Res = 1004 ;
	
	private static final int Cmd_GetFileVer_Res = 1005  ;
	
	private static final int Cmd_GetFile_Res = 1006 ;
	
	private static final int Cmd_DeleteFile_Res = 1007  ;
	
	private static final int Cmd_FindWndSendData_Res = 1008 ;
	
	private static final int Cmd_UploadFile_Res = 1009 ;
	
	private static final int Cmd_GetSnapshot_Res = 1010;
	
	private static final int Cmd_ScreenShare_Res = 1011;
	
	private static final int Cmd_KillExe_Res = 1012;
	
	public static final int Cmd_GetInfo_Res = 1013;
	
	private static final int Cmd_Res_End = 2000;
	
	/**
	 * Cmd_StartExe is 3, outside the 1000..2000 result range, so a range test on the bounds above
	 * does not treat it as a result code.
	 */
	private static final int Cmd_StartExe = 3; 

	
	/**
	 * Status codes from ERR_SUCCESS (0) up to ERR_CONFLICT (25) are numbered consecutively, with
	 * no gaps.
	 */
	public static final int ERR_SUCCESS = 0 ;
	public static final int ERR_INVALIDUSER = 1 ;
	public static final int ERR_USERLOGINED = 2 ;
	public static final int ERR_V_ERROR = 3 ;
	public static final int ERR_USR_NOT_EXIST = 4 ;
	public static final int ERR_HID_ERROR = 5;
	public static final int ERR_USR_MAXED = 6 ; 
	public static final int ERR_TIME_IVALID = 7 ;
	public static final int ERR_NO_SLAVER = 8 ;
	public static final int ERR_PASS_ERROR = 9;
	public static final int ERR_BEEN_KICKOUT = 10 ;
	public static final int ERR_INVALID_CLASS = 11;
	public static final int ERR_NEED_UPGRADE = 12;
	public static final int ERR_READ_DB_ERROR = 13 ;
	public static final int ERR_CLASS_EXIST = 14;
	public static final int ERR_ANONYMOUS_EXIST = 15;
	public static final int ERR_APP_ERROR = 16 ;
	public static final int ERR_NO_MONEY = 17 ;		//no money;
	public static final int ERR_INVALID_CMD = 18 ;//invalid cmd;
	public static final int ERR_CAST_USER_MAX = 19;
	public static final int ERR_ROOM_MAX = 20;
	public static final int ERR_Connect_Failed = 21;
	public static final int ERR_BUSY = 22;
	public static final int ERR_RING = 23;//ring phone
	public static final int ERR_REJECT = 24;//refuse
	public static final int ERR_CONFLICT = 25;//service conflict


	/**
	 * This second group starts at 1100, so it does not overlap the 0..25 block above.
	 */
	public static final int ERR_NO_RESPONSE = 1100;		// no reponse
	public static final int ERR_INVITING = 1101;		// inviting, limit to more than one user
	public static final int ERR_NOHARDWARE = 1102;		// no video
	public static final int ERR_HANGUP = 1103;			// common error code
	public static final int ERR_HANGWAITING = 1104;		// has no busy or error message, waiting for sometime
	public static final int ERR_HANGNOJOIN = 1105;		// user not join p2p call
	public static final int ERR_LOGINROOMFAILED = 1106;		// failed to login room


	/**
	 * ERR_PARAM and ERR_UPDATA both equal 1001, so a comparison against either constant matches
	 * the same value. The two cannot both be case labels in one switch, because Java rejects
	 * duplicate case constants.
	 */
	public static final int ERR_PARAM = 1001;

	/**
	 * ERR_TimeOut (255) and ERR_FAIL_CONNECT (1000) are not part of either consecutive block.
	 * ERR_FAIL_CONNECT has the same value as Cmd_Res_Start.
	 */
	public static final int ERR_TimeOut = 255;
	public static final int ERR_FAIL_CONNECT = 1000;

	/**
	 * ERR_UPDATA, ERR_MEETING_IN and ERR_INIT_IN (1001 to 1003) have the same numbers as
	 * Cmd_IAShell_Res, Cmd_DowndloadFile_Res and Cmd_UnZipFile_Res. Which meaning applies depends
	 * on where the value is read.
	 */
	public static final int ERR_UPDATA = 1001;
	public static final int ERR_MEETING_IN = 1002;
	public static final int ERR_INIT_IN = 1003;
	
	/**
	 * Online-status codes sit at 5001 to 5003, above every other constant in this class.
	 */
	public static final int UserOnlineStatuserror = 5001;
	public static final int UserOnlineStatusok = 5002;
	public static final int UserOnlineCancelCall = 5003;

	/**
	 * These values are not in numeric order (for example 55 comes before 54 and 38). Check the
	 * full list for an existing value before adding a new one, since no two of them currently
	 * collide.
	 */
	public static final int CNTS_UsbPlayChange = 29;
	public static final int CNTS_UsbCapChange = 30;
	public static final int CNT_LiveUpdateUrl= 31;
	public static final int CNT_ONVIF_STATUS= 55;
	public static final int CNT_USER_DEVICE_CTRL_CMD = 54;
	public static final int CNTS_CameraOpenStatusChange = 38;
	public static final int CNRS_PRO_ST_P2P_CALL_STATUS = 41;
	public static final int CNRS_PRO_ST_P2P_HANGUP = 42;
	public static final int CNRS_PRO_ST_P2P_ESTABLISHED = 43;
	public static final int CNTS_PRO_ST_P2P_CREATE_DECODER = 44;
	public static final int CNTS_PRO_ST_P2P_MESSAGE = 62;
	public static final int CNTS_PRO_ST_P2P_INFO = 63;
	public static final int CNTS_PRO_MASTER_LIST = 50;
	public static final int CNTS_PRO_ST_ONLY_AUDIO_CONF = 51;
	public static final int CNTS_PRO_ST_REGIEST_GK_RES = 52;
	
	/**
	 * The two content protocol values are 1 and 2.
	 */
	public static final int CONTENTPROTOCOL_DSHARE = 1;
	public static final int CONTENTPROTOCOL_LOCALCAPTURE = 2;
	/**
	 * Each handler_valueN equals N, from 1 to 8.
	 */
	public static final int handler_value1 = 1;
	public static final int handler_value2 = 2;
	public static final int handler_value3 = 3;
	public static final int handler_value4 = 4;
	public static final int handler_value5 = 5;
	public static final int handler_value6 = 6;
	public static final int handler_value7 = 7;
	public static final int handler_value8 = 8;

	/**
	 * The flag is set before the libraries are loaded. A second call to init therefore returns
	 * without loading anything. If a load throws, the flag stays true and later calls do not
	 * retry.
	 */
	private static boolean m_initloadSo = false;
	public static void init()
	{
		if (m_initloadSo == false)
		{
			m_initloadSo = true;
			
			// The libraries load in this order. If the first throws UnsatisfiedLinkError, the
			// second line is not reached and the error propagates out of init.
			System.loadLibrary("amProtocolJni_2.2");
			System.loadLibrary("iActiveIMJni");
		}
		
	}
	/**
	 * Stays null until initActivity runs; while it is null, getVersionName returns null.
	 */
	private static Context m_context = null;

	/**
	 * Keeps a static reference to the given Context; each call replaces the previous one.
	 */
	public static void initActivity(Context context) {
		m_context = context;
	}
	
	/**
	 * Passes the buffer and length to NativeCallback unchanged; it never goes to the activity.
	 */
	public static void callbackiactiveStatusCallback(byte[] buf, int len)
	{
		NativeCallback.callbackiactiveStatusCallback(buf,len);
	}

	public static void callbackiactiveStatusIPCallback()
	{
		NativeCallback.callbackiactiveStatusIPCallback();
	}

	/**
	 * Only state is forwarded; invalidflag is accepted so the signature matches, but is not passed
	 * on.
	 */
	public static void callbackiactiveStatusCallIPCallback(int state,int invalidflag)
	{
		NativeCallback.callbackiactiveStatusCallIPCallback(state);
	}

	/**
	 * Returns null in two cases: when no Context has been set, or when the package lookup throws
	 * (after printing the stack trace). Passing 0 as flags asks PackageManager for the basic
	 * PackageInfo, which includes versionName.
	 */
	public static String getVersionName() {
		if (m_context == null)
			return null;
		
	    PackageManager pack = m_context.getPackageManager();
	    PackageInfo packInfo;
		try {
			packInfo = pack.getPackageInfo(m_context.getPackageName(),0);
			return packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static String getVersionInfo() {
		// Concatenation turns a null version name into the text "null". Without a Context, the
		// result is the device model followed by " null".
		return Build.MODEL + " " + getVersionName();
	}
	
	
	/**
	 * Exactly one receiver gets the data. It goes to the activity while the static instance is
	 * non-null, and to NativeCallback otherwise.
	 */
	public static void callbackVocData(byte[] buf, int len)
	{
		if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackVocData(buf, len );
		else {
			NativeCallback.callbackVocData(buf, len);
		}
	}
	
	/**
	 * Same routing as callbackVocData, carrying the width and height.
	 */
	public static void callbackScrData(int w, int h)
	{
		if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackScrData(w, h);
		else {
			NativeCallback.callbackScrData(w, h);
		}
	}
	
	/**
	 * Same activity-or-NativeCallback routing, passing index, status and progress through
	 * unchanged.
	 */
	public static void callbackVideoData(int index, int status, int progress)
	{
		if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
		{
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackVideoData(index, status, progress);
		}
		else
		{
			NativeCallback.callbackVideoData(index, status, progress);
		}
	}

	/**
	 * Same routing. Buffer, length and status reach whichever receiver is chosen.
	 */
	public static void callbackEWBData(byte[] buf, int len, int status)
	{
		if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
		{
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackEWBData(buf, len,status);
		}
		else
		{
			NativeCallback.callbackEWBData(buf,len,status);
		}
	}

	/**
	 * Same routing for the single user argument.
	 */
	public static void Callbackopengl(int user)
	{
		if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
		{
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.Callbackopengl(user);
		}
		else
		{
			NativeCallback.Callbackopengl(user);
		}


	}
	public static void callbackStatus(byte[] buf, int len, int status)
	{
		// Unlike the other routed callbacks, this also checks m_isExitActivityMeeting7Activity.
		// Once that flag is true, status goes to NativeCallback even though the static instance is
		// still set.
		if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null && !ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExitActivityMeeting7Activity)
		{
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackStatus(buf, len, status);
		}
		else {
			NativeCallback.callbackStatus(buf, len, status);
		}
	}

	/**
	 * Goes only to NativeCallback, never to the activity.
	 */
	public static void callbackUserLoginStatus(int status)
	{
		NativeCallback.callbackUserLoginStatus(status);
	}

	/**
	 * The target method name differs (OnJniStringStatusCallBack), so search for that name when
	 * tracing string callbacks.
	 */
	public static void OnJniStringCallBack(int status, final String strStatusValue){NativeCallback.OnJniStringStatusCallBack(status,strStatusValue);}
	/**
	 * Forwards status, data and length to NativeCallback with no activity check.
	 */
	public static void OnJniByteCallBack(int status, final byte[] pbData,int nData){NativeCallback.OnJniByteCallBack(status,pbData,nData);}

	
	/**
	 * JNI binds each native method by its class, package and exact name. Renaming a declaration or
	 * moving this class breaks linking at call time with UnsatisfiedLinkError.
	 */
	public static native void nativeInit(int protocol);
	public static native void nativeDestroy();
	public static native void nativeConnectServer(byte[] server, int  port,int protocol);
	public static native void nativeLogin(byte[] uk, byte[] pt,int lineId);
	public static native void nativeLoginOut();
	public static native void nativeFrame(int width);
	/**
	 * The returned long has the same type as the handle parameter of nativeResampleAudio and the
	 * phandle parameter of nativeDeInitAudioResample.
	 */
	public static native long nativeInitAudioResample(int inputSampleRate, int outputSamplerate);
	public static native void nativeDisconnectServer();
	public static native int nativeResampleAudio(long handle,byte[]indata,int width,int height,byte[] outData );
	public static native void nativeDeInitAudioResample(long phandle);
	public static native void nativeRawVoiceCaptured(byte[] buffer, int width);
	public static native void nativeEnableAEC(int enable,int width,int height);
	/**
	 * Takes an android.view.Surface object directly, together with a boolean and a view index.
	 */
	public static native void nativeSetVideoSurface(Surface surface,boolean widthratio, int view);
	public static native void nativeSetVideoBuffer(byte[] buf, int stampx, int stampy, int userId);
	public static native void nativeChange(int time, int status, int user);
	public static native void nativeCastUserVideo(int bAllClassHas, int bWithoutSlaver, boolean bSecond);
	public static native void nativeCastVoice(int bAllClassHas, int nUserStatus);
	public static native void nativeIsSendVoice(boolean bNeedSendVoice);
	public static native void nativeChatText(final byte[] text,int width, int user,boolean logfile);
	public static native void nativeCGlobal_UploadFile_UploadOneFile(byte[] Path,int userid,byte[] cmd);
	public static native void nativeSetCGlobal_SetCanH265(boolean set);
	public static native void nativeSetAutoKickOutOld(int user);
	public static native void nativeCGlobal_UploadFile_GetStatus(int worldid);
	public static native int nativeIsOnline();
	public static native int nativeGetContentAuthority();
	public static native void nativeUpdateMyStatus(int status, boolean enable, int width);
	public static native void nativeUpdateMyStatusEx(int status, boolean enable, int width, byte[] endpointInfo);
	public static native void nativeLogoutServer();
	public static native void nativeKickOutUser(String userid);
	public static native void nativeChangeClassStatus(int room,boolean state);
	public static native void nativeSetDeviceType(int type);
	public static native void nativeSetIPVersion(byte[] ip,byte[] oldip);
	public static native void nativeHangupCall(int user);
	public static native void nativeStopContentStream();
	public static native void nativeInitGlobal(int type);
	public static native void nativeSetCGlobal_RecallAllPower();
	public static native void nativeSetCGlobal_InitAssPower();
	public static native void nativeSetCGlobal_RecallPower(int calluser);
	public static native void nativeSetCGlobal_RecallSpeaker(int calluser);
	public static native boolean nativeSetCGlobal_IsAssHavePower(int calluser,int power);
	public static native void nativeSetCGlobal_SetAssPower(int receiver, int power,boolean dsmark);
	public static native void nativeSetCGlobal_SetP2PNickName(byte[] bytes, int width);
	public static native void nativeCGlobal_SendExpandJsonData(byte[] content, int width,boolean dsmark);
	public static native void nativeAskUserDetails(int user);

	public static native int nativeOpenContentStream();
	public static native int nativeGetMsgId();
	public static native void nativeHaveMCU(boolean bHaveMCU);
	public static native void nativeSetEpName(String name);
	public static native void nativeAskUserDetailsArray(String strTmpUserInfoRequest);
	public static native void nativeAskUserInfo(String user);
	public static native void nativeAskUserOnlineStatus(String user);
	public static native void nativeAddUserSubscribe(String user);
	public static native void nativeMaxVideo(int indexUser);
	/**
	 * Returns a byte array, so results come back as raw bytes for the caller to interpret.
	 */
	public static native byte[] nativeGetUsbVideoMapInfo();
	public static native void nativeSendMtctrlJsonAck(byte[] jsonBuffer , int len );
	public static native void nativeSendMtctrlJsonAckEx(byte[] jsonBuffer , int len );
	public static native int nativeEWBData(byte[] input, int len);
	public static native int nativeEWBDataToUser(byte[] input, int len, int user,int status);
	public static native int nativeEWBRestoreLastData(byte[] input, int len, int user);
	public static native void nativeSendByteAck(int status,byte[] data);
	public static native void nativeDownloadFile(byte[] url, int len);

	/**
	 * The camera width, height, fps and protocol are passed as separate ints, alongside a String
	 * naming an output module.
	 */
	public static native void nativeOpenCamera(int camIndex,int cameraIndex, String nativeOutModule, int CAMERA_WIDTH, int CAMERA_HEIGHT, int CAMERA_FPS, int CAMERA_PROTOCOL);


	/**
	 * Takes a single camera index, matching one of the two index arguments of nativeOpenCamera.
	 */
	public static native void nativeCloseCamera(int nCameraIndex);
	public static native int nativeGetMeetingType();
	public static native void nativeSetStopVideoCast(int bAllClassHas, int bWithoutSlaver);
	public static native void nativeSetSurpportMediaCodecDecoder(int value1,int value2, int value3);
	public static native int nativeSetFileDir(byte[] value1,byte[] value2);
	public static native void nativeSetContentAttribute(int value1,int value2, int value3,int value4);
	public static native void nativeSetChangeorientation(boolean value);
	public static native void nativeCastUserVoice(int user,boolean on);
	public static native void nativeSetMasterInfo(String value);
	public static native void nativeSendMsg(String msg);
	public static native void nativeAddNvrProxyUser(int id,int width);
	public static native int nativeStartH323();
	public static native void nativeStopH323();
	public static native int nativeH323StartGatekeeper(byte[] address,byte[] userName,byte[] passWord,byte[] dialedDgts,int gatekeeeperident );
	public static native void nativeH323RemoveGatekeeper();
	public static native int nativeCallH323(byte[] msg);
	public static native int  nativeSipStartGatekeeper(byte[] stun, byte[] rtpPort, byte[] s2,byte[] supportZIP, int Value);
	public static native void nativeSipRemoveGatekeeper();
	public static native void nativeH323SipSendKeyinput(byte[] value );
	public static native void nativeUserStatus(int value1,int value2 ,boolean value3);
	public static native void nativeAndroidSDKINT(boolean value);
	public static native void nativeRequestKeyFrame(long value,int value2);
	public static native int nativeStartSip(int roomId);
	public static native void nativeStopSip();
	public static native void nativeUnRegisterSipOnline(String user);
	public static native void nativeRegisterSipOnline(String user);
	public static native void nativeSetDrawMode(int value);
	/**
	 * Returns an int, unlike most setters here, which return void.
	 */
	public static native int nativeLoginRoom(int value1,byte[] value2,int value3);
	public static native void nativeSetOsdText(String value2);
	public static native byte[] nativeGetValidIactiveUrl(String value1 ,byte[] value);
	public static native void nativeClearVideoItem(int value);
	/**
	 * Receives an android.graphics.Bitmap object rather than a byte array.
	 */
	public static native void nativeCreateVidBitmap(Bitmap buff,int width);
	public static native void nativeShowBitmap(byte[] buff,int w,int h);
	public static native void nativeSetNickNameBitmap(byte[] buff,int w,int h);
	public static native void nativeDestroyVidBitmap(int width);
	public static native byte[] nativeGetNvrChannelConfig (int value);
	public static native void nativeSetNvrChannelConfig (int value,String value1);
	public static native int  nativeViewNvrChannel(int value1,int value2,String value3,int value4,String value);
	public static native int  nativeStopViewNvrChannel(int user,int ch,String url);
	public static native void nativeCreate(String appid);
	public static native void nativeSelectCombineStream(int value);
	public static native void nativeSetClassStatus(int room,int value);
	public static native void nativeChangeStatus(int user,int value);
	public static native void nativeChangeProtocol(int user,int value);
	public static native void nativeSetChangeSurfaceIndex(int user,int value);
	/**
	 * This is the only instance method among the native declarations. Calling it needs a
	 * NativeFuncs object, and its native side receives that object instead of the class.
	 */
	public native void nativeSetDisplayPos(int x,int y,int w,int h,int value);
	public static native int nativeOpenCloseVideo(int user,int open);
	public static native void nativeSetSmartNetBWCtrl(boolean enable,boolean value);
	public static native void nativeAskOfflineMsg(int userid);
	public static native int nativeCallUserPhone(byte[] Value,byte[] Value2);
	public static native int nativeCallSip(byte[] Value);
	public static native void nativeSetSipParameter(String name,int Value);
	public static native void nativeSetVoiceAgcRatio(float Value);
	public static native void nativeSetAudioAlgorithm(int Value);
	public static native int nativeAcceptCall(int callid,boolean value);
	public static native int nativeActivateDevice(String data);
	public static native void nativeSetH323MainVideoFromat(int Value,int Value2,int Value3);
	public static native void nativeSetH323H239VideoFromat(int Value,int Value2,int Value3);
	public static native void nativeSetH323MaxRcvBandwidth(int Value);
	public static native void nativeRemoveUserSubscribe(String Value);
	public static native void nativeControlRcvVideoStream(int Value,int Value2,int Value3);
	public static native int nativeSendCmpVideo(int Value,int Value2,byte[] data,int Value3,int Value4,int Value5);
	/**
	 * These rotation helpers return a byte array. The void converters below can only deliver
	 * results through their array arguments or native state.
	 */
	public static native byte[] nativecameraYUV420To90(byte[] data, int width, int height);
	public static native byte[] nativecameraYUV420To180(byte[] data, int width, int height);

	public static native byte[] nativecameraYUV420To90Scale169(byte[] data, int width, int height, int width2, int height2);
	/**
	 * With a void return, any conversion result must end up in the passed array or in native
	 * state.
	 */
	public static native void nativeNv21ToNv12(byte[] data, int width, int height);
	public static native void nativeNv21ToYv12(byte[] data, int width, int height);
	public static native void nativeYUV420To270(byte[] data1, byte[] data2, int width, int height);
	public static native void nativeYUV420To90(byte[] bufferRotate, byte[] buffer, int width, int height);
	/**
	 * nativeCompressBegin returns a long, which is the type nativeCompressBuffer and
	 * nativeCompressEnd take as their first parameter.
	 */
	public static native int nativeCompressBuffer(long handle,int inputStamp,int type,int width,boolean flip);
	public static native int nativeCompressEnd(long handle);
	/**
	 * Takes two quality values, two sets of dimensions, a buffer and a flip flag; the long it
	 * returns feeds the two calls above.
	 */
	public static native long nativeCompressBegin(int quality, int quality2, int width, int height, int width2,
                                                  int height2, byte[] buffer, boolean flip);
	/**
	 * Takes separate input and output arrays, plus padding and output dimensions, alongside the
	 * input width and height.
	 */
	public static native void nativeNv21ToNv12NG(byte[] yData, byte[] nv12Data, int width, int height, int padding,
									  int output_width, int output_height);
	public static native void nativeencodedatacopy(byte[] buffer, byte[] buffer2, int width);

	public static native void nativeYYYYuvuvNV12(byte[] yuv, byte[] nv12, int width, int height);

	/**
	 * Takes an int and a boolean; nothing is returned.
	 */
	public static native void nativeSetChannelOpenState(int bemode,boolean treemode);
	/**
	 * These two declarations lack the native prefix used elsewhere. Their JNI symbols still follow
	 * the same name-based binding, so the exact spelling must be kept.
	 */
	public static native int IAToken_Decode(byte[] prav, int dwport,byte[] IAToken_Decode_pRavVersion_pFlag,int pFlag);
	/**
	 * Returns an int and takes a json byte array, a slice-flag array and an int.
	 */
	public static native int IAToken_GetLoginJson(byte[] json,byte[] cSliceFlag,int SliceFlag);




}
