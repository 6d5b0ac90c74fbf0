/*
 * Shows the meeting's participants in a full-screen list, filtered by a search box and sorted by
 * collection value, then grade, then sort letter. It also lets a user with admin control switch
 * the room's admin mode and cast a participant's video and voice through native calls. The
 * constructor sets the layout, init wires the views and the search watcher, and updateUserList
 * rebuilds the list. SetUserlist copies and sorts the activity's user map into mUserList1, and the
 * search filter copies matching entries into mUserList2, which backs the adapter. SetAdminMode
 * picks a capture channel and tries SetCastUserVideo first, falling back to nativeOpenCloseVideo
 * when casting is not permitted.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.adapter.UserListAdapter;
import cn.com.lanrator.adapter.VideoShowInfoAdapter;
import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.LOGUtils;
import cn.com.lanrator.utils.SpUtil;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.UserList.UserInfo;
import com.gallelor.android.domain.ConfigEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Meeting_GridView_Dlg extends Dialog implements OnClickListener {
	String strWX_APP_ID = "YOUR_WX_APP_ID";
	ActiveMeeting7Activity m_context;

	/**
	 * Read from the "userType" preference in the constructor, defaulting to 0.
	 */
	int userType = 0;
	/**
	 * Snapshot of the activity's user map values; SetUserlist replaces it with a fresh copy on
	 * every refresh.
	 */
	List<UserInfo> mappingList = null;
	EditText et_seach_user = null;
	TextView mCountOnline;
	ListView m_meeting_gridView;
	private String[] texts = null;
	private int[] images = null;
	PopupWindow popupWindow;
	Button m_room_mode = null,m_online_please_id = null;
	ImageView imm_room_mode_icon;
	LinearLayout imm_room_mode_layout,imm_online_please_id_layout,imm_room_info_layout;
	TextView imm_room_info;
	private ConfigEntity configEntity;
	private Dialog mDlgVideoSelect = null;
	private LinearLayout layVideoSelect = null;
	private ListView mListVideoSelect = null;
	UserListAdapter adapter = null;
	/**
	 * Current search text from et_seach_user; the empty string means no filtering.
	 */
	String m_seachmeetinginfo = "";
	private SharedPreferences sp;
	/**
	 * Static, so one progress dialog is shared by all instances; showProgressDialog discards any
	 * previous one before creating another.
	 */
	private static ProgressDialog progressDialog = null;
	public  static List<UserList.UserInfo> mUserList1 = null; // 排序后的用户列表
	public static List<UserList.UserInfo> mUserList2 = null; // 用来进行 adapter 的适配
	Button meeting_back_btn = null;

	public Meeting_GridView_Dlg(Context context, int theme) {
		super(context, theme);
		// The context must be an ActiveMeeting7Activity, otherwise this cast throws
		// ClassCastException.
		m_context = (ActiveMeeting7Activity) context;
		setContentView(R.layout.imm_layout_meetlist_gridview);
		// The static lists are replaced here, so building a new dialog discards the lists of any
		// earlier one.
		mUserList1 = new ArrayList<UserList.UserInfo>();
		mUserList2 = new ArrayList<UserList.UserInfo>();
		mappingList = new ArrayList<UserList.UserInfo>(
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermap.values());
		sp = SpUtil.getSharePerference(m_context);
		userType = sp.getInt("userType", 0);
		// init must run before updateUserList, because updateUserList reads the views that init
		// looks up.
		init();
		updateUserList();

	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getWindow();
		// Makes the window fill the screen, anchored to the bottom, with an empty background
		// drawable in place of the theme's one and the slide-up animation style.
		LayoutParams lp = getWindow().getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setWindowAnimations(R.style.imm_meeting_AnimUp);
	}

	private void initDialogVideoSelect() {
		// Built lazily by SetAdminMode the first time a user has more than two capture entries,
		// then reused; touching outside closes it.
		mDlgVideoSelect = new Dialog(m_context, android.R.style.Theme_Panel);
		layVideoSelect = (LinearLayout) m_context.inflater.inflate(R.layout.imm_list_video_select, null);
		mListVideoSelect = (ListView) layVideoSelect.findViewById(R.id.imm_listview_videoselect);
		mDlgVideoSelect.setCanceledOnTouchOutside(true);
		mDlgVideoSelect.setContentView(layVideoSelect);
	}

	public void updateUserList() {
		try {
			// With an empty user map the refresh stops here and the previously shown list stays as
			// it was.
			if (m_context.mUserList.m_usermap.size() == 0) {
				return;
			}
			if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_userStatusCls != null
					&& ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_userStatusCls.bset) {
				UserInfo userinfo = m_context.mUserList.m_usermap
						.get(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_userStatusCls.userID);
				// If that user id is not in the map, userinfo is null, and the exception is
				// swallowed by the catch at the end, which skips the rest of the refresh.
				if (userinfo.collection > 4) {
					userinfo.collection = 4;
				}
			}
			// Must run before the filter below, which reads mUserList1.
			SetUserlist();
			mUserList2.clear();
			for (int i = 0; i < mUserList1.size(); i++) {
				// contains is a case-sensitive substring match: the search "an" keeps "Dan" but
				// not "ANNA".
				if (m_seachmeetinginfo.equals("") || mUserList1.get(i).nickName.contains(m_seachmeetinginfo)) {
					mUserList2.add(mUserList1.get(i));
				}
			}
			// The adapter is created once around mUserList2; later refreshes only change that
			// list's contents and notify, so mUserList2 must keep the same list object.
			if (m_meeting_gridView.getAdapter() == null) {
				adapter = new UserListAdapter(m_context, mUserList2, this);
				m_meeting_gridView.setAdapter(adapter);
			} else {
				((UserListAdapter) m_meeting_gridView.getAdapter()).notifyDataSetChanged();
			}
			// The listener is set again on every refresh. Admins get a toast for any row, others
			// only for their own row.
			m_meeting_gridView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (UserStatus.isAdminControl()) {
						Toast.makeText(m_context, "position" + mUserList2.get(position).nickName, Toast.LENGTH_SHORT).show();
					} else {
						if (mUserList2.get(position).userID == UserStatus.mMyUserID) {
							Toast.makeText(m_context, "position" + mUserList2.get(position).nickName, Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
			// Users without admin control get the mode and invite rows hidden, and a room label
			// chosen from the four combinations of bAdminMode and bSpeakFreeMode, shaped as "label
			// name(roomid)".
			if (!UserStatus.isAdminControl()) {
				imm_online_please_id_layout.setClickable(false);
				imm_room_mode_layout.setClickable(false);
				imm_online_please_id_layout.setVisibility(View.GONE);
				imm_room_mode_layout.setVisibility(View.GONE);
				m_online_please_id.setTextColor(m_context.getResources().getColor(R.color.imm_gray_font));
				m_room_mode.setTextColor(m_context.getResources().getColor(R.color.imm_gray_font));
				if (UserStatus.bAdminMode && !UserStatus.bSpeakFreeMode) {
					imm_room_info.setText(
							m_context.getString(R.string.imm_room_mode_master) + " " + m_context.mRoomName + "("
									+ ActiveMeeting7Activity.m_roomid + ")");
				} else if (UserStatus.bAdminMode && UserStatus.bSpeakFreeMode) {
					imm_room_info.setText(
							m_context.getString(R.string.imm_room_mode_master_free) + " " + m_context.mRoomName + "("
									+ ActiveMeeting7Activity.m_roomid + ")");
				} else if (!UserStatus.bAdminMode && UserStatus.bSpeakFreeMode) {
					imm_room_info.setText(m_context.getString(R.string.imm_room_mode_free) + " " + m_context.mRoomName
							+ "(" + ActiveMeeting7Activity.m_roomid + ")");
				} else {
					imm_room_info.setText(m_context.getString(R.string.imm_room_mode_free_no) + " "
							+ m_context.mRoomName + "(" + ActiveMeeting7Activity.m_roomid + ")");
				}
			} else {
				// For admins, the invite row shows only when the contact module is supported and
				// CommonUtil.getResourceID returns no positive id; a positive id hides it either
				// way.
				boolean isSupportContactModule = SpUtil.getSupportContactModule(sp);
				if (!isSupportContactModule) {
					imm_online_please_id_layout.setVisibility(View.GONE);
				} else {
					imm_online_please_id_layout.setVisibility(View.VISIBLE);
				}
				int resID = CommonUtil.getResourceID(m_context,
						m_context.getString(R.string.imm_is_hide_room_invite), "string", 0);
				if (resID > 0) {
					imm_online_please_id_layout.setVisibility(View.GONE);
				}
				// Admins see the mode toggle instead of the room info line; its text and icon
				// follow the current bAdminMode.
				imm_room_info_layout.setVisibility(View.GONE);
				if (UserStatus.bAdminMode) {
					m_room_mode.setText(m_context.getString(R.string.imm_room_mode_close_master));
					imm_room_mode_icon.setImageResource(R.drawable.imm_room_mode_icon_master);
				} else {
					m_room_mode.setText(m_context.getString(R.string.imm_room_mode_open_master));
					imm_room_mode_icon.setImageResource(R.drawable.imm_room_mode_icon_free);
				}
			}

			String strOnline = m_context.getString(R.string.imm_count_online);

			// The count uses mUserList1, the type-filtered list before the search filter, so ten
			// listed users still show 10 while a search matches only 3.
			strOnline = String.format(strOnline, mUserList1.size());

			// The format string may carry HTML markup, so it is rendered through fromHtml rather
			// than set as plain text.
			final Spanned textspan = Html.fromHtml(strOnline);
			mCountOnline.setText(textspan);
		} catch (Exception e) {
		}
	}

	public void SetAdminMode(final UserInfo user) {
		// Chooses by capture count: more than two opens the selection list, exactly two uses the
		// entry at index 1, and fewer falls back to channel 0 with isMoreInfo false.
		if (user.getCapCount() > 2) {
			if(mDlgVideoSelect == null)
			{
				initDialogVideoSelect();
			}
			VideoShowInfoAdapter adapter = new VideoShowInfoAdapter(m_context, user.getCapArray());
			mListVideoSelect.setAdapter(adapter);
			mListVideoSelect.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
						// The first row applies to every capture from index 1 upward; each one is
						// cast if permitted, otherwise toggled with nativeOpenCloseVideo.
						if(position == 0)
						{
							for(int i = 1;i < user.getCapCount();i++)
							{
								Boolean isTrue = SetCastUserVideo(user, user.userID, user.getCapArray().get(i).getChannel(),true);
								if (isTrue) {
								} 
								else 
								{
									NativeFuncs.nativeOpenCloseVideo(user.userID, user.getCapArray().get(i).getChannel());
								} 
							}
						}
						else
						{
							Boolean isTrue = SetCastUserVideo(user, user.userID, user.getCapArray().get(position).getChannel(),true);
							if (isTrue) {
								// Dismisses before the early return, because the dismiss after
								// this branch is skipped on this path.
								mDlgVideoSelect.dismiss();
								return;
							} 
							else 
							{
								int cannel = user.getCapArray().get(position).getChannel();
								NativeFuncs.nativeOpenCloseVideo(user.userID, cannel);
								LOGUtils.i("meetinggridview", "user.userID=" + user.userID + "   cannel=" + cannel);
							}
						
						}
					mDlgVideoSelect.dismiss();
				}
			});mDlgVideoSelect.show();
		}else if(user.getCapCount()==2){
			// With two entries, the channel at index 1 is the one acted on.
			int cannel=user.getCapArray().get(1).getChannel();
			LOGUtils.i("meetinggridview", "user.userID="+user.userID+"   cannel="+cannel);
			Boolean isTrue = SetCastUserVideo(user, user.userID, cannel,true);
			if (isTrue) {
				return;
			} else {
				NativeFuncs.nativeOpenCloseVideo(user.userID, cannel);
			}
		}
		else{
			Boolean isTrue = SetCastUserVideo(user, user.userID, 0,false);
			if (isTrue) {
				return;
			} else {
				NativeFuncs.nativeOpenCloseVideo(user.userID, 0);
			}
			
		}
	}

	public boolean SetCastUserVideo(UserInfo user,int userID, int userchannel, boolean isMoreInfo) {
		// Casting happens only in room type 0 while admin mode is on and this user has admin
		// control; in that case true is returned even when no capture matched, and otherwise
		// false, so callers fall back to nativeOpenCloseVideo.
		if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0 && UserStatus.bAdminMode
				&& UserStatus.isAdminControl()) {
			if (isMoreInfo) {
				// Each capture entry whose channel matches is toggled by the showing state of the
				// entry at the same index in uos.arrVidCap, so both lists must keep the same
				// order. Voice follows video.
				for(int i = 0;i <user.getCapArray().size();i++){
					if(user.getCapArray().get(i).getChannel()==userchannel)
					{
						if (user.uos.arrVidCap.get(i).isShowing()) {
							NativeFuncs.nativeCastUserVideo(userID, userchannel, false);
							NativeFuncs.nativeCastUserVoice(userID, false);
						} else {
							NativeFuncs.nativeCastUserVideo(userID, userchannel, true);
							NativeFuncs.nativeCastUserVoice(userID, true);
						}	
					}
				}
			} else {
				// Without capture details, the ST_VIDEOCAST status bit decides the direction: set
				// means stop casting, clear means start.
				if ((user.status & UserStatus.ST_VIDEOCAST) != 0) {
					NativeFuncs.nativeCastUserVideo(userID, userchannel, false);
					NativeFuncs.nativeCastUserVoice(userID, false);
				} else {
					NativeFuncs.nativeCastUserVideo(userID, userchannel, true);
					NativeFuncs.nativeCastUserVoice(userID, true);
				}
			}
			return true;
		}
		return false;
	}

	private void showPopUp(View v
			
			) {
		LinearLayout layout1 = new LinearLayout(m_context);
		layout1.setBackgroundColor(Color.GRAY);

		LinearLayout layout_sendfile = (LinearLayout) m_context.inflater.inflate(R.layout.imm_fenpingdlg, null);
		layout1.addView(layout_sendfile);

		// A fixed 120x120 pixel popup placed directly above v: with v's top at y=500, the popup's
		// top goes to 380.
		popupWindow = new PopupWindow(layout1, 120, 120);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
	}

	public void SetFocusableBtn() {
		// Needs an adapter already set by updateUserList; with a non-empty list it selects the
		// first row and moves focus to the list.
		if (((UserListAdapter) m_meeting_gridView.getAdapter()).getCount() > 0) {
			m_meeting_gridView.setSelection(0);
			m_meeting_gridView.setFocusable(true);
			m_meeting_gridView.setFocusableInTouchMode(true);
			m_meeting_gridView.requestFocus();
		}
	}

	public void init() {
		meeting_back_btn = (Button) findViewById(R.id.meeting_back_btn);
		meeting_back_btn.setOnClickListener(this);
		et_seach_user = (EditText) findViewById(R.id.et_seach_user);
		m_meeting_gridView = (ListView) findViewById(R.id.imm_gridview_meetingid);
		mCountOnline = (TextView) findViewById(R.id.imm_tvCount);
		m_room_mode = (Button) findViewById(R.id.imm_room_mode);
		m_online_please_id =  (Button) findViewById(R.id.imm_online_please_id);
		imm_room_info =  (TextView) findViewById(R.id.imm_room_info);
		imm_room_mode_icon = (ImageView) findViewById(R.id.imm_room_mode_icon);
		imm_room_mode_layout = (LinearLayout) findViewById(R.id.imm_room_mode_layout);
		imm_online_please_id_layout = (LinearLayout) findViewById(R.id.imm_online_please_id_layout);
		imm_room_info_layout = (LinearLayout) findViewById(R.id.imm_room_info_layout);
		imm_room_info.setSelected(true);
		imm_room_mode_layout.setOnClickListener(
                this);
		imm_online_please_id_layout.setOnClickListener(
        		this);
		// Initial header state, which updateUserList later recomputes with the extra speak-free
		// labels and the contact-module check.
		if (!UserStatus.isAdminControl()) {
			imm_online_please_id_layout.setClickable(false);
			imm_room_mode_layout.setClickable(false);
			imm_online_please_id_layout.setVisibility(View.GONE);
			imm_room_mode_layout.setVisibility(View.GONE);
			m_online_please_id.setTextColor(m_context.getResources().getColor(R.color.imm_gray_font));
			m_room_mode.setTextColor(m_context.getResources().getColor(R.color.imm_gray_font));
			if (UserStatus.bAdminMode) {
				imm_room_info.setText(m_context.getString(R.string.imm_room_mode_master)+" "+m_context.mRoomName+"("+ActiveMeeting7Activity.m_roomid+")");
			} else {
				imm_room_info.setText(m_context.getString(R.string.imm_room_mode_free)+" "+m_context.mRoomName+"("+ActiveMeeting7Activity.m_roomid+")");;
			}
		} else {
			imm_online_please_id_layout.setVisibility(View.VISIBLE);
			// For admins, the invite row is hidden when mbServerUtf8 is false.
			if(!ActiveMeeting7Activity.mbServerUtf8){
				imm_online_please_id_layout.setVisibility(View.GONE);
			}
			imm_room_info_layout.setVisibility(View.GONE);
			if (UserStatus.bAdminMode) {
				m_room_mode.setText(m_context.getString(R.string.imm_room_mode_close_master));
				imm_room_mode_icon.setImageResource(R.drawable.imm_room_mode_icon_master);
			} else {
				m_room_mode.setText(m_context.getString(R.string.imm_room_mode_open_master));
				imm_room_mode_icon.setImageResource(R.drawable.imm_room_mode_icon_free);
			}
		}	
		// Every edit triggers a full updateUserList, which re-reads the user map and sorts it
		// again.
		et_seach_user.addTextChangedListener(new TextWatcher() {
			private CharSequence text;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				text = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// onTextChanged always runs before afterTextChanged, so text holds the current
				// text here.
				m_seachmeetinginfo = text + "";
				updateUserList();

			}
		});

	}

	@Override

	public void onClick(View v) {
		final int viewId = v.getId();
		if (viewId == R.id.meeting_back_btn) {
			dismiss();
		} else if (viewId == R.id.imm_online_please_id_layout) {
			m_context.goInviteActivityInputActivity();
		} else if (viewId == R.id.imm_room_mode_layout) {
			// Toggles the room mode: the native admin and speak-free statuses are always set to
			// opposite values, and the local flag is flipped before the native calls.
			if (UserStatus.bAdminMode) {
				UserStatus.bAdminMode = !UserStatus.bAdminMode;
				NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE, false);
				NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_SPEAKFREE_MODE, true);
				m_context.CloseAdminMode();
			} else {
				UserStatus.bAdminMode = !UserStatus.bAdminMode;
				NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE, true);
				NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_SPEAKFREE_MODE, false);
				// When admin mode is switched on in room type 0 by a user with admin control,
				// nativeCastUserVideo and nativeCastUserVoice are called with user id 0 and false,
				// then SpeakOpen runs.
				if (m_context.m_roomtype == 0 && UserStatus.isAdminControl()) {
					NativeFuncs.nativeCastUserVideo(0, 0, false);
					NativeFuncs.nativeCastUserVoice(0, false);
					m_context.SpeakOpen();
				}
				m_context.OpenbAdminMode(true);
			}
			if (UserStatus.bAdminMode) {
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_firstIsAdmin = true;
			}
			// Refreshes the toggle label and the user's own video cast for the new mode.
			Setm_AdminMode_BtnShow();
		}

	}

	public static void showProgressDialog(final Context m_context) {
		try {
			// Closing first leaves progressDialog null, so a new ProgressDialog is built on each
			// call. Any exception, for example from showing over a finished activity, is
			// swallowed.
			closeProgressDialog();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(m_context, R.style.imm_dialog);
			}
			progressDialog.setMessage("正在拨号，请稍后");
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	public static void closeProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}
	}

	public void Setm_AdminMode_BtnShow() {
		// Does nothing without admin control. With admin mode off it sets the "open" label and
		// sets m_firstSpeakOpen; with it on it sets the "close" label and clears that flag.
		if (UserStatus.isAdminControl()) {
			if (!UserStatus.bAdminMode) {
				m_room_mode.setText(m_context.getString(R.string.imm_room_mode_open_master));
                m_context.m_firstSpeakOpen = true;
			} else {
				m_room_mode.setText(m_context.getString(R.string.imm_room_mode_close_master));
				// A non-assistant in room type 0 casts their own channel 0 video on or off
				// according to m_ShowMyVideoCloseBtn.
				if (!UserStatus.bIsAssistant && m_context.m_roomtype == 0) {
					if (m_context.m_ShowMyVideoCloseBtn) {
						NativeFuncs.nativeCastUserVideo(UserStatus.mMyUserID, 0, true);
					}else
					{
						NativeFuncs.nativeCastUserVideo(UserStatus.mMyUserID, 0, false);
					}
				}
				if (m_context.m_firstSpeakOpen) {
					m_context.m_firstSpeakOpen = false;

				}
			}
		}
	}

	class AskUserDetailsParse extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... param) {
			// The native request is sent only while m_isExit is true; param[0] is the user id
			// string passed through unchanged.
			if (!ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExit)
				return null;
			String useridString = param[0];
			NativeFuncs.nativeAskUserDetailsArray(useridString);
			return null;
		}

	}
	
	/**
	 * Puts "@" first and "#" last; equal letters compare as 0, otherwise the o1 checks win when
	 * both sides match a rule. Other values compare lexicographically.
	 */
	public int compare1(UserInfo o1, UserInfo o2) {
		if (o1.sortLetters.equals(o2.sortLetters)) {
			return 0;
		}
		if (o1.sortLetters.equals("@") || o2.sortLetters.equals("#")) {
			return -1;
		} else if (o1.sortLetters.equals("#") || o2.sortLetters.equals("@")) {
			return 1;
		} else {
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
	}

	public void SetUserlist() {
		// mUserList1 is cleared and refilled, keeping its identity; mappingList is cleared and
		// then replaced with a new copy of the map values.
		mUserList1.clear();
		mappingList.clear();
		mappingList = new ArrayList<UserList.UserInfo>(
				ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermap.values());

		for (int i = 0; i < mappingList.size(); i++) {
			// Users whose type is 15, 31 or 32 are left out of the list and of the online count.
			if (mappingList.get(i).type != 15 && mappingList.get(i).type != 32 && mappingList.get(i).type != 31) {
				mUserList1.add(mappingList.get(i));
			}
		}
		// Sorts ascending by collection, then usergrade, then compare1. For example, (collection
		// 1, grade 2) comes before (1, 3), which comes before (2, 0).
		Collections.sort(mUserList1, new Comparator<UserInfo>() {

			@Override
			public int compare(UserInfo lhs, UserInfo rhs) {
				if (lhs.collection > rhs.collection) {
					return 1;
				} else if (lhs.collection == rhs.collection) {
					if (lhs.usergrade > rhs.usergrade) {
						return 1;
					} else if (lhs.usergrade == rhs.usergrade) {
						return compare1(lhs, rhs);
					} else {
						return -1;
					}

				} else {
					return -1;
				}
			}
		});
	}

}
