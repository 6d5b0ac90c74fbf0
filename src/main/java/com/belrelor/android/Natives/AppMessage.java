/*
 * Defines short message codes in separate numeric groups, and static helpers that build
 * android.os.Message objects carrying them. The groups are UI codes 1001–1008 inside 1000–1999,
 * work codes 2001–2002 inside 2000–2999, native notification codes 4001–4062 and recorder codes
 * 1–3. Every GetMessage overload first checks the Handler and returns null when it is null.
 * Otherwise it takes a pooled Message from that Handler and fills what, arg1, arg2 or obj as its
 * parameters allow. The Message is handed back unsent, so the caller decides when to send it and
 * must handle a null result.
 */
package com.belrelor.android.Natives;

import android.os.Handler;
import android.os.Message;

public class AppMessage
{
	//////////////////////////////////////////////////////////////////////////////////////////////
	// APP Message
	// UI Message
	public static final short AppMessageUIMessageStart        		= 1000;     
	/**
	 * Each UI code is an offset from AppMessageUIMessageStart, e.g. AppMessageShowDshareTip is
	 * 1000 + 8 = 1008, which keeps the group between the start value and AppMessageUIMessageStop
	 * at 1999.
	 */
	public static final short AppMessageStartContent				= AppMessageUIMessageStart+1;
	public static final short AppMessageStopContent					= AppMessageUIMessageStart+2;
	public static final short AppMessageAppExit						= AppMessageUIMessageStart+3;
	public static final short AppMessageMouseKeyFocus				= AppMessageUIMessageStart+4;
	public static final short AppMessageExitUI						= AppMessageUIMessageStart+5;
	public static final short AppMessageCreateWaittingImage			= AppMessageUIMessageStart+6;
	public static final short AppMessageBackUp						= AppMessageUIMessageStart+7;
	public static final short AppMessageShowDshareTip				= AppMessageUIMessageStart+8;
	public static final short AppMessageUIMessageStop         		= 1999; 
	
	/**
	 * AudioParamsChanged is declared out of order at 4038, between the run ending at 4037 and
	 * Notify_ChangeAudioAlgorithm at 4039; across this block and the 4001–4014 set below, each
	 * value from 4001 to 4062 is used exactly once.
	 */
	public static final short AudioParamsChanged   					= 4038;
	public static final short noEncoderCastVideo2              		= 4015;
	public static final short noDecoderCastVideo1                  	= 4016;
	public static final short noDecoderCastVideo                   	= 4017;
	public static final short changeEncodeSizeSmall                	= 4018;
	public static final short EnableCastVideo                      	= 4019;
	public static final short DisableCastVideo                     	= 4020;
	public static final short EnableAdminMode                      	= 4021;
	public static final short DisableAdminMode                     	= 4022;
	public static final short EnableSpeakFreeMode                  	= 4023;
	public static final short DisableSpeakFreeMode                 	= 4024;
	public static final short NotifyRoomList                       	= 4025;
	public static final short NotifyRoomName                       	= 4026;
	public static final short NOTIFY_VIDEO_CAST                    	= 4027;//用户开启视频
	public static final short NOTIFY_VIDEO_CAST_MCU_START          	= 4028;//MCU开启播放视频
	public static final short NOTIFY_VIDEO_CAST_MCU_STOP           	= 4029;//MCU停止播放视频
	public static final short NOTIFY_USER_STATUSCHAGNE             	= 4030;//用户状态发生变化
	public static final short NOTIFY_USER_OTHER_STATUS             	= 4031;//用户状态发生变化
	public static final short NOTIFY_USER_LIST                     	= 4032;
	public static final short NOTIFY_USER_LIST1                    	= 4033; //网络重新连接上后，用户列表
	public static final short NOTIFY_USER_LOGIN                    	= 4034;
	public static final short NOTIFY_USER_LOGOUT                   	= 4035;
	public static final short NOTIFY_SEND_FILE                     	= 4036;
	public static final short OPEN_CLOSE_VIDEO                     	= 4037;
	public static final short Notify_ChangeAudioAlgorithm			= 4039;
	public static final short PlayVolumeData						= 4040;
	public static final short JsonParser							= 4041;
	public static final short SetnativeOpenCloseVideo               = 4042;
	public static final short SetcallbackScrData					= 4043;
	public static final short SetRequestKeyFrame                    = 4044;
	public static final short MessageSETPAOMADENG					= 4045;
	public static final short SetcallbackVideoData                  = 4046;
	public static final short SETCNTS_BandwidthChangedisUpStream    = 4047;
	public static final short SETCNTS_BandwidthChanged              = 4048;
	public static final short ST_HANDUP_MSG						    = 4049;
	public static final short SETCNTS_CombineStreamInfo             = 4050;
	public static final short bIsAdmin                              = 4051;
	public static final short GetnativeRequestKeyFrame              = 4052;
	public static final short CNTS_VideoCast11					    = 4053;
	public static final short NOTIFY_USER_LIST2					    = 4054;
	public static final short MessageCMD_CNTS_PRO_MASTER_LIST       = 4055;
	public static final short MessageUpdateUserList				    = 4056;
	public static final short MessageEnableRec					    = 4057;
	public static final short MessageDisableRec					    = 4058;
	public static final short MessageSetOpenRecorder                = 4059;
	public static final short MessageOSD						    = 4060;
	public static final short AppMessagem_strCNT_LiveUpdateUrl      = 4061;
	public static final short AppMessagem_notpowermeeting           = 4062;
	
	
	/**
	 * JniMessageStart and JniMessageEnd bound the span 0–255; of the codes declared between them,
	 * only the AndroidRecorderJni_ values 1–3 fall inside it, while LoginSuccess through
	 * CMD_DECODE12LAYOUT0 (4001–4014) lie above it.
	 */
	public static final short JniMessageStart            			= 0;
	public static final short LoginSuccess							= 4001;
	public static final short ReLoginFailure						= 4002;
	public static final short NotifyKickout							= 4003;
	public static final short ST_BAN_PLAYVOC         				= 4004;
	public static final short Messagejoinnewmeeting  				= 4005;
	public static final short StartVoice             				= 4006;
	public static final short SendCNTS_CALLLOSTPACK  				= 4007;
	public static final short OpenCloseVoice         				= 4008;
	public static final short StopVoice              			    = 4009;
	public static final short NotifyWebChat						 	= 4010;
	public static final short CMD_LAYOUT						 	= 4011;
	public static final short CMD_CLOSEEWB						 	= 4012;
	public static final short CMD_LAYMENU						 	= 4013;
	public static final short CMD_DECODE12LAYOUT0					= 4014;
	
	public static final short AndroidRecorderJni_StartContent    	= 1;
	public static final short AndroidRecorderJni_StopContent     	= 2;
	public static final short AndroidRecorderJni_MouseKeyFocus   	= 3;
	
	public static final short JniMessageEnd         				= 255;

	//////////////////////////////////////////////////////////////////////////////////////////////
	// APP Work Message
	public static final short AppMessageWorkMessageStart  			= 2000;    
	/**
	 * Work codes are offsets from AppMessageWorkMessageStart, so AppMessageExitWork is 2001 and
	 * AppMessageStartFlyScreenLsn is 2002.
	 */
	public static final short AppMessageExitWork					= AppMessageWorkMessageStart+1;
	public static final short AppMessageStartFlyScreenLsn			= AppMessageWorkMessageStart+2;
	public static final short AppMessageWorkMessageStop  			= 2999;    
	
	/**
	 * The short constants widen to int for nMessage. obtainMessage returns a Message whose target
	 * is already appHandler, so calling sendToTarget on the result queues it there; this overload
	 * fills only arg1, not arg2 or obj.
	 */
	public static Message GetMessage(Handler appHandler, int nMessage, int nWParam)
	{
		Message msg = null;
		if (appHandler == null) {
			return msg;
		}
		msg = appHandler.obtainMessage();
		msg.what = nMessage;	
		msg.arg1 = nWParam;
		return msg;
	}
	
	/**
	 * For example GetMessage(h, AppMessage.LoginSuccess, 5, 7) yields what = 4001, arg1 = 5 and
	 * arg2 = 7.
	 */
	public static Message GetMessage(Handler appHandler, int nMessage, int nWParam, int nLParam)
	{
		Message msg = null;
		if (appHandler == null) {
			return msg;
		}
		msg = appHandler.obtainMessage();
		msg.what = nMessage;	
		msg.arg1 = nWParam;
		msg.arg2 = nLParam;
		return msg;
	}
	
	/**
	 * arrValue must be non-null whenever appHandler is non-null, because its length is read; with
	 * a null appHandler the method returns null before touching the array.
	 */
	public static Message GetMessage(Handler appHandler, int nMessage, String[] arrValue )
	{
		Message msg = null;
		if (appHandler == null) {
			return msg;
		}
		msg = appHandler.obtainMessage();
		// The elements are copied into a fresh array, so later writes to the caller's array do not
		// change what the receiving handler sees.
		String [] arrObj = new String[arrValue.length];
		System.arraycopy(arrValue, 0, arrObj, 0, arrValue.length);	
		msg.what = nMessage;
		msg.obj  = arrObj;
		return msg;
	}
	
	public static Message GetMessage(Handler appHandler, int nMessage, String strValue )
	{
		Message msg = null;
		if (appHandler == null) {
			return msg;
		}
		msg = appHandler.obtainMessage();
		String strTemp = null;
		// A null strValue leaves obj null; otherwise obj gets a new String with the same
		// characters rather than the caller's instance.
		if(strValue != null){
			strTemp = new String(strValue);
		}			
		msg.what = nMessage;
		msg.obj  = strTemp;
		return msg;
	}
	
	public static Message GetMessage(Handler appHandler, int nMessage)
	{
		Message msg = null;
		if (appHandler == null) {
			return msg;
		}
		msg = appHandler.obtainMessage();
		msg.what = nMessage;	
		return msg;
	}
	
	public static Message GetMessage(Handler appHandler, int nMessage, Object obj, int nParam1, int nParam2)
	{
		Message msg = null;
		if (appHandler == null) {
			return msg;
		}
		msg = appHandler.obtainMessage();
		msg.what = nMessage;
		msg.arg1 = nParam1;
		msg.arg2 = nParam2;
		// obj is stored by reference without copying, so any later change the caller makes to that
		// object is visible when the handler processes the message.
		msg.obj = obj;
		return msg;
	}
	
	public static Message GetMessage(Handler appHandler, int nMessage, Object obj)
	{
		Message msg = null;
		if (appHandler == null) {
			return msg;
		}
		msg = appHandler.obtainMessage();
		msg.what = nMessage;
		// The same by-reference rule applies here as in the five-argument overload; arg1 and arg2
		// are not set.
		msg.obj = obj;
		return msg;
	}
	
	
	public static Message GetMessage(Handler appHandler, Runnable r )
	{
		if (appHandler == null) {
			return null;
		}
		// Message.obtain(handler, r) stores r as the message callback, so when the handler
		// dispatches the message, r runs in place of handleMessage; no what code is set.
		return Message.obtain(appHandler, r );
	}
}
