/*
 * Shows a window at the right edge where the user picks phone numbers and invites them to the
 * current room. processLogic fetches the user's contact groups from the server and fills an
 * expandable list, where tapping a contact toggles its number in m_AddPhoneMap; the add button
 * puts a typed number into m_AddPhone. The call button joins both sets into one comma-separated
 * string and posts it with the room and user IDs to the invite method, then shows the result on
 * the main activity and finishes. getContactsByGroupId reads a group's members, names and numbers
 * from the device contacts provider instead.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import cn.com.lanrator.adapter.AddPhone_ListAdapter;
import cn.com.lanrator.adapter.GroupListAdapter;
import cn.com.lanrator.parser.IntegerParser;
import cn.com.lanrator.parser.Phone_Group_Parser;
import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.vo.Request;
import cn.com.lanrator.vo.TelPhoneGroup;
import cn.com.lanrator.vo.TelPhoneInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class InviteActivityInput extends BaseActivity implements View.OnClickListener{

	/**
	 * Set to the newest instance in findViewById.
	 */
	public static InviteActivityInput m_InviteActivityInput = null;
	public Context m_context ;
	
	public List<TelPhoneGroup> m_ArrayListTelPhoneGroup;
	public ExpandableListView m_ExpandableListView;
	public Button m_OK, m_cancel,m_add_phone_id;
	public AddPhone_ListAdapter m_AddPhone_ListAdapter;
	public EditText m_phoneEmailEdit;
	public String m_strEditText ="";
	private SharedPreferences sp;
	
	/**
	 * Numbers typed in and added with the add button, kept free of duplicates by the add branch of
	 * onClick.
	 */
	ArrayList<String> m_AddPhone= new ArrayList<String>() ;
	/**
	 * Numbers picked in the contact list, each stored as both key and value, so one number picked
	 * under two contacts appears once.
	 */
	HashMap<String, String> m_AddPhoneMap = new HashMap<String, String>();
	
	@Override
	protected void findViewById() {
		m_InviteActivityInput = this;
		m_context = this;
		m_ArrayListTelPhoneGroup = new ArrayList<TelPhoneGroup>();
		m_OK = (Button) findViewById(R.id.imm_but_join_join_input);
		m_cancel = (Button) findViewById(R.id.imm_but_join_cancel_input);
		m_phoneEmailEdit = (EditText) findViewById(R.id.imm_login_et_username_input);
		m_ExpandableListView = (ExpandableListView) findViewById(R.id.imm_lv_myroom_myroom);
		m_add_phone_id = (Button) findViewById(R.id.imm_add_phone_id);
		m_AddPhone_ListAdapter = new AddPhone_ListAdapter(InviteActivityInput.this, m_AddPhone);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// loadViewLayout sets these attributes too, with a third of the width and FILL_PARENT
		// height; whichever of the two methods the base class runs later decides the size. Here a
		// display width of 1080 gives 540.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = 1.0f;
		int width=getWindowManager().getDefaultDisplay().getWidth();
		lp.width= width / 2;
		lp.height= getWindowManager().getDefaultDisplay().getHeight();
        lp.gravity= Gravity.RIGHT;
		this.getWindow().setAttributes(lp);
	}

	//输入法>>>>>隐藏
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Context context = this.context;
		InputMethodManager imm = (InputMethodManager) this.getSystemService(context.INPUT_METHOD_SERVICE);
		// onTouchEvent receives only touches that no child view consumed, such as taps on empty
		// space, and hides the keyboard for the number field then.
		imm.hideSoftInputFromWindow(m_phoneEmailEdit.getWindowToken(), 0);
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.imm_activity_phone_list);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = 1.0f;
		int width=getWindowManager().getDefaultDisplay().getWidth();
		lp.width= width /3;
		lp.height= WindowManager.LayoutParams.FILL_PARENT;
		lp.gravity= Gravity.RIGHT;
		this.getWindow().setAttributes(lp);
		this.getWindow()
				.setWindowAnimations(R.style.imm_mSlide_meet_dlg);
		// Touching outside the window finishes the activity, as cancel does.
		this.setFinishOnTouchOutside(true);
	}

	@Override
	protected void processLogic() {
		Request request = new Request();
		request.context = context;
		request.requestUrl = R.string.imm_api_method_contacts_get;
		
		sp = SpUtil.getSharePerference(m_context);
		sp.getInt("userId", 0);
		
		TreeMap<String, String> paramsMap = new TreeMap<String, String>();
		paramsMap.put("userId", UserStatus.mMyUserID+"");
		request.requestDataMap = paramsMap;
		
		request.jsonParser = new Phone_Group_Parser();
		getDataFromServer(request, new DataCallback<List<TelPhoneGroup>>() {
			@Override
			public void processData(List<TelPhoneGroup> groups, boolean success) {
				
				// A null result hides the list; otherwise the groups are kept in
				// m_ArrayListTelPhoneGroup so the child click handler can find the tapped contact
				// by its group and child positions.
				if(groups  != null){
					m_ArrayListTelPhoneGroup = groups;
					// A new adapter is built for each response and captured by the child click
					// handler so it can refresh the ticks.
					final GroupListAdapter groupListAdapter = new GroupListAdapter(m_context);
					groupListAdapter.addList(groups);
					m_ExpandableListView.setAdapter(groupListAdapter);
					m_ExpandableListView.setCacheColorHint(Color.TRANSPARENT);
					m_ExpandableListView.setGroupIndicator(null);

					// 第二级列表项点击事件，选中或取消选中联系人
					m_ExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
						@Override
						public boolean onChildClick(ExpandableListView parent, View v,
								int groupPosition, int childPosition, long id) {
							String strPhone = "";
							TelPhoneInfo telPhoneInfo = null;
							try {
								telPhoneInfo = m_ArrayListTelPhoneGroup.get(groupPosition).m_ArrayTelPhone.get(childPosition);
								if(telPhoneInfo != null){
									strPhone = telPhoneInfo.cls_phone;
								}
							} catch (Exception e) {
								
							}
							
							// The map is updated from the old isSelect value before it is flipped:
							// a selected contact leaves the map, an unselected one enters it
							// unless its number is already there.
							if(telPhoneInfo.isSelect ){
								if(m_AddPhoneMap.containsKey(strPhone))
									m_AddPhoneMap.remove(strPhone);
							}
							else{
								 if (m_AddPhoneMap.containsKey(strPhone)) {} 
								 else{
									 m_AddPhoneMap.put(strPhone, strPhone);
								 }
							}
							telPhoneInfo.isSelect = !telPhoneInfo.isSelect;
							groupListAdapter.notifyDataSetChanged();
							return true;
						}
					});
					// 展开所有列表项
					for (int i = 0; i < m_ArrayListTelPhoneGroup.size(); i++) {
						// Every group is expanded so all contacts show without tapping a header.
						m_ExpandableListView.expandGroup(i);
					}
				}else{
					m_ExpandableListView.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void setListener() {
		m_OK.setOnClickListener(this);
		m_cancel.setOnClickListener(this);
		m_add_phone_id.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.imm_but_join_join_input) {//呼叫
			// Numbers picked from the contact list are in m_AddPhoneMap. Numbers added with
			// the add button go to m_AddPhone and count here too.
			if (m_AddPhoneMap.size() == 0 && m_AddPhone.size() == 0) {
				CommonUtil.showInfoDialog(this, this.getString(R.string.imm_opt_no2), R.string.imm_comm_dialog_title,
						R.string.imm_comm_dialog_positive, null, false);
				return;
			}
			
			//通过接口将联系人电话，房间ＩＤ，用户ＩＤ传递到服务器
			m_OK.setClickable(false);
			String invites = "";
			// List picks are joined in HashMap order, then added numbers, with a trailing comma, e.g.
			// "13800000000,13900000000,".
			for (String key : m_AddPhoneMap.keySet()) {
				invites += m_AddPhoneMap.get(key)+",";
			}
			for (String phone : m_AddPhone) {
				// Numbers already taken from the map are skipped: map {13900000000} and m_AddPhone
				// [13900000000, 13700000000] give "13900000000,13700000000,".
				if (!m_AddPhoneMap.containsKey(phone)) {
					invites += phone + ",";
				}
			}
			
			Request request=new Request();
			request.jsonParser = new IntegerParser();
			request.context=this;
			request.requestUrl=R.string.imm_api_method_invite;
			TreeMap<String, String> paramsMap = new TreeMap<String, String>();
			request.requestDataMap = paramsMap;
			paramsMap.put("attendees", invites);
			paramsMap.put("roomId", ActiveMeeting7Activity.m_roomid);
			paramsMap.put("userId", UserStatus.mMyUserID+"");
			
			getDataFromServer(request, new DataCallback<Integer>() {

				@Override
				public void processData(Integer returnCode, boolean success) {
					int id = R.string.imm_opt_no1;
					// 200 and 400 each show a message on the main activity, which stays open after
					// finish() closes this one; any other code shows nothing, and the window
					// closes in every case.
					if(returnCode == 200){
						CommonUtil.showInfoDialog(ActiveMeeting7Activity.m_ActiveMeeting7Activity, InviteActivityInput.this.getString(R.string.imm_opt_ok1));
						
					}
					
					if(returnCode == 400){// 房间不存在
						CommonUtil.showInfoDialog(ActiveMeeting7Activity.m_ActiveMeeting7Activity, InviteActivityInput.this.getString(R.string.imm_room_notexist));
					}
					
					finish();
				}
			});
				
		} else if (id == R.id.imm_but_join_cancel_input) {//取消
			finish();
		} else if(id == R.id.imm_add_phone_id){//添加
			String strtelphone = m_phoneEmailEdit.getText().toString();
			boolean isAdd_able = true;
			
			// Only a minimum length is checked; a longer or non-numeric entry is accepted.
			if(strtelphone.length() < 11){//不够一个手机号码的长度	
				CommonUtil.showInfoDialog(this, getResources().getString(R.string.imm_comm_input_phonenum),R.string.imm_comm_dialog_title,
						R.string.imm_comm_dialog_positive, null, false);
				return;
			}
			
			// Exact string match, so "13800000000" and "138 0000 0000" count as different numbers.
			for(int j=0;j<m_AddPhone.size();j++){
				if(strtelphone.equals(m_AddPhone.get(j))){
					isAdd_able = false;
					break;
				}
			}
			
			if (isAdd_able) {
				m_AddPhone.add(strtelphone);
				// The adapter is handed the list again and refreshed so the new number shows.
				m_AddPhone_ListAdapter.SetaddPhone(m_AddPhone);
				m_AddPhone_ListAdapter.notifyDataSetInvalidated();
				m_AddPhone_ListAdapter.notifyDataSetChanged();
			} else {
				CommonUtil.showInfoDialog(this, getResources().getString(R.string.imm_comm_input_phoneagain),R.string.imm_comm_dialog_title,
						R.string.imm_comm_dialog_positive, null, false);
				return;
			}
		}
	}

	/**
	 * 根据组id获取组内联系人信息
	 * 
	 * @param outid
	 */
	public void getContactsByGroupId(int outid, TelPhoneGroup telPhoneGroup) {
		String[] RAW_PROJECTION = new String[] { ContactsContract.Data.RAW_CONTACT_ID /* 0-联系人id */};
		String RAW_CONTACTS_WHERE = ContactsContract.Data.DATA1
				+ "=? and " + ContactsContract.Data.MIMETYPE
				+ "='vnd.android.cursor.item/group_membership'"; // 获取组内联系人
		// First query: group_membership rows whose DATA1 equals the group id, giving the raw
		// contact id of each member.
		Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, RAW_PROJECTION,
				RAW_CONTACTS_WHERE, new String[] { "" + outid }, ContactsContract.Data.DATA1 + " asc");
		int contactId;
		String[] RAW_PROJECTION02;
		String RAW_CONTACTS_WHERE02;
		Cursor cursor01;

		
		// Replaces any contact list the group held with the members read here.
		telPhoneGroup.m_ArrayTelPhone = new ArrayList<TelPhoneInfo>();
		while (cursor.moveToNext()) {
			contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
			//找名字
			RAW_PROJECTION02 = new String[] { ContactsContract.Data.DATA1/* 名字 */};
			RAW_CONTACTS_WHERE02 = ContactsContract.Data.RAW_CONTACT_ID + "=? and "
					+ ContactsContract.Data.MIMETYPE
					+ "='vnd.android.cursor.item/name'"; // 获取联系人名字
			cursor01 = getContentResolver().query(
					ContactsContract.Data.CONTENT_URI, RAW_PROJECTION02,
					RAW_CONTACTS_WHERE02, new String[] { "" + contactId },
					ContactsContract.Data.DATA1 + " asc");
			String contacts_name = null;

			TelPhoneInfo telPhoneInfo = new TelPhoneInfo();
			// Keeps the last row, so with several matching rows the value sorted last by DATA1
			// wins, and a contact without a name row gets null.
			while (cursor01.moveToNext()) {
				contacts_name = cursor01.getString(cursor01.getColumnIndex(ContactsContract.Data.DATA1));
			}
			cursor01.close();
			telPhoneInfo.cls_phone_name = contacts_name;
			
			//手机号码
			RAW_PROJECTION02 = new String[] { ContactsContract.Data.DATA1/* 电话 */};
			RAW_CONTACTS_WHERE02 = ContactsContract.Data.RAW_CONTACT_ID + "=? and "
					+ ContactsContract.Data.MIMETYPE
					+ "='vnd.android.cursor.item/phone_v2'"; // 获取联系人电话
			cursor01 = getContentResolver().query(ContactsContract.Data.CONTENT_URI, RAW_PROJECTION02,
					RAW_CONTACTS_WHERE02, new String[] { "" + contactId }, ContactsContract.Data.DATA1 + " asc");
			String phonenum = null;

			while (cursor01.moveToNext()) {
				// Likewise a contact with several numbers keeps only the one sorted last, e.g. of
				// 137... and 139... it keeps 139...; with none, cls_phone stays null.
				phonenum = cursor01.getString(cursor01.getColumnIndex(ContactsContract.Data.DATA1));
			}
			cursor01.close();
			telPhoneInfo.cls_phone = phonenum;
			
			telPhoneGroup.m_ArrayTelPhone.add(telPhoneInfo);
		}
		cursor.close();
		
	}

}
