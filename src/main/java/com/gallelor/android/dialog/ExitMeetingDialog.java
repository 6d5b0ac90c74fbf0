/*
 * Confirms leaving or exiting the meeting in a centered dialog and calls the host activity
 * directly for the chosen action. The constructor casts its Context to ActiveMeeting7Activity, so
 * the dialog must be created from that activity or the cast throws ClassCastException. For an
 * admin the checkbox is shown and the content text is hidden; for others the checkbox is hidden
 * and the title changes. On confirm, a checked box calls LeaveExitAPP and an unchecked box calls
 * exit().
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

public class ExitMeetingDialog extends Dialog
{
	private final static String TAG=ExitDialog.class.getSimpleName();
	
	Button speak_cancel;
	Button speak_ok;
	CheckBox tv_dialog_user_can_speak; 
	TextView exit_title_tv = null;
	TextView exit_content_tv = null;
	private ActiveMeeting7Activity m_context;

	public ExitMeetingDialog(Context context, int theme) 
	{
        super(context, theme);
        m_context = (ActiveMeeting7Activity)context;
        setContentView(R.layout.imm_exit_app_meeting);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
		initDatas();
		
    }

	
    @Override
    public void onStart() 
    {
    	
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        
        // Unlike the share and exit sheets, this dialog wraps its content and is centered instead
        // of being pinned full-width to the bottom.
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wmlp);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.imm_meeting_AnimUp);

    }
	
	/**
	 * 初始化所有的控件
	 */
	private void initView() 
	{
		tv_dialog_user_can_speak = (CheckBox)findViewById(R.id.leave_meeting_exit);
		speak_cancel = (Button)findViewById(R.id.speak_cancel);
		speak_ok = (Button)findViewById(R.id.speak_ok);
		exit_content_tv = (TextView)findViewById(R.id.exit_content_tv);
		exit_title_tv = (TextView)findViewById(R.id.exit_title_tv);
		if(UserStatus.bIsAdmin){
			exit_content_tv.setVisibility(View.GONE);
		}else{
			exit_title_tv.setText(m_context.getString(R.string.imm_comm_dialog_title));
			// A hidden checkbox cannot be toggled, so for a non-admin the checked state from the
			// layout alone decides which action the OK button takes.
			tv_dialog_user_can_speak.setVisibility(View.GONE);
		}
		// Swaps the checkbox's left drawable between the selected and unselected images. setBounds
		// is required because setCompoundDrawables draws a drawable with its existing bounds, and
		// a drawable without bounds would not appear.
		tv_dialog_user_can_speak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				Resources res;
				Drawable img_off;
				if(isChecked)
				{
					 res = m_context.getResources();
					 img_off = res.getDrawable(R.drawable.imm_checkbox_select);

					img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
					tv_dialog_user_can_speak.setCompoundDrawables(img_off, null, null, null);
				}
				else
				{
					res = m_context.getResources();
					 img_off = res.getDrawable(R.drawable.imm_checkbox_undo);

					img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
					tv_dialog_user_can_speak.setCompoundDrawables(img_off, null, null, null);
				}
			}
		});
		speak_cancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dismiss();
			}
		});
		// The dialog is dismissed before the activity method runs, so neither LeaveExitAPP nor
		// exit() has to close it.
		speak_ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				dismiss();
				
				if(tv_dialog_user_can_speak.isChecked())
				{
					m_context.LeaveExitAPP();
				}
				else
				{
					m_context.exit();
				}

			}
		});
	}
	private void initDatas() 
	{
		
	}
}
