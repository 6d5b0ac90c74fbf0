/*
 * Builds the meeting-invitation text and lets the user share it through a chat app, the clipboard,
 * email or SMS from a bottom-sheet dialog. All meeting data (room id, password, name, start and
 * end times) is read from the static ActiveMeeting7Activity.m_ActiveMeeting7Activity instance, and
 * the server address and version type come from SharedPreferences. The constructor inflates the
 * layout, binds the views, fills the id and password labels, attaches the click listener and then
 * assembles m_Dshare_content once. Every share action in onClick reads that prepared string rather
 * than rebuilding it, so the text reflects the meeting state at construction time.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.Send2EmailUtil;
import cn.com.lanrator.utils.SpUtil;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class Dshare_Meeting_Dialog extends Dialog implements View.OnClickListener 
{
	
	private final static String TAG=Dshare_Meeting_Dialog.class.getSimpleName();
	private String mTag;
	private LinearLayout dshare_weixin;
	private LinearLayout dshare_copy;
	private LinearLayout dshare_email;
	private LinearLayout dshare_infosend;
	private String m_Dshare_content="";
	private String m_Dshare_title="";
	private String m_Dshare_chioce="";
	String copymsg="";
	String copymsg1="";
	
	private Button btn_cancel;

	private TextView tv_meeting_id;
	private TextView tv_meeting_time;
	private TextView tv_meeting_pass;
     
	private Context mContext;
	private SharedPreferences sp;
	/**
	 * The call order matters: setContentView must run before initView so findViewById finds the
	 * views, and SetDshareContent must run after initView because InitTimeData writes into
	 * tv_meeting_time.
	 */
	public Dshare_Meeting_Dialog(Context context, int theme) 
	{
        super(context, theme);
        this.mContext = context;
        sp = SpUtil.getSharePerference(context);
        setContentView(R.layout.imm_menu_top_share_lay);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
		initDatas();
		initEvents();
		SetDshareContent();
    }
	
	/**
	 * Assembles the invitation into m_Dshare_content. The package name picks which download line
	 * and server line are added. For the two listed packages no server-address line is added; the
	 * first one appends a fixed download URL, the second appends nothing. Any other package adds a
	 * server line from the "mcu_ip" preference and, for version type "cug", a fixed download URL;
	 * otherwise it adds the link built by getshareurl.
	 */
	public void SetDshareContent(){
		
		// copymsg: download link, copymsg1: server address line, bottom: download hint
		String copymsg;
		String copymsg1;
		String bottom;
		mContext.getString(R.string.imm_create_room_list_item_copyinfo_hint);
		bottom =  mContext.getString(R.string.imm_create_room_go_room_url);
		if(mContext.getPackageName().equals("com.wdliveucorg.android.ActiveMeeting7")){
			copymsg1 = "";
			mContext.getString(R.string.imm_create_room_list_item_copyinfo_liveuc_hint);
			bottom =  mContext.getString(R.string.imm_create_room_list_item_download_liveuc_hint);
			copymsg = mContext.getString(R.string.imm_create_room_list_item_download_url_liveuc_org);
			
		}else if(mContext.getPackageName().equals("com.gallelor.android.ActiveMeeting7")){
			copymsg1 = "";
			mContext.getString(R.string.imm_create_room_list_item_copyinfo_liveuc_hint);
			bottom =  mContext.getString(R.string.imm_create_room_list_item_download_liveuc_hint);
			copymsg ="";
			
		}
		else{
			copymsg1 = mContext.getString(R.string.imm_create_room_list_item_copyinfo_mcuip)+sp.getString("mcu_ip", "");
			String current_version_type=SpUtil.getVersionTypeStringSharedPreferences(sp,"iactive_phone_version_type");
			if(current_version_type.equals("cug")){
				
				copymsg = mContext.getString(R.string.imm_create_room_list_item_download_url_cug);	
			}
			else{
				copymsg = getshareurl();
			}
		}
		// Lines are joined with "\n" in the order: nickname and title, room name, start time,
		// duration, room id, password, then the server line only when it is not blank, the bottom
		// hint and the link. InitTimeData is called here for its returned duration text, and it
		// also updates tv_meeting_time as a side effect.
		String SharedContent=UserStatus.mMyuser.nickName+
				mContext.getString(R.string.imm_create_room_list_item_copyinfo_title)+
				"\n"+
				mContext.getString(R.string.imm_create_room_list_item_copyinfo_roomname)+
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.mRoomName+
				"\n"+
				mContext.getString(R.string.imm_create_room_list_item_copyinfo_room_starttime)+
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_callbackRoomData.IA_START_VALID_TIME+"\n"+
				mContext.getString(R.string.imm_create_room_list_item_copyinfo_room_timelen)+
				 InitTimeData()+"\n"+
				mContext.getString(R.string.imm_create_room_list_item_copyinfo_roomid)+
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_cid_room
				+"\n"+
				mContext.getString(R.string.imm_create_room_list_item_copyinfo_roompwd)+
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_cid_roompass+
				(!CommonUtil.isBlank(copymsg1)?"\n"+copymsg1:"")+"\n"+bottom+"\n"+
				copymsg;
				
		m_Dshare_content=SharedContent;
			
		
	}
	/**
	 * Returns the meeting length as display text and writes "start time + length" into
	 * tv_meeting_time. It returns "" without touching the label when no room data is present.
	 */
	public String InitTimeData()
	{
		if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_callbackRoomData!=null)
		{
			String strMeetingTime = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_callbackRoomData.IA_START_VALID_TIME;
			// The number of ':'-separated parts selects the date format: "2013-07-29 11:10:10"
			// gives 3 parts and the default parser, while "2013-07-29 11:10" gives 2 parts and
			// "yyyy-MM-dd HH:mm". Any other shape leaves lStart at 0.
			String[] array1 =strMeetingTime.split(":");
			long lStart = 0;
			if(array1.length==3){
				//2013-07-29 11:10:10
				lStart = CommonUtil.dateTimeString2Long(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_callbackRoomData.IA_START_VALID_TIME);
			}else if(array1.length==2){
				//2013-07-29 11:10
				lStart = CommonUtil.dateTimeString2Long(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_callbackRoomData.IA_START_VALID_TIME, "yyyy-MM-dd HH:mm");
			}
			
			String[] array2 =ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_callbackRoomData.IA_END_VALID_TIME.split(":");
			long lEnd = 0;
			if(array2.length==3){
				//2013-07-29 11:10:10
				lEnd =  CommonUtil.dateTimeString2Long(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_callbackRoomData.IA_END_VALID_TIME);
			}else if(array2.length==2){
				lEnd =  CommonUtil.dateTimeString2Long(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_callbackRoomData.IA_END_VALID_TIME, "yyyy-MM-dd HH:mm");
			}
			
			// Whole hours, truncated by integer division. For example, a start of 09:00 and an end
			// of 11:30 differ by 9,000,000 ms, which becomes 2 hours.
			int hours = (int)((lEnd-lStart)/1000/60/60);
			
			boolean bPermanent = false;
			String strtimelength =  mContext.getString(R.string.imm_dshare_invate_forever1);
			
			if(hours == 0)
			{
				long minutes = (lEnd-lStart)/1000/60;
			}
			else if(hours > 24)
			{
				bPermanent = true;
			}
			
			if(bPermanent == false)
			{
				strtimelength = hours+mContext.getString(R.string.imm_dshare_invate_hour) ;
			}
			
			strMeetingTime +=" "+strtimelength;
			tv_meeting_time.setText(mContext.getString(R.string.imm_create_room_list_item_copyinfo_room_starttime)+strMeetingTime);
			
			return strtimelength;
		}
		
		return "";
	}
	/**
	 * Encodes the text's UTF-8 bytes as Base64. With Base64.DEFAULT the output is wrapped with
	 * line breaks and ends in a newline, which is why callers remove "\n" before putting it in a
	 * URL. It returns "" if the encoding throws.
	 */
	public static String encodeToString(String text) {
        try {
        	byte[] data = text.getBytes("UTF-8");
        	//base64 encode
        	String base64_encoded = Base64.encodeToString(data, Base64.DEFAULT);
        	return base64_encoded;
        } catch(UnsupportedEncodingException e) {
        	e.printStackTrace();
        }
        return "";
    }
	/**
	 * Builds the join link by Base64-encoding a query string that carries the room id and password
	 * and appending it after "info=". The "mcu_ip" preference selects one of three forms: a fixed
	 * cloud URL for the first listed host, a host-only URL for the second, and host:"mcu_port" for
	 * any other host. An empty port preference yields "host:/acenter/…".
	 */
	private String getshareurl(){
		String url="";
		String mcuaddress =sp.getString("mcu_ip","");
		if(mcuaddress.equals("master.vendor.example")){
			url = "http://cloud.vendor.example/startmeeting?info=";
			String str  = encodeToString( "SrvIP=vendor&app=1&auto=&AnonymousUser=1&RoomID="
			+ActiveMeeting7Activity.m_ActiveMeeting7Activity. m_cid_room
			+"&ClassPwd="
			+ActiveMeeting7Activity.m_ActiveMeeting7Activity. m_cid_roompass).replace("\n", "");
			url+=str;
					
		}else{
			String port =sp.getString("mcu_port","");
			if(mcuaddress.equals("mcu.vendor.example")){
				
				url = "http://"+mcuaddress+"/acenter/startmeeting?info=";
			}else{
				
				url = "http://"+mcuaddress+":"+port+"/acenter/startmeeting?info=";
			}
			String str  = encodeToString( "SrvIP=&app=1&AnonymousUser=1&RoomID="
			+ActiveMeeting7Activity.m_ActiveMeeting7Activity. m_cid_room
			+"&ClassPwd="
			+ActiveMeeting7Activity.m_ActiveMeeting7Activity. m_cid_roompass).replace("\n", "");
			url+=str;
		}
		
		return url;
	}
    /**
     * Each time the dialog starts, its window is re-laid out as a full-width, content-height sheet
     * pinned to the bottom, with the slide-up animation. The BitmapDrawable replaces the
     * transparent background set in the constructor.
     */
    @Override
    public void onStart() 
    {
    	
        super.onStart();
        
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wmlp);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.imm_meeting_AnimUp);

    }
	
	/**
	 * 初始化所有的控件
	 */
	private void initView() 
	{
		dshare_weixin = (LinearLayout)findViewById(R.id.dshare_weixin);
		dshare_copy = (LinearLayout)findViewById(R.id.dshare_copy);
		dshare_email = (LinearLayout)findViewById(R.id.dshare_email);
		dshare_infosend = (LinearLayout)findViewById(R.id.dshare_infosend);
		btn_cancel = (Button)findViewById(R.id.btn_cancel);
		
		tv_meeting_id = (TextView)findViewById(R.id.tv_meeting_id);
		tv_meeting_time = (TextView)findViewById(R.id.tv_meeting_time);
		
		tv_meeting_pass = (TextView)findViewById(R.id.tv_meeting_pass);
		
	}
	/**
	 * The id and password labels are filled only when a room id is present; otherwise they keep
	 * the text from the layout.
	 */
	private void initDatas() 
	{
		if(CommonUtil.isNotBlank(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_cid_room))
		{
			tv_meeting_id.setText(mContext.getString(R.string.imm_meeting_idhao) + ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_cid_room);
			tv_meeting_pass.setText(mContext.getString(R.string.imm_meeting_pass) + ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_cid_roompass);	
		}
		
	}

	private void initEvents() 
	{
		dshare_weixin.setOnClickListener(this);
		dshare_copy.setOnClickListener(this);
		dshare_email.setOnClickListener(this);
		dshare_infosend.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		
	}
	
	/**
	 * Looks for an app that accepts ACTION_SEND of text/plain and whose package or activity class
	 * name, lowercased, contains type. It sends the prepared text to the first match only. If no
	 * app matches, or none accepts the intent, it returns without any feedback. Because setPackage
	 * limits the intent to one package, the chooser offers only that app's activities.
	 */
	private void initShareIntent(String type) 
	{
	    boolean found = false;
		Intent mIntent = new Intent(Intent.ACTION_SEND);  
	    mIntent.setType("text/plain");  
	    PackageManager pManager = mContext.getPackageManager();  

	    List<ResolveInfo> mApps = pManager.queryIntentActivities(mIntent, 0);  
	    
	    if (!mApps.isEmpty()) 
	    {  
	        for (ResolveInfo info : mApps) 
	        {
	        	if(info.activityInfo.packageName.toLowerCase().contains(type) |
		        		info.activityInfo.name.toLowerCase().contains(type) )
		        {
	        		mIntent.putExtra(Intent.EXTRA_SUBJECT, m_Dshare_title);
					mIntent.putExtra(Intent.EXTRA_TEXT, m_Dshare_content);
		            mIntent.setPackage(info.activityInfo.packageName);
		            found = true;
		            break;
		        }
	        }
	        
	        if(!found)
	        {
	        	return;
	        }
	        mContext.startActivity(Intent.createChooser(mIntent, "Select")); 
	    }
	}
	
	
	/**
	 * Any exception from the actions is caught here, and the user is told with a short toast that
	 * the action could not be opened.
	 */
	@Override
	public void onClick(View v)
	{
		try
		{
			if(v.getId()==R.id.dshare_weixin)
			{
				// Targets a single chat app by its package name; other share targets are reached
				// through email or SMS.
				initShareIntent("com.tencent.mm");
			}
			else if(v.getId() == R.id.dshare_copy)
			{
				CopyInfo();
			}
			else if(v.getId() ==R.id.dshare_email)
			{
				// The recipient and subject come from the fields m_Dshare_chioce and
				// m_Dshare_title; only the body is built by SetDshareContent.
				Send2EmailUtil.sendEmail(mContext,
						m_Dshare_chioce,
						m_Dshare_title,
						m_Dshare_content,
						null);
				
				
			}
			else if(v.getId() == R.id.dshare_infosend)
			{
				// The recipient is left empty, so the user picks the number in the messaging app.
				sendSmsWithBody(mContext, "", m_Dshare_content);
				
			}
			else if(v.getId() == R.id.btn_cancel)
			{
				dismiss();
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Toast.makeText(mContext, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Opens a chooser titled from a string resource for an ACTION_SEND intent with the dialog's
	 * title and content.
	 */
	public void sendEmailWithBody(Context context, String recipientPhoneNum, String messageBody) 
	{
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("plain/text");  
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, m_Dshare_title);  
	    sendIntent.putExtra(Intent.EXTRA_TEXT, m_Dshare_content);  
	    context.startActivity(Intent.createChooser(sendIntent,mContext.getString(R.string.imm_please_chioce_email_send)));  
	}

	/**
	 * The "smsto:" URI with no number opens a compose screen, and the "sms_body" extra pre-fills
	 * it with the prepared invitation.
	 */
	public void sendSmsWithBody(Context mContext, String recipientPhoneNum, String messageBody) 
	{
	     Uri smsToUri = Uri.parse("smsto:");
	     Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
	     sendIntent.putExtra("sms_body", m_Dshare_content);
	     sendIntent.setType("vnd.android-dir/mms-sms");
	     mContext.startActivity(sendIntent);
	}
	/**
	 * Puts the whole invitation on the clipboard as plain text, replacing the current primary
	 * clip, and confirms it with a short toast.
	 */
	public void CopyInfo()
	{
		
		ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData mClipData = ClipData.newPlainText("Label", m_Dshare_content);
		cm.setPrimaryClip(mClipData);
		CommonUtil.showToast(mContext,mContext.getString(R.string.imm_please_chioce_copy_meetinginfo), Toast.LENGTH_SHORT);
	}
}
