/*
 * Asks for confirmation before removing one participant from the meeting. The message wraps the
 * user's nickname between two string resources. OK closes this dialog, sends a native kick request
 * for that user and closes the activity's control-user dialog; cancel only closes this dialog.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;

import org.json.JSONArray;

public class KickOutUserMeetingApp extends Dialog {

	private static final String TAG = ExitDialog.class.getSimpleName();
	CheckBox tv_dialog_user_can_speak;
	 UserList.UserInfo m_user = null;
	 private ActiveMeeting7Activity m_context;

	public KickOutUserMeetingApp(Context context, int themeResId,UserList.UserInfo info) {
		super(context, themeResId);
		m_user = info;
		// The context must be an ActiveMeeting7Activity, or the cast throws.
		m_context =(ActiveMeeting7Activity)context;
		setContentView(R.layout.imm_dialog_meeting_exit1);
		// The transparent background set here is replaced in onStart by an empty BitmapDrawable.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));


		initView();
		initDatas();
	}
	@Override
	public void onStart() {
		super.onStart();

		Window window = getWindow();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		getWindow().setAttributes(lp);

		window.setBackgroundDrawable(new BitmapDrawable());

		window.setWindowAnimations(R.style.imm_meeting_AnimUp);

	}

	private void initView() {

		TextView textexituser =(TextView) findViewById(R.id.tv_dialog_exit_content);
		// m_user is dereferenced here, so the constructor needs a non-null info.
		textexituser.setText(m_context.getString(R.string.imm_forceKickoutuser)+m_user.nickName+m_context.getString(R.string.imm_forceKickoutuser1));

		Button ok = (Button) findViewById(R.id.exitok);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Dismissing first closes this dialog even if the native call or the next dismiss
				// throws.
				dismiss();
				try{
				 if(m_user!=null){
					 JSONArray jsonArray = new JSONArray();
					 // The native call takes the user IDs as a JSON array string, here holding a
					 // single entry.
					 jsonArray.put(m_user.userID);
					 NativeFuncs.nativeKickOutUser(jsonArray.toString());
				 }
					// Closes the control dialog held by the activity singleton; any exception
					// here, e.g. a null field, is caught and ignored.
					ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ControlUserNewDialog.dismiss();
				}catch (Exception e){


				}

			}
		});

		Button cancel = (Button) findViewById(R.id.exitcancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dismiss();

			}
		});

		}


	private void initDatas() {


	}

}
