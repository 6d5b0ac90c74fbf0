/*
 * Shows a full-screen dialog of meeting participants. It toggles between all users and raised-hand
 * users, filters both by a search box, and gives admins buttons for speaking modes and for
 * lowering every raised hand. updateUserList rebuilds the shared AllmappingList from the
 * activity's mUserList, using m_seachmeetinginfo and m_ChioceItem, then refreshes the adapter,
 * which reads its rows from that same list. Search-box edits and touches post messages to
 * UserlistHandler, which reruns the rebuild or raises the keyboard. The constructor must call
 * initView before SetsetOnClickListener, because the latter wires those views and creates the list
 * the adapter binds.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.lanrator.Base.BaseRecyclerAdapter;
import cn.com.lanrator.Base.SmartViewHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Click handling covers the close, invite, header and admin buttons. onItemClick stays empty
 * because rows live in a RecyclerView, whose per-row "more" icon uses m_listener instead.
 */
public class UserListDialog extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener {
	private final String TAG = UserListDialog.class.getSimpleName();
	
	//-------------
	private ImageView userlist_close=null; //关闭按钮
	private Button focus_edit_tv = null;//
	private TextView tv_nofind_user = null; //未找到用户提示
	private ImageView img_invate_user = null;//邀请用户
	private EditText et_search_userid = null;//查询用户
	private TextView search_hint_tv=null;
	//用户列表 
	private RecyclerView recyclerView =null;
	/**
	 * Raised-hand users that pass the search filter, kept in the order of m_usermapHandup1;
	 * cleared and reused on every rebuild.
	 */
	List<UserList.UserInfo> searchhandupmappingList = null;
	/**
	 * All users that pass the search filter except type 15, sorted by the comparator in
	 * updateUserList.
	 */
	List<UserList.UserInfo> searchmappingList = null;
	/**
	 * The one list object the adapter displays and m_listener indexes into; rebuilds replace its
	 * contents but never the object.
	 */
	List<UserList.UserInfo> AllmappingList = null;
	private boolean m_ishandupOpenList = true;
	private boolean m_isalluserOpenList = true;
	/**
	 * Current search text; an empty string turns filtering off.
	 */
	private String m_seachmeetinginfo = "";
	private LinearLayout lay_admin_id = null;
	private LinearLayout lay_is_admin = null;
	private RelativeLayout admin_user_list_id = null;
	private TextView user_num_tv = null;
	private ImageView select_cur_img = null;
	private RelativeLayout admin_handup_user_list_id = null;
	private TextView handup_num_tv = null;
	private ImageView handup_select_cur_img = null;
	private Button btn_imm_all_no_speak_text = null;
	private Button btn_imm_all_open_no_speak_text = null;
	private Button btn_imm_all_user_handdown = null;
	private UserlistHandler userlistHandler = null;
	private int m_voice_index = 0;
	/**
	 * 0 shows all users, any other value shows raised-hand users; both header rows flip it between
	 * 0 and 1.
	 */
	private int m_ChioceItem = 0;
	ActiveMeeting7Activity m_context = null;
	BaseRecyclerAdapter adapter = null;
	private TextView	line_tv = null;
	//列表项"更多"按钮点击
	View.OnClickListener m_listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			try {
				// The position comes back as a string tag set in onBindViewHolder; a bad tag or an
				// out-of-range index throws and is swallowed by the catch below.
				int position = Integer.valueOf((String) view.getTag(R.string.imm_TAG_Position));
				String tag = (String) view.getTag(R.string.imm_TAG_Status);
				UserList.UserInfo userInfo = AllmappingList.get(position);
				if(userInfo == null){
					return;
				}
				if(tag.equals(TAG_usermore)){
					// The control dialog is withheld only when the caller lacks admin control, the
					// row is not the caller, chat mode is nonzero, and the row is neither type 1
					// nor 3 nor a speaker. Every other case, including chat mode 2, reaches
					// ShowControlUserNewDialog.
					if(!UserStatus.isAdminControl() && userInfo.userID != UserStatus.mMyUserID
							&& UserStatus.m_chat_modelindex != 0){
						if(userInfo.type != 1 && userInfo.type != 3 && (userInfo.status & UserStatus.ST_SPEAKER) == 0){
							return;
						}
						if(UserStatus.m_chat_modelindex == 2){
							m_context.ShowControlUserNewDialog(userInfo);
							return;
						}
					}
					m_context.ShowControlUserNewDialog(userInfo);
				}
			} catch (Exception e) {
			}
		}
	};
/**
 * Tags are compared with equals in m_listener; only TAG_usermore is assigned to a view in this
 * class.
 */
public final String TAG_userhandup = "TAG_userhandup";
public final String TAG_userspeak = "TAG_userspeak";
public final String TAG_uservideo = "TAG_uservideo";
public final String TAG_usermore = "TAG_usermore";
public final String TAG_userxialalay = "TAG_userxialalay";
	/**
	 * The context is cast to ActiveMeeting7Activity, so any other context throws
	 * ClassCastException here.
	 */
	public UserListDialog(Context context,int theme,int ChioceItem) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity)context;
		m_ChioceItem = ChioceItem;
		// The layout must be set before initView, since findViewById only finds views in the
		// content view.
		setContentView(R.layout.imm_user_list_dialog);
		initView();
		SetsetOnClickListener();
		updateUserList();
	}
	private Toolbar toolbar = null;
	private void initView(){
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		line_tv = findViewById(R.id.line_tv);
		lay_is_admin = (LinearLayout)findViewById(R.id.lay_is_admin);
		admin_user_list_id = (RelativeLayout)findViewById(R.id.admin_user_list_id);
		user_num_tv = (TextView)findViewById(R.id.user_num_tv);
		select_cur_img = (ImageView)findViewById(R.id.select_cur_img);
		admin_handup_user_list_id = (RelativeLayout)findViewById(R.id.admin_handup_user_list_id);
		handup_num_tv = (TextView)findViewById(R.id.handup_num_tv);
		handup_select_cur_img = (ImageView)findViewById(R.id.handup_select_cur_img);
		admin_user_list_id.setOnClickListener(this);
		admin_handup_user_list_id.setOnClickListener(this);

		userlist_close = (ImageView)findViewById(R.id.userlist_close);
		focus_edit_tv = (Button)findViewById(R.id.focus_edit_tv);
		tv_nofind_user =  (TextView)findViewById(R.id.tv_nofind_user);
		img_invate_user =  (ImageView)findViewById(R.id.img_invate_user);
		et_search_userid = (EditText)findViewById(R.id.et_search_userid);
		search_hint_tv = (TextView)findViewById(R.id.search_hint_tv);
		//用户列表
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		lay_admin_id = (LinearLayout)findViewById(R.id.lay_admin_id);
		btn_imm_all_no_speak_text = (Button)findViewById(R.id.btn_imm_all_no_speak_text);
		btn_imm_all_open_no_speak_text = (Button)findViewById(R.id.btn_imm_all_open_no_speak_text);
		btn_imm_all_user_handdown = (Button)findViewById(R.id.btn_imm_all_user_handdown);
		// Room type 0 relabels the two mode buttons; the same condition shows the camera column in
		// each row.
		if(m_context.m_roomtype == 0){
			btn_imm_all_no_speak_text.setText(m_context.getString(R.string.imm_room_mode_master));
			btn_imm_all_open_no_speak_text.setText(m_context.getString(R.string.imm_room_mode_free));
		}
		// The no-argument constructor binds to the constructing thread's looper, so messages 1 and
		// 2 run on that thread.
		userlistHandler = new UserlistHandler();
		SetShowHandupLayout();
	}

	/**
	 * The admin panel shows only under admin control. line_tv goes INVISIBLE there so it keeps its
	 * space, and GONE otherwise so it takes none.
	 */
	public void SetShowHandupLayout(){
		if(UserStatus.isAdminControl()){
			lay_admin_id.setVisibility(View.VISIBLE);
			line_tv.setVisibility(View.INVISIBLE);
		}else{
			lay_admin_id.setVisibility(View.GONE);
			line_tv.setVisibility(View.GONE);
		}
	}

	/**
	 * Mode 0 shows the two speak-mode buttons and marks the all-users row; any other mode shows
	 * the hand-down button and marks the raised-hand row. The list is then rebuilt for the new
	 * mode.
	 */
	public void ChioceShowUserListData(){
		if(m_ChioceItem == 0){
			btn_imm_all_no_speak_text.setVisibility(View.VISIBLE);
			btn_imm_all_open_no_speak_text.setVisibility(View.VISIBLE);
			btn_imm_all_user_handdown.setVisibility(View.GONE);
			select_cur_img.setVisibility(View.VISIBLE);
			handup_select_cur_img.setVisibility(View.GONE);
		}else{
			btn_imm_all_no_speak_text.setVisibility(View.GONE);
			btn_imm_all_open_no_speak_text.setVisibility(View.GONE);
			btn_imm_all_user_handdown.setVisibility(View.VISIBLE);
			select_cur_img.setVisibility(View.GONE);
			handup_select_cur_img.setVisibility(View.VISIBLE);
		}
		updateUserList();
		
	}

	/**
	 * Besides attaching listeners, this creates AllmappingList and the adapter. It must run before
	 * any updateUserList, which clears that list and refreshes the adapter. The invite button is
	 * only hidden for non-admins, so its listener is still attached.
	 */
	private void SetsetOnClickListener(){
		//
		userlist_close.setOnClickListener(this);
		if(!UserStatus.bIsAdmin && !UserStatus.bIsAssistant){
			img_invate_user.setVisibility(View.INVISIBLE);
		}
		img_invate_user.setOnClickListener(this);
		btn_imm_all_no_speak_text.setOnClickListener(this);
		btn_imm_all_open_no_speak_text.setOnClickListener(this);
		btn_imm_all_user_handdown.setOnClickListener(this);
		//
		AllmappingList = new ArrayList<>();
		adapter = new BaseRecyclerAdapter<UserList.UserInfo>(AllmappingList,R.layout.imm_user_list_item,this) {
			@Override
			protected void onBindViewHolder(SmartViewHolder holder, UserList.UserInfo model, int position) {

				String temp = "";
				if(model.nickName.length() >= 2){
					temp = model.nickName.substring((model.nickName.length()-2),model.nickName.length());
				}else{
					temp = model.nickName;
				}
				LinearLayout lay_xiala = (LinearLayout)holder.findViewById(R.id.lay_xiala_id);
				LinearLayout userlist_content = (LinearLayout)holder.findViewById(R.id.userlist_content);
				TextView tv_item_title_id =(TextView)holder.findViewById(R.id.tv_item_title_id);
				ImageView tv_usernamebg_id =(ImageView)holder.findViewById(R.id.tv_usernamebg_id);//用户角色
				TextView tv_username_id =(TextView)holder.findViewById(R.id.tv_username_id);


				ImageView img_user_handup_xiala =(ImageView)holder.findViewById(R.id.img_user_handup);//举手
				ImageView img_speak_xiala =(ImageView)holder.findViewById(R.id.img_user_speak);//发言
				ImageView img_camera_xiala =(ImageView)holder.findViewById(R.id.img_user_camera);//视频
				ImageView img_audit_xiala =(ImageView)holder.findViewById(R.id.img_user_more);//更多

				ImageView img_user_line_id1 =(ImageView) holder.findViewById(R.id.img_user_line_id1); //分割线
				ImageView img_user_line_id2 =(ImageView) holder.findViewById(R.id.img_user_line_id2); //分割线

				// Types 1 and 3 get fixed role icons. Other types pick an icon by utpEx, with 0
				// and 54 sharing one and unlisted values falling back to the student icon. The
				// speaker flag then overrides the choice with the assistant icon.
				int tutType = model.type; 

				switch (tutType)
				{
					case 1: tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_teacher);break;
					case 3:tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_assistant); break;
					default: break;
				}
				//用户角色
				if(!(tutType == 1) && !(tutType == 3)){
					switch (model.utpEx)
					{
						case 0:
						case 54:
							tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_wphone);
							break;
						case 51:	tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_iphone);break;
						case 52:	tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_ipad);break;
						case 53:	tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_apad);break;
						case 55:	tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_zhongduan); break;
						case 58:	tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_mac);break;
						case 59:	tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_tv); break;
						default:tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_student);break;
					}

					if((model.status & UserStatus.ST_SPEAKER)==UserStatus.ST_SPEAKER){
						tv_usernamebg_id.setImageResource(R.drawable.imm_user_type_assistant);
					}
				}




				// For the caller's own row the imm_my suffix is set first and replaced if the row
				// is also type 1. Other rows are labelled by type 1, type 3, then the speaker
				// flag, else the bare nickname.
				if(model.userID == UserStatus.mMyUserID){
					tv_username_id.setText(model.nickName+m_context.getString(R.string.imm_my));
					if(model.type == 1){
						tv_username_id.setText(model.nickName+"("+m_context.getString(R.string.imm_the_teacher_name)+","+m_context.getString(R.string.imm_user_my)+")");
					}
				}else{
					if(model.type == 1){
						tv_username_id.setText(model.nickName+"("+m_context.getString(R.string.imm_the_teacher_name)+")");
					}else if(model.type == 3){
						tv_username_id.setText(model.nickName+"("+m_context.getString(R.string.imm_the_assistant_name)+")");
					}else if((model.status & UserStatus.ST_SPEAKER)==UserStatus.ST_SPEAKER){
						tv_username_id.setText(model.nickName+"("+m_context.getString(R.string.imm_speaker)+")");
					}else{
						tv_username_id.setText(model.nickName);
					}
				}

				// Rows are recycled, so the dropdown and separators are reset to hidden on every
				// bind rather than relying on a fresh view.
				lay_xiala.setVisibility(View.GONE);
				img_user_line_id1.setVisibility(View.GONE);
				img_user_line_id2.setVisibility(View.GONE);

				// The hand icon shows only when ST_HANDUP is set and ST_VOICECAST is clear. A
				// status carrying both flags hides it, and INVISIBLE keeps the slot so the other
				// icons stay aligned.
				if(((model.status & UserStatus.ST_HANDUP)==UserStatus.ST_HANDUP) &&
						((model.status & UserStatus.ST_VOICECAST)!=UserStatus.ST_VOICECAST)){
					img_user_handup_xiala.setVisibility(View.VISIBLE);
				}else{
					img_user_handup_xiala.setVisibility(View.INVISIBLE);
				}

				if((model.status & UserStatus.ST_VOICECAST)==UserStatus.ST_VOICECAST) {
					img_speak_xiala.setImageResource(R.drawable.imm_btn_click_menu9);
					//
					model.m_drawable = img_speak_xiala.getDrawable();
				}else{
					img_speak_xiala.setImageResource(R.drawable.imm_userlist_mirophone_off);
				}
				if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0) {
					SetCameraIcon(img_camera_xiala,model);
					img_camera_xiala.setVisibility(View.VISIBLE);
				}else{
					img_camera_xiala.setVisibility(View.GONE);
				}
				// The position is stored as a string because m_listener reads it back with
				// Integer.valueOf((String) ...).
				img_audit_xiala.setTag(R.string.imm_TAG_Status,TAG_usermore);
				img_audit_xiala.setTag(R.string.imm_TAG_Position,""+position);
				img_audit_xiala.setOnClickListener(m_listener);
				//
			}
		};
		recyclerView.setAdapter(adapter);
		//布局管理器
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_context);
		recyclerView.setLayoutManager(linearLayoutManager);

		// onTextChanged keeps the latest text. afterTextChanged copies it into m_seachmeetinginfo
		// as a String, then posts message 1, so the rebuild runs from the handler and not inside
		// the watcher.
		et_search_userid.addTextChangedListener(new TextWatcher() {
			private CharSequence text;

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,int arg3) {
				this.text = s;
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
										  int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				m_seachmeetinginfo = "";
				m_seachmeetinginfo = m_seachmeetinginfo+text;
				userlistHandler.sendEmptyMessage(1);
			}

		});
		// A touch first gives focus to the hidden focus_edit_tv, then message 2 hands focus back
		// to the search box and forces the keyboard. Returning false lets the EditText still
		// process the touch.
		et_search_userid.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				focus_edit_tv.setFocusable(true);
				focus_edit_tv.setFocusableInTouchMode(true);
				focus_edit_tv.requestFocus();
				userlistHandler.sendEmptyMessage(2);

				return false;
			}
		});
		// Starts with focus out of the search box before the first list build.
		et_search_userid.clearFocus();
		//
		ChioceShowUserListData();
	}
	/**
	 * In admin mode the camera is shown on if ST_VIDEOCAST and isShowing are both set, or if any
	 * capture entry from index 1 upward is showing. Otherwise it follows ST_HAVE_CAMERA and
	 * isShowing. The caller's own row is then overridden by m_ShowMyVideoCloseBtn, and in admin
	 * mode it also needs ST_VIDEOCAST.
	 */
	public void SetCameraIcon(ImageView img_camera_xiala,UserList.UserInfo model){
		if(UserStatus.bAdminMode){
			if((model.status & UserStatus.ST_VIDEOCAST)==UserStatus.ST_VIDEOCAST) {
				if(model.isShowing)
					img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_on);//video
				else
					img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_off);//video
			}else{
				img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_off);//video
			}
			try {
				// Index 0 of the capture array is skipped; a failure inside the loop is printed
				// and leaves the icon chosen above.
				if (model.getCapArray()!=null && model.getCapArray().size()>1) {
					for (int i=1;i<model.getCapArray().size();i++) {
						UserList.VideoShowInfo vsInfo=model.getCapArray().get(i);
						if(vsInfo.isShowing()){
							img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_on);//video
							break;
						}

					}

				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}else{
			if((model.status & UserStatus.ST_HAVE_CAMERA)==UserStatus.ST_HAVE_CAMERA) {
				if(model.isShowing)
					img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_on);//video
				else
					img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_off);//video
			}else{
				img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_off);//video
			}
		}


		//本机
		if(model.userID == UserStatus.mMyUserID){
			if(!UserStatus.bAdminMode){
				if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowMyVideoCloseBtn){
					img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_on);//video
				}else{
					img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_off);//video
				}
			}else{
				if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowMyVideoCloseBtn){
					//开启
					if(UserStatus.bAdminMode){
						if((model.status & UserStatus.ST_VIDEOCAST)==UserStatus.ST_VIDEOCAST) {
							img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_on);//video
						}else{
							img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_off);//video
						}
					}else{
						img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_on);//video
					}
				}else{
					img_camera_xiala.setImageResource(R.drawable.imm_userlist_video_off);//video
				}
			}
		}
	}

	@Override
	public void hide(){
		super.hide();
	}
	@Override
	public void dismiss(){
		// The keyboard is hidden before super.dismiss, while the search box still has a window
		// token.
		HideInput();
		super.dismiss();
	}
	/**
	 * The null checks guard calls made before initView has run. Focus moves to focus_edit_tv so
	 * the search box loses it, then the keyboard is closed using the search box's window token.
	 */
	public void HideInput(){

		if(m_context == null || et_search_userid == null || focus_edit_tv == null){
			return;
		}
		focus_edit_tv.setFocusable(true);
		focus_edit_tv.setFocusableInTouchMode(true);
		focus_edit_tv.requestFocus();

		InputMethodManager imm = (InputMethodManager)m_context.getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
		imm.hideSoftInputFromWindow(et_search_userid.getWindowToken(), 0);
	}
	//更新用户列表
	public void updateUserList(){
		// Rebuild order: admin panel visibility, both filtered lists, sort, choose the list for
		// the mode, empty-state text, adapter refresh, header counts, mode button colours.
		SetShowHandupLayout();
		AllmappingList.clear();//清理之前的数据
		if(searchhandupmappingList!=null){
			searchhandupmappingList.clear();
		}else{
			searchhandupmappingList = new ArrayList<UserList.UserInfo>();
		}
		// Matching is a case-sensitive substring test on nickName or nickpinyin. For example, a
		// search of "li" keeps a user whose nickpinyin is "lili".
		for(UserList.UserInfo userInfo:ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermapHandup1){
			//搜索判断
			if(m_seachmeetinginfo.equals("") == false)
			{
				if ((userInfo.nickName.contains(m_seachmeetinginfo) == false) &&
						(userInfo.nickpinyin.contains(m_seachmeetinginfo) == false)) {
					continue;
				}
			}
			searchhandupmappingList.add(userInfo);
			Log.e("username", "searchhandupmappingList 00 username=" + userInfo.nickName);
		}

		if(searchmappingList!=null){
			searchmappingList.clear();
		}else{
			searchmappingList = new ArrayList<UserList.UserInfo>();
		}

		int m_roomusercount = 0;
		// Seeing any type 15 entry sets m_roomusercount to 1 rather than counting. The header in
		// raised-hand mode subtracts it from the map size.
		for(UserList.UserInfo userInfo:ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermap.values()){
			//type 15 的用户不显示在列表中
			if(userInfo.type == 15){
				m_roomusercount = 1;
				continue;
			}
			//搜索判断
			if(m_seachmeetinginfo.equals("") == false)
			{
				if ((userInfo.nickName.contains(m_seachmeetinginfo) == false) && (userInfo.nickpinyin.contains(m_seachmeetinginfo) == false)) {
					continue;
				}
			}
			searchmappingList.add(userInfo);
		}

		//对用户进行排序
		Collections.sort(searchmappingList, new Comparator<UserList.UserInfo>() {
			@Override
			public int compare(UserList.UserInfo d1, UserList.UserInfo d2) {
					if (d1.collection > d2.collection) {
						return 1;
					}
					else
					{
						if (d1.collection == d2.collection) {
							return compare1(d1, d2);
						}
						else {
							return -1;
						}
					}

			}
		});
		// AllmappingList is refilled in place, so the adapter and m_listener positions refer to
		// the new order after refresh.
		if(m_ChioceItem == 0){
			AllmappingList.addAll(searchmappingList);
		}else{
			AllmappingList.addAll(searchhandupmappingList);
		}
		if(AllmappingList.size()>0)
		{
			tv_nofind_user.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}else
		{
			// In raised-hand mode an empty source list gives the "no hands raised" text. Hands
			// that exist but fail the search give "not found".
			if(m_ChioceItem == 1){
				if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermapHandup1.size() == 0){
					tv_nofind_user.setText(R.string.imm_all_user_handisnull);
				}else{
					tv_nofind_user.setText(R.string.imm_meeting_nofinduser);
				}
			}else{
				tv_nofind_user.setText(R.string.imm_meeting_nofinduser);
			}
			tv_nofind_user.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
		// The adapter is refreshed with the same list object it was built with.
		adapter.refresh(AllmappingList);
		// All-users mode counts the filtered rows. Raised-hand mode counts the whole map minus
		// m_roomusercount, ignoring the search: 10 entries including one of type 15 show 9.
		if(m_ChioceItem == 0){
			user_num_tv.setText(m_context.getString(R.string.imm_adminuserlist_text)+"("+AllmappingList.size()+")");
		}else{
			user_num_tv.setText(m_context.getString(R.string.imm_adminuserlist_text)+"("+(ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermap.size()-m_roomusercount)+")");
		}
		// The hand count always reflects the unfiltered m_usermapHandup1.
		handup_num_tv.setText(m_context.getString(R.string.imm_all_user_handup)+"("+ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermapHandup1.size()+")");
		// The checked background and white text go to the free-speech button when bSpeakFreeMode
		// is set, otherwise to the other mode button.
		if(UserStatus.bSpeakFreeMode == true)
		{
			btn_imm_all_open_no_speak_text.setBackgroundResource(R.drawable.imm_bg_speak_btn_check);
			btn_imm_all_open_no_speak_text.setTextColor(m_context.getResources().getColor(R.color.imm_white));
			btn_imm_all_no_speak_text.setBackgroundResource(R.drawable.imm_ctrl_speak_bg_btn);
			btn_imm_all_no_speak_text.setTextColor(m_context.getResources().getColor(R.color.imm_color_btn_bg_pinpai));
		}
		else
		{
			btn_imm_all_open_no_speak_text.setBackgroundResource(R.drawable.imm_ctrl_speak_bg_btn);
			btn_imm_all_no_speak_text.setBackgroundResource(R.drawable.imm_bg_speak_btn_check);
			btn_imm_all_no_speak_text.setTextColor(m_context.getResources().getColor(R.color.imm_white));
			btn_imm_all_open_no_speak_text.setTextColor(m_context.getResources().getColor(R.color.imm_color_btn_bg_pinpai));
		}

	}
	/**
	 * Equal letters give 0. Otherwise a "@" on the left or a "#" on the right sorts first, a "#" on
	 * the left or a "@" on the right sorts last, and anything else compares as strings. For
	 * example, "@" vs "B" gives -1, "#" vs
	 * "B" gives 1, and "A" vs "C" is negative.
	 */
	public int compare1(UserList.UserInfo d1, UserList.UserInfo d2) {

	
		// 根据首字母ABCDEFG...来排序
		if (d1.sortLetters.equals(d2.sortLetters)) {
			return 0;
		}
		if (d1.sortLetters.equals("@")
				|| d2.sortLetters.equals("#")) {
			return -1;
		} else if (d1.sortLetters.equals("#")
				|| d2.sortLetters.equals("@")) {
			return 1;
		} else {
			return d1.sortLetters.compareTo(d2.sortLetters);
		}
	}

	@Override
	public void onClick(View v) {
		//
		if(v.getId()==R.id.userlist_close){
			dismiss();
		}else
			if(v.getId()==R.id.admin_user_list_id){//点击全体用户列表
				if(m_ChioceItem == 0){
					m_ChioceItem = 1;
				}else{
					m_ChioceItem = 0;
				}

				ChioceShowUserListData();
				
			}else
			if(v.getId()==R.id.admin_handup_user_list_id){//点击举手用户列表
				if(m_ChioceItem == 0){
					m_ChioceItem = 1;
				}else{
					m_ChioceItem = 0;
				}
				ChioceShowUserListData();
			}else
		if(v.getId()==R.id.img_invate_user){
			m_context.goInviteActivityInputActivity();
		}else if(v.getId()==R.id.btn_imm_all_no_speak_text){
			// -----
			if((setAllUserCloseSpeakDlg) !=  null && setAllUserCloseSpeakDlg.isShowing()){
				setAllUserCloseSpeakDlg.dismiss();
			}
			setAllUserCloseSpeakDlg = new SetAllUserCloseSpeakDlg(m_context,R.style.imm_FullHeightDialog1);
			setAllUserCloseSpeakDlg.setCanceledOnTouchOutside(true);
			setAllUserCloseSpeakDlg.show();
		}else if(v.getId()==R.id.btn_imm_all_open_no_speak_text){
			// Switching to free speech clears the local admin flag, tells the native layer admin
			// mode is off and free-speech mode is on, then lets the activity run CloseAdminMode.
			UserStatus.bAdminMode = false;
			NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE,false);
			NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_SPEAKFREE_MODE,true);
			m_context.CloseAdminMode();
		}else if(v.getId()==R.id.btn_imm_all_user_handdown){

			// One native status call is sent per user whose ST_HANDUP bit is set; null entries are
			// skipped. The toast shows even when no one had a hand raised.
			for(UserList.UserInfo userInfo:ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermapHandup1){
				if(userInfo == null){
					continue;
				}
				if((userInfo.status&UserStatus.ST_HANDUP)!=0){
					NativeFuncs.nativeUserStatus(userInfo.userID,UserStatus.ST_HANDUP,false);
				}
			}
			m_context.initToast(m_context.getString(R.string.imm_control_cancel_alluser_handup_status));
		}
	}
	SetAllUserCloseSpeakDlg setAllUserCloseSpeakDlg = null;
	/**
	 * Message 1 toggles the search hint for empty text and rebuilds the list. Message 2 focuses
	 * the search box and forces the keyboard. Any exception is swallowed, so a failed rebuild
	 * leaves the previous rows on screen.
	 */
	public class UserlistHandler extends Handler{
		public UserlistHandler() {
			super();
		}
		public UserlistHandler(Looper looper){
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try{
				switch (msg.what) {
					case 1:
					{
						if(m_seachmeetinginfo.equals("") == true)
						{
							search_hint_tv.setVisibility(View.VISIBLE);
						}else{
							search_hint_tv.setVisibility(View.GONE);
						}
						updateUserList();
					}
					break;
					case 2:
					{

							et_search_userid.setFocusable(true);
							et_search_userid.setFocusableInTouchMode(true);
							et_search_userid.requestFocus();
							//显示软键盘
							InputMethodManager imm = (InputMethodManager)m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(et_search_userid, InputMethodManager.SHOW_FORCED);

					}
					break;
				}
			}catch(Exception Ex){
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}


	/**
	 * On each start the window is stretched to full screen and given an empty BitmapDrawable
	 * background and the slide-up animation. ImmersionBar then places the toolbar under the status
	 * bar with dark status icons, using the activity's m_UserListDialog as the dialog.
	 */
	@Override
	public void onStart() {
		super.onStart();
			Window window = getWindow();
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度铺满屏幕
			lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度铺满屏幕
			lp.gravity = Gravity.CENTER;
			getWindow().setAttributes(lp);
			window.setBackgroundDrawable(new BitmapDrawable());
			window.setWindowAnimations(R.style.imm_meeting_AnimUp);
			ImmersionBar.with(m_context, m_context.m_UserListDialog).titleBar(toolbar).statusBarDarkFont(true).init();

	}
}
