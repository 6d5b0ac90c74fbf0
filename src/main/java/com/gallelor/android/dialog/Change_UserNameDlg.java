/*
 * A dialog that edits the nickname kept in the activity's config. The text field is prefilled from
 * the stored nickname or, failing that, from the given user's nickName. OK saves the trimmed text,
 * refreshes the activity through SetBitmap and closes; cancel only closes. The constructor must
 * receive an ActiveMeeting7Activity, because the cast throws for any other Context.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.domain.ConfigService;

/**
 * 修改用户名弹窗
 * 
 */
public class Change_UserNameDlg extends Dialog {

	private static final String TAG = ExitDialog.class.getSimpleName();

	private Button btn_imm_leave_meeting;
	private Button btn_imm_exit_meeting;
	private TextView tv_dialog_exit_title;
	private Button btn_cancel;

	ActiveMeeting7Activity m_context = null;
	UserList.UserInfo m_user = null;
	public Change_UserNameDlg(Context context, int theme,UserList.UserInfo user) {
		super(context, theme);
		setContentView(R.layout.imm_modify_username);
		m_user = user;
		m_context = ((ActiveMeeting7Activity)context);
		initView();
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getWindow();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Width comes from a dimen resource in pixels, truncated by the int cast; height wraps the
		// content.
		params.width = (int) m_context.getResources().getDimension(R.dimen.imm_main_panal_dp_260);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setWindowAnimations(R.style.imm_meeting_AnimUp);
	}

	private void initView() {
		final EditText modifyusername = (EditText)findViewById(R.id.modify_username);
		// An empty stored nickname counts as unset and falls back to the user's own nickName.
		if(!m_context.configEntity.m_nickName.equals("")){
			modifyusername.setText(m_context.configEntity.m_nickName);
		}else{
			modifyusername.setText(m_user.nickName);
		}
		
		
		Button m_ok = (Button)findViewById(R.id.modify_ok);
		m_ok.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The trimmed text is stored even when empty, so the next opening falls back to
				// the user's nickName again. The config is saved before SetBitmap runs.
				m_context.configEntity.m_nickName = modifyusername.getText().toString().trim();
				ConfigService.SaveConfig(m_context, m_context.configEntity);
				m_context.SetBitmap();
				Change_UserNameDlg.this.dismiss();
			}
			
		});
		
		Button m_cancel = (Button)findViewById(R.id.modify_cancel);
		m_cancel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Change_UserNameDlg.this.dismiss();
			}
			
		});
	}
}
