/*
 * Wraps a Dialog that asks for a user name and password before calling an NVR device into a room.
 * When the device info lists two or more monitors, the dialog also shows a single-choice channel
 * list. Pressing OK checks both fields, then calls NVR_nvrproxyParser.InviteMTUserInRoom with the
 * room id, the activity's room name, the NVR uid, the credentials and the selected monitor's id,
 * and closes. The dialog is inflated in the constructor and becomes visible only when show is
 * called.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.lanrator.adapter.NVRuserverifyAdapter;
import cn.com.lanrator.parser.NVR_nvrproxyParser;
import cn.com.lanrator.vo.NVRDBCALLUserInfo;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

public class NVRCallUserverify implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private View view;
	private Dialog dialog;

	private ListView lv_nvr_user_verify = null;
	private Button cancelbtn;
	private Button okbtn;

	Context m_context = null;

	private EditText et_username = null;
	private EditText et_userpass = null;

	private NVRuserverifyAdapter nvruserverifyAdapter = null;

	NVRDBCALLUserInfo m_info = null;

	private int m_roomid = 0;

	/**
	 * Index into m_info.arr_monitorlist used on OK. It stays 0 when the channel list is hidden.
	 */
	private int m_selectIndex = 0;

	public NVRCallUserverify(final Context context, final NVRDBCALLUserInfo info,
			final int roomid) {
		super();
		this.m_context = context;
		this.m_info = info;
		m_roomid = roomid;
		view = LayoutInflater.from(context).inflate(
				R.layout.imm_dlg_nvrcalluserverify, null);
		// Content view and window settings are applied in show, not here, so building an instance
		// does not display anything.
		dialog = new Dialog(context, R.style.imm_customDialog);
		cancelbtn = (Button) view.findViewById(R.id.btn_cancel);
		okbtn = (Button) view.findViewById(R.id.btn_ok);
		lv_nvr_user_verify = (ListView) view
				.findViewById(R.id.lv_nvr_user_verify);
		et_username = (EditText) view.findViewById(R.id.et_username);
		et_userpass = (EditText) view.findViewById(R.id.et_userpass);

		okbtn.setOnClickListener(this);
		cancelbtn.setOnClickListener(this);

		/* 特殊处理,如果info的监控大于1时要选择通道号 */
		if (info.arr_monitorlist.size() < 2) {
			// With fewer than two monitors there is no choice to make, and OK uses monitor index
			// 0 when there is one.
			lv_nvr_user_verify.setVisibility(View.GONE);
		} else {
			m_selectIndex = 0;
			for (int t_i = 0; t_i < m_info.arr_monitorlist.size(); t_i++) {
				m_info.arr_monitorlist.get(t_i).m_isCheck = false;
			}
			// Checks only the first entry so the list's marks match m_selectIndex = 0. This also
			// clears any marks left from an earlier use of the same info object.
			m_info.arr_monitorlist.get(0).m_isCheck = true;
		}
		nvruserverifyAdapter = new NVRuserverifyAdapter(m_context,
				info.arr_monitorlist);
		lv_nvr_user_verify.setOnItemClickListener(this);
		lv_nvr_user_verify.setAdapter(nvruserverifyAdapter);
	}

	public void show() {
		if (dialog == null) {
			return;
		}
		// setContentView runs before the window attributes are read, so the sizing below applies
		// to the inflated layout.
		dialog.getWindow().setContentView(view);
		final Window window = dialog.getWindow();
		if (window == null) {
			return;
		}
		/* 设置透明背景 */
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final WindowManager.LayoutParams p = window.getAttributes();

		p.width = WindowManager.LayoutParams.WRAP_CONTENT;

		p.height = WindowManager.LayoutParams.WRAP_CONTENT;

		p.gravity = Gravity.CENTER;
		window.setAttributes(p);
		dialog.show();
	}

	public static int dipTopx(final Context mContext, final float dpValue) {
		// Returns dpValue scaled by the screen density and cast to int, which truncates. For
		// example, 10 dp at density 2.0 gives 20 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
				mContext.getResources().getDisplayMetrics());
	}

	public void dismiss() {
		// Calling this on a dialog that is not showing does nothing.
		if (dialog == null||!dialog.isShowing()) {
			return;
		}
		dialog.dismiss();
	}

	public boolean isShowing() {
		if (dialog != null) {
			return dialog.isShowing();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			// Both values are trimmed, so input made only of spaces counts as empty.
			String username = et_username.getText().toString().trim();
			String userpass = et_userpass.getText().toString().trim();
			if (username == null || username.equals("")) {
				// On an empty field a toast asks for the missing value, and the dialog stays open
				// so the user can correct it.
				Toast.makeText(m_context, "请输入用户名", Toast.LENGTH_SHORT)
						.show();
				return;
			} else if (userpass == null || userpass.equals("")) {
				Toast.makeText(m_context, "请输入验证密码", Toast.LENGTH_SHORT)
						.show();
				return;
			} else if (m_info.arr_monitorlist.size() == 0) {
				Toast.makeText(m_context, "没有可用的监控通道", Toast.LENGTH_SHORT)
						.show();
				return;
			} else {
				NVR_nvrproxyParser
						.InviteMTUserInRoom(
								m_roomid,
								ActiveMeeting7Activity.m_ActiveMeeting7Activity.mRoomName,
								m_info.nvr_uid, true, username, userpass,
								m_info.arr_monitorlist.get(m_selectIndex).id);
				Toast.makeText(m_context,
						R.string.imm_nvr_status_calling, Toast.LENGTH_LONG).show();
				// After the invite call the dialog closes right away. The calling-status toast is
				// the only feedback given here.
				dismiss();
			}
		}
		if (v.getId() == R.id.btn_cancel) {
		dismiss();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Keeps exactly one monitor checked by clearing every flag before setting the tapped one.
		// notifyDataSetChanged then redraws the marks.
		m_selectIndex = position;
		for (int t_i = 0; t_i < m_info.arr_monitorlist.size(); t_i++) {
			m_info.arr_monitorlist.get(t_i).m_isCheck = false;
		}
		m_info.arr_monitorlist.get(position).m_isCheck = true;
		nvruserverifyAdapter.notifyDataSetChanged();
	}
}
