/*
 * Asks whether to join a new meeting. Joining reports code 1104 to the login screen's callback if
 * one is set, then sends message 2012 to the meeting activity's main handler. Declining reports
 * 1105 only. Both buttons dismiss the dialog.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Login1Activity;
import com.gallelor.android.ActiveMeeting7.R;

/**
 * 新会议是否加入
 * 
 */
public class NewMeetingDialog extends Dialog implements OnClickListener{
	
	Button m_joinnewmeeting;
	Button m_nojoinnewmeeting;
	TextView m_pleasequit;
	ActiveMeeting7Activity m_context;
	
	public NewMeetingDialog(Context context, int theme) {
		super(context, theme);
		// The context must be an ActiveMeeting7Activity, otherwise this cast throws
		// ClassCastException.
		m_context = (ActiveMeeting7Activity) context;
		setContentView(R.layout.imm_newmeeting);
		
		m_joinnewmeeting = (Button) findViewById(R.id.joinnewmeeting);
		m_nojoinnewmeeting = (Button) findViewById(R.id.nojoinnewmeeting);
		m_joinnewmeeting.setOnClickListener(this);
		m_nojoinnewmeeting.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int i=v.getId();
		if(i== R.id.joinnewmeeting)
		{
			if(Login1Activity.m_MeetingListBack != null )
			{
				Login1Activity.m_MeetingListBack.finishMeetingwaittingBack(1104);//进入新会议
			}
			// Message 2012 is sent even when no login callback is registered.
			ActiveMeeting7Activity.mMainHandler.sendEmptyMessage(2012);
			dismiss();
		}
		else if(i==R.id.nojoinnewmeeting)
		{
			if(Login1Activity.m_MeetingListBack != null )
			{
				Login1Activity.m_MeetingListBack.finishMeetingwaittingBack(1105);//返回当前会议
			}
			dismiss();
		}
	}
}
