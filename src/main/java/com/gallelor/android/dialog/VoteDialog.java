/*
 * Presents one vote in a dialog and sends the chosen options back through the native layer. The
 * constructor inserts a title row at index 0 of the caller's mArrayVoteData list, so every option
 * sits one place later than in the vote data. SetJSON_GetVoteACK skips that row and subtracts one
 * to restore the original indices. Pressing OK either turns away an anonymous user, keeps the
 * dialog open when nothing is selected, or sends the answer and closes.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.adapter.VateListAdapter;
import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.LOGUtils;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoteDialog implements View.OnClickListener {
	Context m_context = null;
	private Dialog dialog;
	private TextView tv_title;
	private ListView vate_listview_id;
	private ActiveMeeting7Activity.VoteData m_voteData = null;
	private View view;

	public VoteDialog(Context context, ActiveMeeting7Activity.VoteData voteData) {
		m_context = context;
		view = LayoutInflater.from(context).inflate(
				R.layout.imm_dialog_vate, null);
		dialog = new Dialog(context, R.style.imm_Theme_Dialog_Loading);

		tv_title = (TextView) view.findViewById(R.id.tv_title);
		vate_listview_id = (ListView) view.findViewById(R.id.vate_listview_id);
		View btn_ok_dialog_vote = view
				.findViewById(R.id.btn_ok);
		btn_ok_dialog_vote.setOnClickListener(this);
	    
		m_voteData = voteData;
		// A multiple value of 1 appends the imm_vote_double text; any other value appends
		// imm_vote_single.
		if(m_voteData.multiple == 1)
		{
			setTitle(m_context.getString(R.string.imm_vote_dialog_title)+ m_context.getResources().getString(R.string.imm_vote_double));
		}else{
			
			setTitle(m_context.getString(R.string.imm_vote_dialog_title)+ m_context.getResources().getString(R.string.imm_vote_single));
		}
		
		ActiveMeeting7Activity.VoteDataValue voteTitle = new ActiveMeeting7Activity.VoteDataValue();
		voteTitle.isSelect = false;
		// A blank caption falls back to the default dialog title text.
		voteTitle.VoteDataContent = CommonUtil.isBlank(m_voteData.caption)?m_context.getResources().getString(R.string.imm_vote_dialog_title):m_voteData.caption;
		// This changes the caller's list, so each new VoteDialog built on the same vote data adds
		// one more title row.
		m_voteData.mArrayVoteData.add(0, voteTitle);
		VateListAdapter vateListAdapter = new VateListAdapter(m_context,
				m_voteData); 
		vate_listview_id.setAdapter(vateListAdapter);
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void show() {
		dialog.getWindow().setContentView(view);
		// Not cancelable, so Back does not close it; only dismiss() does.
		dialog.setCancelable(false);

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	public boolean isShowing() {
		if (dialog != null)
			return dialog.isShowing();
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			// When the vote disallows anonymous answers and the user is anonymous, nothing is sent
			// and the dialog closes.
			if(m_voteData.allow_anonymous == 0&&ActiveMeeting7Activity.isAnonymous){
				Toast.makeText(m_context, R.string.imm_anonymous_user_vote, Toast.LENGTH_SHORT).show();
				dismiss();
				return;
			}
			//没有选择答案
			if(!SetJSON_GetVoteACK()){
		    CommonUtil.showToast(m_context, R.string.imm_vote_unselected, Toast.LENGTH_SHORT);
			}else{
				dismiss();
			}
		}
	}

	/**
	 * 参加投票,发送所选答案
	 * 
	 * @return 是否选择了答案并已发送
	 */
	public boolean SetJSON_GetVoteACK() {
		// Example: rows [title, A, B, C] with A and C selected give result [0,2], sent as
		// {"cmd":115,"id":…,"result":[0,2]}. Returns false and sends nothing when no option is
		// selected or a JSON step throws.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("cmd", 115);
			boolean isSelect_id = false;
			JSONArray array = new JSONArray();
			for (int i = 1; i < m_voteData.mArrayVoteData.size(); i++) {
				if (m_voteData.mArrayVoteData.get(i).isSelect) {
					array.put(i - 1);
					isSelect_id = true;
				}

			}
			if (!isSelect_id) {
				return false;
			} else {
				jsonObject.put("id", m_voteData.id);
				jsonObject.put("result", array);
				 String jsonresult = jsonObject.toString();
				 LOGUtils.i("", "SetJSON_GetVoteACK jsonresult=" + jsonresult);

				 // The text is converted to bytes with the platform default charset, then handed
				 // to the native sender together with the vote's userid.
				 NativeFuncs.nativeSendMtctrlJsonAck(jsonresult.getBytes(),
				 m_voteData.userid);
				return true;
			}

		} catch (Exception e) {

			e.printStackTrace();
			return false;
		}
	}
}
