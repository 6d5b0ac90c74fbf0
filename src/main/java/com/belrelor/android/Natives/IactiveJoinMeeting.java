/*
 * Turns a JSON join request into a meeting start. joinMeeting parses the JSON with Gson into
 * DXJoinMeetingParams and takes one of two paths. With a non-empty userInfo.ctoken, NativeFuncs
 * decodes the token into an "&"-separated key=value string, and the connection fields are read
 * from it. Without one, the fields come straight from userInfo. Both paths end in GoStartMeeting,
 * which builds a MeetingInfo and hands it to a new StartMeeting. Any failed check shows the
 * imm_token_error toast, and the listener setters act on whichever StartMeeting the latest
 * GoStartMeeting created.
 */
package com.belrelor.android.Natives;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.ImmOnMeetListenerUtil;
import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.utils.StartMeeting;
import cn.com.lanrator.vo.DXJoinMeetingParams;
import cn.com.lanrator.vo.MeetingInfo;

import com.google.gson.Gson;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

public class IactiveJoinMeeting {

	/**
	 * Static, so every instance shares it. Each joinMeeting call overwrites it, with null when
	 * Gson returned null, and the token path writes the decoded values into this same object.
	 */
	public static DXJoinMeetingParams m_dxJoinMeetingParams = null;
	/**
	 * Holds the "tm" value from the last decoded token that had one. It is never reset, so a token
	 * without "tm" leaves the older value in place.
	 */
	public static String m_startMeetingtimer = "";
	private SharedPreferences sp;
	
	/**
	 * Replaced by each GoStartMeeting call that gets past the blank-address check, and null until
	 * the first such call.
	 */
	private StartMeeting startMeeting;

	Context mContext = null;
	
	public IactiveJoinMeeting(Context context)
	{
		mContext = context;
	}
	
	/**
	 * Loads the native side first, then stores the preference flag in preferences read through the
	 * context given to the constructor.
	 */
	public void initSdk(Context context) {
		
		NativeFuncs.init();
		
		sp = SpUtil.getSharePerference(mContext);
		SpUtil.setFromAboveIntentContactActivity(sp, true);
	}
	
	public void joinMeeting(String params) {
		
		Gson gson = new Gson();
		DXJoinMeetingParams dxMeetingParams = gson.fromJson(params, DXJoinMeetingParams.class);
		m_dxJoinMeetingParams = dxMeetingParams;
		if (dxMeetingParams != null) {
			// Fixed 1024-byte output area, and the same capacity is passed to the decoder as its
			// last argument, so a decoded token is at most this long.
			byte[] tokenjson = new byte[1024];

			if (dxMeetingParams.userInfo != null && dxMeetingParams.userInfo.ctoken != null && !dxMeetingParams.userInfo.ctoken.equals("")) {
					
				// The token goes in as default-charset bytes. A result of zero or less ends the
				// method without any toast and without starting a meeting.
				int tokenlength = NativeFuncs.IAToken_Decode(dxMeetingParams.userInfo.ctoken.getBytes(), dxMeetingParams.userInfo.ctoken.getBytes().length, tokenjson, 1024);
				//parser
				if(tokenlength>0){
					String meetingData = new String(tokenjson,0,tokenlength);
					if(meetingData.length()>0){
						
						//解析
						ActiveMeeting7Activity.getNode(meetingData, "&");
						
						// Defaults for keys the token lacks. With no "ip", GoStartMeeting gets ""
						// and shows the error toast. The default pt here is "1", while both
						// no-token paths pass "0".
						String mcuaddress = "";
						String strusername = "";
						String strpassword = "";
						int roomid = 0;
						String strroompass = "";
						int anonymous = 0;
						String pt = "1";
						final String []list = meetingData.split("&");
					    for (int i = 0; i<list.length; i++){
					    	final String[] item = list[i].split("=", 2);
					    	// Pairs without '=' are skipped, and so are pairs like "pw=", because
					    	// their value is empty. Everything after the first '=' is kept. Keys
					    	// match case-insensitively, and a repeated key overwrites the earlier
					    	// value.
					    	if(item.length>1 && item[1].length()>0){
					    		if(item[0].compareToIgnoreCase("un") ==0){
					    			dxMeetingParams.userInfo.username=item[1];
					    			strusername = item[1];
					    		}else if(item[0].compareToIgnoreCase("tm")==0){//if is TM
					                m_startMeetingtimer = item[1];
					            }else if(item[0].compareToIgnoreCase("pw") ==0){
					            	dxMeetingParams.userInfo.userpass=item[1];
					            	strpassword = item[1];
					            }else if(item[0].compareToIgnoreCase("rid" )==0){
					            	// Integer.parseInt throws NumberFormatException on a
					            	// non-numeric value such as "rid=x", and nothing here catches
					            	// it, so it leaves joinMeeting. The same holds for "an".
					            	roomid = Integer.parseInt(item[1]);
					            }else if(item[0].compareToIgnoreCase("rpw") ==0){
					            	if(dxMeetingParams.meetingOptions == null){
					            		dxMeetingParams.meetingOptions = new DXJoinMeetingParams.DXParserMeetingOptions();
					            	}
					            	dxMeetingParams.meetingOptions.meetPasswd = item[1];
					            	strroompass = item[1];
					            }else if(item[0].compareToIgnoreCase("ip" )==0){
					            	mcuaddress = item[1];
					            }else if(item[0].compareToIgnoreCase("an") ==0){
					            	anonymous = Integer.parseInt(item[1]);
					            	// Only the value 1 marks the user anonymous. For example,
					            	// "an=2" sends anonymous 2 to GoStartMeeting but sets
					            	// userInfo.anonymous to false.
					            	dxMeetingParams.userInfo.anonymous = anonymous == 1;
					            }else if(item[0].compareToIgnoreCase("pt") ==0){
					            	pt = item[1];
					            }
					    	}
					    }
					    // Example: the decoded text "ip=h&un=u1&rid=12" calls GoStartMeeting with
					    // address "h", user "u1", password "", room 12, room password "",
					    // anonymous 0, the JSON nickName and pt "1".
					    GoStartMeeting(mcuaddress, strusername, strpassword, roomid, strroompass, anonymous, dxMeetingParams.userInfo.nickName, pt);
					}
				}
	
			} else if(dxMeetingParams.userInfo != null) {
				
				
				if(dxMeetingParams.userInfo.anonymous == true){
					
					// An anonymous join needs a server, a room password and a positive room id.
					// Username and password are passed on unchecked and may be null.
					if (CommonUtil.isNotBlank(dxMeetingParams.userInfo.serverip) && CommonUtil.isNotBlank(dxMeetingParams.userInfo.roompass) && dxMeetingParams.userInfo.roomid > 0) {
						
						GoStartMeeting(dxMeetingParams.userInfo.serverip, dxMeetingParams.userInfo.username, dxMeetingParams.userInfo.userpass, dxMeetingParams.userInfo.roomid, dxMeetingParams.userInfo.roompass, 1, dxMeetingParams.userInfo.nickName, "0");
					}
					else {
						Toast.makeText(mContext, R.string.imm_token_error, Toast.LENGTH_SHORT).show();
					}
					
				}
				else {
					// A named join needs a server, a username and a password. roomid and roompass
					// are passed on unchecked, so a room id of 0 still goes through.
					if (CommonUtil.isNotBlank(dxMeetingParams.userInfo.serverip) && CommonUtil.isNotBlank(dxMeetingParams.userInfo.username) && CommonUtil.isNotBlank(dxMeetingParams.userInfo.userpass)) {
						
						GoStartMeeting(dxMeetingParams.userInfo.serverip, dxMeetingParams.userInfo.username, dxMeetingParams.userInfo.userpass, dxMeetingParams.userInfo.roomid, dxMeetingParams.userInfo.roompass, 0, dxMeetingParams.userInfo.nickName, "0");
					}
					else {
						Toast.makeText(mContext, R.string.imm_token_error, Toast.LENGTH_SHORT).show();
					}
				}
			}
			else {
				Toast.makeText(mContext, R.string.imm_token_error, Toast.LENGTH_SHORT).show();
			}
		}
		else {
			Toast.makeText(mContext, R.string.imm_token_error, Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Builds the MeetingInfo from its arguments and starts the meeting. A blank address stops here
	 * with the toast before any StartMeeting is made.
	 */
	public void GoStartMeeting(String mcuaddress, String strusername, String strpassword, int roomid, String strroompass, int anonymous, String nickName, String pt) {
		
		if (CommonUtil.isBlank(mcuaddress)) {
            Toast.makeText(mContext, R.string.imm_token_error, Toast.LENGTH_SHORT).show();
			return;
		}
		
		startMeeting = new StartMeeting();
		final ImmOnMeetListenerUtil immOnMeetListenerUtil = new ImmOnMeetListenerUtil();
		startMeeting.setImmOnMeetListenerUtil(immOnMeetListenerUtil);
		final MeetingInfo meetinginfo = new MeetingInfo();
		// An exact, case-sensitive host match picks the header and the serverUTF8 flag. Any other
		// address gets the "activemeeting" header and 0.
		if (mcuaddress.equals("master.liveuc.net")) {
            meetinginfo.head = "liveuc";
            meetinginfo.serverUTF8 = 1;
        } else {
            meetinginfo.head = "activemeeting";
            meetinginfo.serverUTF8 = 0;
        }
		// On that host, "user@domain" becomes "domain|user" and "@d" becomes "d|". "a@" splits to
		// one part and "a@b@c" to three, so both stay as they are.
		if (mcuaddress.equals("master.liveuc.net") && strusername != null && strusername.contains("@")) {
            final String[] strserver = strusername.split("@");
            if (strserver != null
                    && strserver.length == 2) {
                strusername = strserver[1] + "|" + strserver[0];
            }
        }
		meetinginfo.roomId = roomid;
        meetinginfo.m_bMD5 = pt;
        meetinginfo.roompass = strroompass;
        meetinginfo.isAnonymous = anonymous;
        meetinginfo.username = strusername;
        meetinginfo.userpass = strpassword;
        meetinginfo.srvIP = mcuaddress;
        // A blank nickname leaves whatever nickname MeetingInfo already holds.
        if(CommonUtil.isNotBlank(nickName)){
            meetinginfo.nickname = nickName;
        }
		// Any exception from start is printed and shown as the error toast, so the caller never
		// sees it.
		try{
			startMeeting.start(mContext, meetinginfo);
		}catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(mContext, R.string.imm_token_error, Toast.LENGTH_SHORT).show();
		}
	
	}
	
	/**
	 * Each setter only reaches the StartMeeting made by the latest GoStartMeeting. A null
	 * listener, or no StartMeeting yet, is ignored silently, and a later GoStartMeeting replaces
	 * the instance the listener was given to.
	 */
	public void setOnMeetExitListener(final ImmOnMeetListenerUtil.ImmOnMeetExitListener exitListener){

		if(exitListener != null && startMeeting!=null)
			startMeeting.setImmOnMeetExitListener(exitListener);
	}
	public void setOnMeetInviteListener(final ImmOnMeetListenerUtil.ImmOnMeetInviteListener inviteListener){
		if(inviteListener != null && startMeeting!=null)
			startMeeting.setImmOnMeetInviteListener(inviteListener);
	}
	
	public void setOnMeetShareListener(final ImmOnMeetListenerUtil.ImmOnMeetShareListener shareListener){
		if(shareListener != null && startMeeting != null)
			startMeeting.setImmOnMeetShareListener(shareListener);
	}
	
}
