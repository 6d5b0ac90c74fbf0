/*
 * Keeps the local user's and the room's state in static flags and bit masks shared across the app,
 * and turns status updates into main-handler messages. A room update carries a little-endian key
 * and value: OnSetRoomStatus either switches a mode by exact key or sets flags by bit. A user
 * update carries a uid, a key and a one-byte value; for the local user it may also carry an encode
 * width and codec, then OnSetMyStatus applies the key to local flags. Going the other way, the
 * Set* methods change a local flag and report it through ChangeMyStatus. ChangeMyStatus notifies
 * the native layer first and then the user list.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.os.Message;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.LOGUtils;

import com.belrelor.android.Natives.NativeFuncs;

public class UserStatus {
	private static final String TAG_USERSTATUS = "UserStatus";
	/**
	 * Exact key values, not bits; neither 20 nor 39 shares a bit with the masks OnSetRoomStatus
	 * tests afterwards, so these keys only change the mode flags.
	 */
	public static int TUT_ADMIN_MODE=20;
	public static int TUT_SPEAKFREE_MODE=39;

	/**
	 * Bit masks ANDed with a status key; several keys can be set at once.
	 */
	public static int ST_LOGINSRV	= 0x0001;
	public static  int ST_LOGINCLS   = 0x0002;
	public static int ST_VIDEOCAST  = 0x0008;
	public static int ST_VOICECAST  = 0x0004;
	public static int ST_EWBCAST    = 0x0010;
	public static int ST_SCREENCAST = 0x0040;
	public static int ST_HANDUP     = 0x0020;
	public static int ST_WEBCAST    = 0x0080;
	public static int ST_MOVIECAST  = 0x0100;
	public static int ST_LOCK       = 0x0200;
	public static int ST_WB         = 0x0800;
	public static int ST_ALWREC     = 0x0400;
	public static int ST_BANTEXT     = 0x400000;

	public static int ST_APPLAUD       = 0x2000000;

	public static int ST_PHONE      = 0x1000000;

	public static int ST_HAVE_PAN   = 0x200000;    // 有云台 
	public static int ST_HAVE_CAMERA= 0x800000;	//有摄像头打开
	public static int ST_SPEAKER    = 0x100000;
	public static int ST_SMILE      = 0x04000000;	//表情


	public static boolean bST_Lock_meeting = false;
	public static boolean bAdminMode = false;
	public static boolean bSpeakFreeMode = true;
	public static boolean bH265Camera = false;

	public static int ST_GET_COLLECTION            = 1 << 15;//收藏
	public static int ST_GET_GROUPLIST			  = 1 << 13;//13//组织机构列表
	public static int ST_GET_FRIENDLIST			  = 1 << 14;//14//好友列表
	public static int ST_GET_MSG				  	  = 1 << 12;//12//获取消息
	public static int ST_GET_UHOST				  = 1 << 16;//16//播放录像
	public static int ST_GET_ALL_DEPT_USER		  = 1 << 18;//18//所有部门的用户
	public static int ST_GET_DEPT_INFO			  = 1 << 17;//17//获取部门信息

	//for assistant
	public static int ST_ASSIS_VIDEO_CONTROL = 1 << 12;	//视频控制
	public static int ST_ASSIS_AUDIO_CONTROL = 1 << 13;		//语音控制
	public static int ST_ASSIS_SCREEN_CAST  = 1 << 14;		//屏幕共享
	public static int ST_ASSIS_RUN_COURSE	  = 1 << 15;
	public static int ST_ASSIS_CONTROL_STU	  = 1 << 16;		//下课与踢人等权限
	public static boolean bRun_course = false;

	public static int ST_BAN_PLAYVOC = 1<<29;		//禁止权限码
	public static boolean bCanplayerVoice = true;
	public static final int  m_Freechatmodel=0;
	public static final int m_only_openchatmodel=1;
	public static final int m_only_toTheacher=2;
	public static final int  m_BanChet=3;
	public static int m_chat_modelindex=0;
	public static boolean bST_BANP2P=false;
	 public static int ST_BANP2P = 1<<28;
	 public static int ST_BANSENDFILE=1<<27;
	 /**
	  * Same bit as ST_GET_MSG and ST_ASSIS_VIDEO_CONTROL; which meaning applies depends on the key
	  * being tested, here room keys in OnSetRoomStatus.
	  */
	 public static int ST_CLS_ContentLock=1<<12;
	 public static int ST_RCV_STU_2_NORMAL=1<<17;//虚拟摄像头解锁
	 
	 public static boolean bST_CLS_ContentLock = false;
	public static boolean m_AutoCameraSize=false;
	public static boolean bAllowRec=false;
	public static boolean bBanText = false;
	
	public static boolean bCanUseWb=false;

	public static boolean bHaveCamera=false;
	public static boolean bSpeaker=false;
	public static boolean bApplaud=false;
	public static boolean bHandup=false;
	public static boolean bStartVideo=false;
	public static boolean bStartVoice=false;

	public static boolean isRcvRoomMode=false;
	public static int mMyUserID=0;
	public static UserList.UserInfo mMyuser=null;
	public static boolean bIsAdmin = false;
	public static boolean bIsAssistant = false;
	/**
	 * Reads the speaker bit from the user record's status, not from the bSpeaker flag, so it is
	 * false until mMyuser is set.
	 */
	public static boolean isSpeaker(){
		if( mMyuser != null
				&& (mMyuser.status & ST_SPEAKER ) != 0)
				return true; 
		return false;
	}
	public static boolean isAdminControl()
	{
		return bIsAdmin || bIsAssistant || isSpeaker();
	}

	public static boolean m_tipPlayVoice=false;


	private ActiveMeeting7Activity mContext;
	/**
	 * The flags are static and outlive instances, so without these resets a new instance would see
	 * the previous session's values.
	 */
	public UserStatus(Context context) {
		mContext = (ActiveMeeting7Activity)context;
		bST_Lock_meeting=false;
		m_AutoCameraSize=false;
		bCanplayerVoice = true;
		bH265Camera =false;
		m_tipPlayVoice=false;
		bStartVoice = false;
		bCanUseWb=false;
		bHaveCamera=false;
		bSpeaker=false;
		bBanText=false;
		m_chat_modelindex=0;
		bST_BANP2P=false;
		bApplaud=false;
		bHandup=false;
		bAllowRec=false;
		bStartVideo=false;
		bAdminMode=false;
		isRcvRoomMode=false;
		bSpeakFreeMode = true;
		bRun_course = false;
		mMyUserID=0;
		mMyuser = null;
		bIsAdmin = false;
		bIsAssistant =false;
		bH265Camera =false;
	}
	
	/**
	 * Layout is key at bytes 0-3 and value at 4-7, both little-endian; e.g. 14 00 00 00 01 00 00
	 * 00 gives key 20, value 1, which turns admin mode on.
	 */
	void OnSetRoomStatus(byte [] arg,int nlen) {
		if(nlen<4)
			return;
		byte [] num=new byte [4];
		System.arraycopy(arg, 0, num, 0, 4);
		int key= UDPServer.toIntegerLE(num);
		if(4>=nlen)
			return;
		num=new byte [4];
		System.arraycopy(arg, 4, num, 0, 4);
		int val=UDPServer.toIntegerLE(num);
		OnSetRoomStatus(key, val);
	}

	void OnSetRoomStatus(int key, int val1) {
		// Any key 20 marks the room mode as received, but only values 0 and 1 can change
		// bAdminMode, and messages are sent only when it actually changes.
		if(key==TUT_ADMIN_MODE)
		{   
		    isRcvRoomMode=true;
			if(val1 == 0 || val1 == 1)
			{
				boolean admin=val1!=0;
				if(bAdminMode!=admin)
				{
					bAdminMode=admin;								
					if(admin)           	               
					{
						// Entering admin mode also takes away whiteboard use.
						ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_firstIsAdmin = true;
						bCanUseWb=false;                           
						Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1047);                 		
						ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
					} else {                        	
						Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1048);  		                    		       
						ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
					}
				}
			}
		}
		
		if(key==TUT_SPEAKFREE_MODE) {
			// Any value other than 1 means speak-free is off.
			boolean speakfree=val1==1;
			if(bSpeakFreeMode!=speakfree)
			{
				bSpeakFreeMode=speakfree;
				if(speakfree) {
					Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1049);                 		
					ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
				}
				else
				{
					Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1050);                 		
					ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
				}
			}
		}
		
		if( (ST_BANTEXT & key)!= 0 ) {
			bBanText = (val1==1);
		}
		if( (ST_BANP2P & key)!= 0 ) {
			bST_BANP2P = (val1==1);
		}
		if( (ST_WEBCAST & key)!= 0 ) {
			bST_Lock_meeting = (val1==1);
		}
		if( (key & ST_CLS_ContentLock)!= 0) {
			bST_CLS_ContentLock = (val1==1);
		}
		// Sent after every room update, whatever the key.
		ActiveMeeting7Activity.mMainHandler.sendEmptyMessage(2026);
	}

	/**
	 * Layout is uid and key as little-endian ints at 0 and 4, then a one-byte value at 8; nlen
	 * must exceed 8.
	 */
	void OnSetUserStatus(byte [] arg,int nlen) {
		if(nlen<4)
			return;
		byte [] num=new byte [4];
		System.arraycopy(arg, 0, num, 0, 4);
		int uid= UDPServer.toIntegerLE(num);
		System.arraycopy(arg, 4, num, 0, 4);
		int   key= UDPServer.toIntegerLE(num);
		if(8>=nlen)
			return;
		int pos=8;
		byte val12;
		byte[] k=new byte[1];
		System.arraycopy(arg, pos, k, 0, 1);
		// tobyte gives 0 to 255 and the cast folds it back to a signed byte, so 255 arrives as -1
		// and matches neither 0 nor 1 below.
		val12= (byte)UDPServer.tobyte(k);
		pos+=1;
		if(uid==mMyUserID)
		{
			try{
				// Extra fields are read only for the local user in room type 1, when the key has
				// the video bit and no USB camera is in use.
				if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 1
						&& (ST_VIDEOCAST&key)!=0 && ActiveMeeting7Activity.m_isUsbCamera==false){
					byte [] val5=new byte[4];
					System.arraycopy(arg, pos, val5, 0, 4);
					int val4= UDPServer.toIntegerLE(val5);
					pos+=4;
					if(pos<nlen) {
						byte [] val2=new byte[2];
						System.arraycopy(arg, pos, val2, 0, 2);
						// The first of two 16-bit little-endian values after the four-byte field
						// is compared with the preview width; the second is read but not used.
						short val= UDPServer.toShort(val2);
						pos+=2;

						System.arraycopy(arg, pos, val2, 0, 2);
						short val3= UDPServer.toShort(val2);
						pos+=2;

						//adjust encode width

						if( mContext.vidEncWnd2 == null 
								&& mContext.vidEncWnd != null ) {
							String[] videosize = ActiveMeeting7Activity.getNode(mContext.configEntity.previewSize, "*");
							int w=Integer.parseInt(videosize[0]);
							int h=Integer.parseInt(videosize[1]);
							// The encoder is narrowed only when the requested width is smaller
							// than the configured preview width and auto sizing is on; preview
							// restarts only if ChangeEncode succeeds.
							if(val<w && m_AutoCameraSize==true)
							{
								if (mContext.vidEncWnd.ChangeEncode(val))
									mContext.vidEncWnd.StartPreview();
							}
						}
						
					}
					boolean isAuto=false;
					
					if (ActiveMeeting7Activity.mbServerUtf8==false&&ActiveMeeting7Activity.m_isCanEncodeH265 && pos < nlen
							&& ActiveMeeting7Activity.m_isUseEncodeH265) {
						if(ActiveMeeting7Activity.m_isUseEncodeH265){
							// Codec switching is automatic only while either encoder is
							// compressing.
							if( (mContext.vidEncWnd != null && mContext.vidEncWnd.isCompressing 
								|| (mContext.vidEncWnd2 != null && mContext.vidEncWnd2.isCompressing) ) ) 
								isAuto=true;
						}
						byte [] tk=new byte [1];
						System.arraycopy( arg , pos , tk , 0 , 1 );
						int totalpk =UDPServer.tobyte(tk);
						byte[] codecbytes = new byte[4];
						System.arraycopy( arg , pos + 1 , codecbytes , 0 , 4 );
						// Codec value 10 selects H.265; the byte at pos is read but not used.
						int codec = UDPServer.toIntegerLE(codecbytes);

						if( codec == 10 ) {
							//use encodec 265
							if( bH265Camera == false) {
								bH265Camera = true;
								if(isAuto && ActiveMeeting7Activity.m_isUseEncodeH265 ){
									// Pending stop and start requests are removed first, so
									// several quick codec flips leave one stop/start pair, both
									// posted after one second.
									mContext.mMainHandler.removeMessages(1044);
									mContext.mMainHandler.removeMessages(1043);
									Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1044);                 		
									ActiveMeeting7Activity.mMainHandler.sendMessageDelayed(msg, 1000);
									Message msg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1043);                 		
									ActiveMeeting7Activity.mMainHandler.sendMessageDelayed(msg1, 1000);
								}
							}
						}else {
							if( bH265Camera == true ) {
								bH265Camera = false;
								if(isAuto){
									mContext.mMainHandler.removeMessages(1044);
									mContext.mMainHandler.removeMessages(1043);
									Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1044);                 		
									ActiveMeeting7Activity.mMainHandler.sendMessageDelayed(msg, 1000);
									Message msg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1043);                 		
									ActiveMeeting7Activity.mMainHandler.sendMessageDelayed(msg1, 1000);
								}
							}
							bH265Camera = false;
						}
					}					
				}
			}catch(Exception ex){}
			OnSetMyStatus(key, val12);
		}	
		// Sent for any user whose speaker bit changes, not just the local one.
		if( (ST_SPEAKER & key)!= 0 )
		{                
			Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1045);                 		
			ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
		}


		// Every update, for any uid, is forwarded with uid, key and value.
		Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1056,uid,key,val12);
		ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
	}

	void OnSetMyStatus(int key, int val12) {
		int val = val12;
		if( (ST_VOICECAST & key) !=0 )
		{
			// Value 1 starts voice (1022); any other value sends 1025.
			if(val == 1) {                	  
				Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1022);                 		
				ActiveMeeting7Activity.mMainHandler.sendMessage(msg);                    
			}else {
				Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1025);                 		
				ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
			}   
		}
		
		if((ST_BAN_PLAYVOC & key)!=0){
			// Only 0 allows playback; any other value bans it and sets the tip flag.
			if(val == 0){
				bCanplayerVoice = true;
			}else{
				bCanplayerVoice = false;
				m_tipPlayVoice=true;
			}
			Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 2005);                 		
			ActiveMeeting7Activity.mMainHandler.sendMessage(msg); 
		}
		if( (ST_WB & key)!=0 )
		{   
			bCanUseWb = (val == 1);           
		}
		if( (ST_ALWREC & key)!=0 )
		{
			bAllowRec = (val == 1);

		}
		if( (ST_VIDEOCAST & key)!=0 )
		{
			bStartVideo = (val == 1);
			LOGUtils.d( TAG_USERSTATUS , "On Set My Status bStartVideo = " + bStartVideo );
			if(bStartVideo) {
				// When the encoder is not yet created, the start request is delayed 200 ms.
				if(mContext.vidEncWnd.mEncoder==null){
					Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1043);                 		
					ActiveMeeting7Activity.mMainHandler.sendMessageDelayed(msg, 200);
				}else{
					Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1043);                 		
					ActiveMeeting7Activity.mMainHandler.sendMessage(msg);	
				}
			}else {
				Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1044);                 		
				ActiveMeeting7Activity.mMainHandler.sendMessage(msg); 				
			}
		}
		if( (ST_SPEAKER & key)!=0 )
		{
			// Acts only on a real change; gaining the role posts 2027 after 100 ms, losing it
			// posts 1046.
			if( bSpeaker != (val == 1))
			{
				if( val == 1 ){
					bSpeaker = (val == 1);
					ActiveMeeting7Activity.mMainHandler.sendEmptyMessageDelayed(2027, 100);
				}
				else {
					bSpeaker = (val == 1);                		
					Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1046);                 		
					ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
				}
			}
		}
		
		if( (key & ST_ASSIS_RUN_COURSE)!= 0  )
			bRun_course=(val==1);

	}

	/**
	 * Tells the native layer first, then the local user list; 1059 is sent only when the list
	 * reports that the entry changed.
	 */
	public void ChangeMyStatus(int key, int val)
	{
		NativeFuncs.nativeChangeStatus(key, val);
		if(mContext.mUserList.onSetStatus(mMyUserID, key, val)){                	
			Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1059);
			ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
		}
	}

	/**
	 * Returns early when the state already matches. With bReport it goes through
	 * nativeChangeStatus; without it nativeCastVoice is used, but the local list is updated either
	 * way.
	 */
	void SetStartVoice(int val,boolean bReport) {
		if(bStartVoice == (val == 1))
			return;
		bStartVoice = val == 1 ? true : false;
		if (bReport)
		{
			ChangeMyStatus(ST_VOICECAST, val);
		}
		else
		{
			NativeFuncs.nativeCastVoice(ST_VOICECAST, val);
			if(mContext.mUserList.onSetStatus(mMyUserID, ST_VOICECAST, val)){                	
				Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1059);
				ActiveMeeting7Activity.mMainHandler.sendMessage(msg);
			}
		}
	}

	void SetHaveCamera(int val) {
		// Icon errors are ignored so the flag and the report below always happen.
		try{
			if(mContext!=null && mContext.imm_all_menu_video_controll != null){
				if(val==1)
					mContext.imm_all_menu_video_controll.setImageResource( R.drawable.imm_menu_camera );
				else
					mContext.imm_all_menu_video_controll.setImageResource( R.drawable.imm_menu_camera_close );
			}
		}catch(Exception ex){}
		bHaveCamera=( val==1 ? true : false );        	
		ChangeMyStatus( ST_HAVE_CAMERA ,val);

	}

	void SetHandup(int val) {
		// Any value other than 1 clears the local flag, but val itself is reported unchanged.
		bHandup = val==1;
		ChangeMyStatus(ST_HANDUP ,val);
	}
	void setApplaud(int val) {
		bApplaud = val==1;
		ChangeMyStatus(ST_APPLAUD ,val);
	}
}
