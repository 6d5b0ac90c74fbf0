/*
 * A dialog that captures a still from the meeting's video encoder window, previews it and hands
 * the file to the upload list. The constructor starts a timer runnable whose only job is to post
 * message 1 to the private handler. That message takes the first capture and schedules message 3,
 * which loads the file into the ImageView. The two buttons either take a new capture (via message
 * 2, then 3) or upload the current file and close. All steps share m_uploadFileName, and every
 * step runs on the handler's thread.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.CommonUtil;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Camera_photo_Dlg extends Dialog implements android.view.View.OnClickListener 
{
	
	Button start_capture_cancel=null;
	Button start_capture_ok=null;
	TextView upload_tv=null;
	ImageView screenphoto=null;

	Context mcontext=null;
	int ntime=0;	
	/**
	 * Path of the latest capture. It is written by the first timer tick and by each cancel-button
	 * press, and read by the preview step and the OK button.
	 */
	public String m_uploadFileName = "";
	public InviteHandler m_inviteHandler = null;
	
	public Camera_photo_Dlg(Context context, int theme)
	{
		super(context, theme);
		setContentView(R.layout.imm_active_photo_dlg);
		
		start_capture_cancel = (Button)findViewById(R.id.start_capture_cancel);
		start_capture_ok = (Button)findViewById(R.id.start_capture_ok);
		screenphoto = (ImageView)findViewById(R.id.screenphoto);
		start_capture_cancel.setOnClickListener(this);
		start_capture_ok.setOnClickListener(this);
		upload_tv = (TextView)findViewById(R.id.upload_tv);
		
		if(m_inviteHandler == null)
		{
			// Built with no Looper argument, so it binds to the looper of the thread running the
			// constructor.
			m_inviteHandler = new InviteHandler();
		}
	
		mcontext = context;

		// Starts the sequence: after 10 ms the runnable sends message 1, which performs the first
		// capture.
		m_inviteHandler.postDelayed(inviteRunnable, 10);
	}

	@Override
	public void onClick(View v) 
	{
	    if(v.getId() == R.id.start_capture_cancel)	    
	    {
	    	// The cancel button takes a new picture. It builds a fresh name from the current time,
	    	// asks the encoder window to capture into it, and then message 2 schedules the
	    	// preview.
	    	String tempstr1 = CommonUtil.getCurrentTime();
	    	// The name is mLocalFilePath + "iactiveupload/" + user id + "_android_" + a
	    	// yyyyMMddHHmmss stamp + ".jpg". For user 7 it ends in "iactiveupload/7_android_"
	    	// followed by 14 digits and ".jpg", so two captures within one second share a name.
	    	m_uploadFileName = ActiveMeeting7Activity.mLocalFilePath + "iactiveupload/" + UserStatus.mMyUserID + "_android_" + CommonUtil.getFormatTime(CommonUtil.dateTimeString3LongNotss(tempstr1), "yyyyMMddHHmmss") + ".jpg";
	    	
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.vidEncWnd.lockFocus(null,m_uploadFileName);
			Log.e("Camera_photo_Dlg", "SetUploadDataList m_uploadFileName="+m_uploadFileName);
			Message message = AppMessage.GetMessage(m_inviteHandler,2); 
			m_inviteHandler.sendMessage(message); 
	    }
	    else if(v.getId() == R.id.start_capture_ok)
	    {
   	    	// Uploads only if the capture file exists. The dialog closes either way and shows a
   	    	// toast when no file was written.
   	    	File f = new File(m_uploadFileName);
			if(f.exists())
			{
				Log.e("Camera_photo_Dlg", "SetUploadDataList m_uploadFileName="+m_uploadFileName);
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetUploadDataList(f,ActiveMeeting7Activity.m_huikong_upLoadImg.type);
				this.dismiss();
			}
			else
			{
				Toast.makeText(mcontext, "图片文件未生成", Toast.LENGTH_SHORT).show();
				this.dismiss();
			}
	    } 
	}       
	
    
	/**
	 * Shows the image at FileName in the preview. It does nothing when the path is not a regular
	 * file, and any open or decode error is printed and swallowed.
	 */
	public void SetIconImage(String FileName) 
	{
		try
		{
			File file = new File(FileName);
			boolean bl = file.isFile();
			if(bl)
			{
				FileInputStream fis = null;
				try {
					file = new File(FileName);
					fis = new FileInputStream(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Bitmap bitmapOrg = BitmapFactory.decodeStream(fis);
				if(fis != null) fis.close();
				BitmapDrawable bronzeStorelogo3 = new BitmapDrawable(bitmapOrg);
				screenphoto.setImageDrawable(bronzeStorelogo3);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}	

	private class InviteHandler extends Handler 
	{

		public InviteHandler() 
		{}

		public InviteHandler(Looper looper)
		{
			super(looper);
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Message 1 is the timer tick, 2 the retake request and 3 the preview refresh. Both
			// paths wait 500 ms before message 3 reads the file, which gives the capture time to
			// be written.
			switch (msg.what) 
			{
				case 1:	
					upload_tv.setText("智能考勤即将开始,确保人脸在镜头内");
					
					// With ntime at 0, the tick captures and does not re-post the timer. For any
					// other value, the tick only re-posts the runnable every 1000 ms and never
					// captures.
					if(ntime==0){
						String tempstr1 = CommonUtil.getCurrentTime();
				    	m_uploadFileName = ActiveMeeting7Activity.mLocalFilePath + "iactiveupload/" + UserStatus.mMyUserID + "_android_" + CommonUtil.getFormatTime(CommonUtil.dateTimeString3LongNotss(tempstr1), "yyyyMMddHHmmss") + ".jpg";
				    	
						ActiveMeeting7Activity.m_ActiveMeeting7Activity.vidEncWnd.lockFocus(null,m_uploadFileName);
						Log.e("Camera_photo_Dlg", "SetUploadDataList m_uploadFileName="+m_uploadFileName);
						sendEmptyMessageDelayed(3, 500);
						break;
					}
					
					m_inviteHandler.postDelayed(inviteRunnable, 1000);
					break;
					
				case 2:	
					
					sendEmptyMessageDelayed(3, 500);
					break;
					
				case 3:						
					SetIconImage(m_uploadFileName);				
					break;
					
				default:
					break;
			}
		}
	}
	
	/**
	 * Only sends message 1, so the tick's work always runs inside handleMessage on the handler's
	 * thread.
	 */
	Runnable inviteRunnable = new Runnable(){  
	    @Override   
		public void run() { 
			//定时器代码  
			Message message = AppMessage.GetMessage(m_inviteHandler,1); 
			m_inviteHandler.sendMessage(message); 

		}  
	};

}
