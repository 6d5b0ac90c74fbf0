/*
 * Asks the user how to end a meeting session in a bottom-sheet dialog and reports the choice to an
 * optional OnExitClickLitener. An admin (UserStatus.bIsAdmin) sees both the exit and the leave
 * buttons; for others the exit button is hidden and the title switches to the leave text. Each
 * button first dismisses the dialog and then calls the matching listener method, so the callbacks
 * run with the dialog already closed. If no listener is set, the buttons only close the dialog.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

public class ExitDialog extends Dialog
{
	private final static String TAG=ExitDialog.class.getSimpleName();
	private String mTag;
	private Button btn_cancel;
	private Button btn_imm_exit_meeting;
	private Button btn_imm_leave_meeting;
	
	private TextView tv_dialog_exit_title;
    private Context mContext;
	Context m_context=null;
	
	public ExitDialog(Context context, int theme) 
	{
        super(context, theme);
        m_context = context;
        setContentView(R.layout.imm_dialog_meeting_exit);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
		initDatas();
		initEvents();
		
    }

	
    @Override
    public void onStart() 
    {
    	
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wmlp);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.imm_meeting_AnimUp);

    }
	
	/**
	 * 初始化所有的控件
	 */
	private void initView() 
	{
		// Visibility is decided once, at construction, from UserStatus.bIsAdmin; a later change of
		// role does not update an open dialog.
		btn_cancel = (Button)findViewById(R.id.btn_cancel);
		btn_imm_exit_meeting = (Button)findViewById(R.id.btn_imm_exit_meeting);
		btn_imm_leave_meeting = (Button)findViewById(R.id.btn_imm_leave_meeting);
		tv_dialog_exit_title = (TextView)findViewById(R.id.tv_dialog_exit_title);
		if(UserStatus.bIsAdmin){
			btn_imm_exit_meeting.setVisibility(View.VISIBLE);
		}else{
			tv_dialog_exit_title.setText(m_context.getString(R.string.imm_leave_meeting));
			btn_imm_exit_meeting.setVisibility(View.GONE);
		}
	}
	private void initDatas() 
	{
		
	}

	private void initEvents() 
	{
		btn_cancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				if(mOnShareClickLitener!=null)
				{
					mOnShareClickLitener.onCancel();
				}
				
			}
		});
		btn_imm_exit_meeting.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				if(mOnShareClickLitener!=null)
				{
					mOnShareClickLitener.onbtn_imm_exit_meeting();
				}
				
			}
		});		
		btn_imm_leave_meeting.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				if(mOnShareClickLitener!=null)
				{
					mOnShareClickLitener.on_btn_imm_leave_meeting();
				}
				
			}
		});	
	}
	

	/**
	 * Optional. While it is null, button presses only dismiss the dialog.
	 */
	private OnExitClickLitener mOnShareClickLitener;
	
	public void setOnShareClickLitener(OnExitClickLitener mOnShareClickLitener) 
	{
		this.mOnShareClickLitener = mOnShareClickLitener;
	}
	
	/**
	 * Callbacks for the three buttons. Each one is called after the dialog has been dismissed.
	 */
	public interface OnExitClickLitener
	{
		void onCancel();
		void onbtn_imm_exit_meeting();
		void on_btn_imm_leave_meeting();
	}
}
