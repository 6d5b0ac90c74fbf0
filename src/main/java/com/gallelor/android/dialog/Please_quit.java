/*
 * Shows a countdown that forces the user out of the meeting, driven by a handler kept in a static
 * field. About 1 s after construction, message 2 asks the activity to quit and starts the ticks
 * 100 ms later. Each tick lowers ntime, updates the text and re-posts itself every second until
 * ntime reaches 0, then dismisses the dialog and calls exit1. For example, a count of 5 shows 5,
 * then 4 at about 1.1 s, down to 0 at about 5.1 s, when the meeting exits.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

public class Please_quit extends Dialog
{
	Context m_context;
	TextView m_pleasequit;
	public int ntime=5;
	String m_pleasequit1 = "";
	String m_pleasequit2 = "";
	/**
	 * Static and replaced by each new dialog. Its ticks update the dialog instance that created it.
	 */
	public static InviteHandler m_inviteHandler = null;
	boolean myexit = false;
	
	public class InviteHandler extends Handler {
		public InviteHandler() {
		}

		public InviteHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				switch (msg.what) {
				case 1: // 倒计时
					ntime--;
					m_pleasequit.setText(m_pleasequit1+ntime+m_pleasequit2);
					// Only an exact hit on 0 ends the countdown.
					if(ntime==0 )
					{
						m_inviteHandler.removeMessages(1);
						Please_quit.this.dismiss();
						// Clears the finished handler; each new dialog creates its own handler bound
						// to itself.
						m_inviteHandler = null;
						//强行退出会议
						ActiveMeeting7Activity.m_ActiveMeeting7Activity.exit1();
						return;
					}
					m_inviteHandler.sendEmptyMessageDelayed(1, 1000);
					break;
				case 2: 
					m_inviteHandler.sendEmptyMessageDelayed(1, 100);
					ActiveMeeting7Activity.m_ActiveMeeting7Activity.PleaseQuitMeeting();
					break;
				}
			} catch (Exception e) {
			}
		}
	}
	@Override
	public void dismiss() {	
		try {
			if (m_inviteHandler != null)
				m_inviteHandler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.dismiss();
	}
	public Please_quit(Context context, int theme,String pleasequit1,String pleasequit2,
			int ntime1) {
		super(context, theme);
		m_context = context;
		setContentView(R.layout.imm_pleasequit);
		m_pleasequit1 = pleasequit1;
		m_pleasequit2 = pleasequit2;
		myexit = false;
		ntime = ntime1;
		// myexit is true only for an initial count of 3.
		if(ntime1 == 3){
			myexit = true;
		}
		// Cancels ticks still queued by an earlier dialog, so that dialog cannot keep counting or
		// force an exit.
		if (m_inviteHandler != null) {
			m_inviteHandler.removeCallbacksAndMessages(null);
		}
		m_inviteHandler = new InviteHandler();
		ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExitActivityMeeting7Activity = true;
		ActiveMeeting7Activity.m_ActiveMeeting7Activity
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		m_pleasequit = (TextView) findViewById(R.id.imm_please_quit_id);
		// The initial text uses the constructor's count before any tick, so the first tick shows
		// one less.
		m_pleasequit.setText(m_context.getString(R.string.imm_please_quit)
				+ntime1 
				+m_context.getString(R.string.imm_please_quit1));
		
		// Message 2, not a tick, starts the sequence.
		m_inviteHandler.sendEmptyMessageDelayed(2, 1000);
	}
	@Override
	public void onStart() {
		super.onStart();
	}
}
