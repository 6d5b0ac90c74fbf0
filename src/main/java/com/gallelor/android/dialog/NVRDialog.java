/*
 * Shows a dialog with two lists: the NVR devices in the activity's shared static list, and the
 * channels currently being viewed on those devices (view_node entries whose bView is set). Tapping
 * a device row opens its department dialog or asks the proxy for monitor info, while the row's own
 * button invites the device into the room or removes it. The viewed-channel list is either rebuilt
 * from every device or extended with one device's channels, always through Runnables posted to the
 * dialog's handler. Both click listeners share mLastTime and mCurTime, so a tap on either list
 * within 500 ms of the last tap on either list is dropped.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.lanrator.adapter.NVRDeviceAdapter;
import cn.com.lanrator.adapter.NVRViewNodeAdapter;
import cn.com.lanrator.adapter.NVRViewNodeAdapter.ClickViewType;
import cn.com.lanrator.adapter.NVRViewNodeAdapter.OnNVRViewNodeListClickListener;
import cn.com.lanrator.parser.NVR_nvrproxyParser;
import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.vo.NVRDBCALLUserInfo;
import cn.com.lanrator.vo.NVRDBCALLUserInfo.Department;
import cn.com.lanrator.vo.NVRDBCALLUserInfo.Department_node;
import cn.com.lanrator.vo.NVRDBCALLUserInfo.view_node;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;
import java.util.Date;

public class NVRDialog extends Dialog implements OnClickListener {
	private Context m_context;
	private ListView lv_nvr_monitor_device = null;
	private ListView lv_nvr_monitor_open_device = null;
	private NVRDeviceAdapter m_nvrDeviceAdapter = null;
	private NVRViewNodeAdapter viewNodeAdapter;
	private Button nvr_exit_btn = null;
	private NVRViewNodeHandler mNVRViewNodeHandler;
	private ArrayList<view_node> viewNodeList = new ArrayList<view_node>();
	/**
	 * Both start at construction time, so the first tap within 500 ms of the dialog being built is
	 * dropped. For example, mLastTime becomes the construction time and mCurTime becomes
	 * construction time plus 300, giving a gap of 300, which is less than 500.
	 */
	private long mLastTime = new Date().getTime();
    private long mCurTime = new Date().getTime();
    private OnNVRViewNodeListClickListener onNVRViewNodeListClickListener = new OnNVRViewNodeListClickListener() {

		@Override
		public void onItemClick(int clickType, int position, View view, view_node viewNode) {
			
			// Rejects callbacks with a negative type or position or a missing view or node before
			// they count toward the tap timing.
			if(clickType < 0 || position < 0 || view ==null  || viewNode == null)
				return ;
			//不允许快速点击
			mLastTime=mCurTime;
	        mCurTime= System.currentTimeMillis();
	        if(mCurTime-mLastTime<500){
	                return ;
	        }
			// Only the stop button of a viewed channel acts here. For the device with the matching
			// nvr_uid, the channel is stopped in the model and natively, the device's channel
			// config is re-sent, and the node's isStartView flag in its department tree is
			// cleared.
			if (view instanceof Button && clickType == ClickViewType.ClickType_Button_StopChannel.ordinal()) {
				for (int j = 0; j < ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); j++) {
					if(viewNode.nvr_uid == ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(j).nvr_uid){
						NVRDBCALLUserInfo nvrdbcallUserInfo= ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(j);
						if(nvrdbcallUserInfo != null){
							nvrdbcallUserInfo.StopViewNode(viewNode.department_id, viewNode.id);
							NativeFuncs.nativeStopViewNvrChannel(viewNode.nvr_uid, viewNode.department_id, viewNode.id);
							SendnativeGetNvrChannelConfig(viewNode.nvr_uid);
							Department rootdepartment = nvrdbcallUserInfo.getRootDepartment(viewNode.department_id);
							if(rootdepartment != null){
								Department_node nodeS = rootdepartment.tree_map_department.get(viewNode.id);
								if(nodeS != null)
									nodeS.isStartView = false ;
								// The scan ends only once a root department is found; otherwise
								// later entries with the same uid are still checked.
								break ;
							}
						}
					}
				}
				// The list is rebuilt even when no device matched, so it always reflects the
				// current bView flags.
				notifyViewChannelList();
			}
		}
	};
    private OnItemClickListener devItemListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			//不允许快速点击
			mLastTime=mCurTime;
	        mCurTime= System.currentTimeMillis();
	        if(mCurTime-mLastTime<500){
	                return ;
	        }
			// The position indexes the shared static list directly, so it relies on the adapter
			// having been built on that same list.
			NVRDBCALLUserInfo nvrdbcallUserInfo= ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(position);
			// An online device that is not in the room gets the not-in-room message; an offline
			// device gets the not-online message.
			if(nvrdbcallUserInfo.m_online !=1 || nvrdbcallUserInfo.inroom !=1){
				if(nvrdbcallUserInfo.m_online ==1)
					Toast.makeText(m_context, R.string.imm_nvr_isnot_inroom, Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(m_context, R.string.imm_nvr_isnot_online, Toast.LENGTH_SHORT).show();
			}else{
				// If departments are already loaded, the department dialog opens; otherwise the
				// proxy is asked for monitor info, presumably so the departments can arrive later.
				if(nvrdbcallUserInfo.arr_department.size()>0){
					if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null){
						ActiveMeeting7Activity.m_ActiveMeeting7Activity.ShowNVRDepartmentDialog(nvrdbcallUserInfo);
					}
				}else{
					NVR_nvrproxyParser.NVRproxymonitorinfoask(nvrdbcallUserInfo.nvr_uid);
				}
			}
		}
	};
	
	/**
	 * Reads devices from the activity's static list, not from the list passed in.
	 */
	public NVRDialog(Context context, int theme, ArrayList<NVRDBCALLUserInfo> mNVRDBCALLUserInfoList) {
		super(context, theme);
		
		this.m_context = context;
		setContentView(R.layout.imm_iactive_nvrdialog);
		this.mNVRViewNodeHandler = new NVRViewNodeHandler();
		viewNodeList.clear();
		
		nvr_exit_btn = (Button) findViewById(R.id.nvr_exit_btn);
		nvr_exit_btn.setOnClickListener(this);
		
		lv_nvr_monitor_device = (ListView)findViewById(R.id.lv_nvr_monitor_device);
		lv_nvr_monitor_open_device = (ListView)findViewById(R.id.lv_nvr_monitor_open_device);
		
		m_nvrDeviceAdapter = new NVRDeviceAdapter(m_context, ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList);
		m_nvrDeviceAdapter.setOnUserListClickListener(nvrListClickListener);
		lv_nvr_monitor_device.setOnItemClickListener(devItemListener);
		lv_nvr_monitor_device.setAdapter(m_nvrDeviceAdapter);
		
		
		for (int i = 0; i < ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++) {
			NVRDBCALLUserInfo nvrdbcallUserInfo= ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
			// Devices not yet marked with isSendOnlineStatus get a subscription and an in-room
			// query. The room id is parsed first, so a non-numeric id throws before either is
			// sent, and the exception is swallowed.
			if(!nvrdbcallUserInfo.isSendOnlineStatus){
				try{
				int roomid = Integer.parseInt(ActiveMeeting7Activity.m_roomid);
				NVR_nvrproxyParser.AddUsernativeAddUserSubscribe(nvrdbcallUserInfo.nvr_uid);
				NVR_nvrproxyParser.Sendm_nvrproxy_queryinroom_ask(roomid, nvrdbcallUserInfo);
				}catch(Exception e){}
			}else{
				// Each already-reported device appends its own viewed channels, so the list
				// accumulates across the loop.
				setNVRViewChannelList(nvrdbcallUserInfo);
			}
		}
	}
	
	  /**
	   * Replaces the activity's shared list and builds a fresh adapter on it, but only when both
	   * the old list and the adapter exist. The item click listener on the ListView is kept, so
	   * positions in devItemListener index the new list.
	   */
	  public void SetNVRDBCALLUserInfonotifyDataSetChanged(ArrayList<NVRDBCALLUserInfo> mNVRDBCALLUserInfoList){
	    	try{
	    		if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList != null && m_nvrDeviceAdapter != null){
			    	ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList = mNVRDBCALLUserInfoList;
		    		m_nvrDeviceAdapter = new NVRDeviceAdapter(m_context, mNVRDBCALLUserInfoList);
		    		m_nvrDeviceAdapter.setOnUserListClickListener(nvrListClickListener);
		    		lv_nvr_monitor_device.setAdapter(m_nvrDeviceAdapter);
	    		}
	    	}catch(Exception e){}
	  }
	
	/**
	 * Rebuilds the whole viewed-channel list from every device and replaces the adapter's data
	 * with it. It runs on the handler's thread, which is the thread that built the dialog.
	 */
	public void notifyViewChannelList(){
		mNVRViewNodeHandler.post(new Runnable() {
			
			@Override
			public void run() {
				ArrayList<view_node> viewNodeList = new ArrayList<NVRDBCALLUserInfo.view_node>();
				for (int i = 0; i < ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++) {
					NVRDBCALLUserInfo nvrdbcallUserInfo= ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
					for (int j = 0; j < nvrdbcallUserInfo.arr_viewlist.size(); j++) {
						if(nvrdbcallUserInfo.arr_viewlist.get(j).bView){
							viewNodeList.add(nvrdbcallUserInfo.arr_viewlist.get(j));
						}
					}
				}
				// The first caller, whether this method or setNVRViewChannelList, creates the
				// adapter and attaches the stop-button listener.
				if(viewNodeAdapter != null){
					viewNodeAdapter.setData(viewNodeList);
				}else{
					viewNodeAdapter = new NVRViewNodeAdapter(m_context, viewNodeList);
					lv_nvr_monitor_open_device.setAdapter(viewNodeAdapter);
					viewNodeAdapter.setOnNVRViewNodeListClickListener(onNVRViewNodeListClickListener);
				}
			}
		});
	}
	/**
	 * Unlike notifyViewChannelList, this passes only this device's viewed channels to addData
	 * rather than replacing the whole list.
	 */
	public void setNVRViewChannelList(final NVRDBCALLUserInfo nvrdbcallUserInfo){
		if(nvrdbcallUserInfo == null){
			return;
		}
		mNVRViewNodeHandler.post(new Runnable() {
			
			@Override
			public void run() {
					ArrayList<view_node> viewNodeList = new ArrayList<NVRDBCALLUserInfo.view_node>();
					for (int j = 0; j < nvrdbcallUserInfo.arr_viewlist.size(); j++) {
						if(nvrdbcallUserInfo.arr_viewlist.get(j).bView){
							viewNodeList.add(nvrdbcallUserInfo.arr_viewlist.get(j));
						}
					}
					if(viewNodeAdapter != null){
						viewNodeAdapter.addData(viewNodeList);
					}else{
						viewNodeAdapter = new NVRViewNodeAdapter(m_context, viewNodeList);
						lv_nvr_monitor_open_device.setAdapter(viewNodeAdapter);
						viewNodeAdapter.setOnNVRViewNodeListClickListener(onNVRViewNodeListClickListener);
					}
			}
		});
	}
	
	/**
	 * Handles the buttons inside device rows. For the call status, an online device that is not in
	 * the room is invited, and an online device that is in the room is offered removal. Offline
	 * devices and the group-data status do nothing.
	 */
	NVRDeviceAdapter.OnNVRListClickListener nvrListClickListener = new NVRDeviceAdapter.OnNVRListClickListener() {

		@Override
		public void onItemClick(String StatusType, int position, View webViewMeetingContent) {
			if(webViewMeetingContent == null)
				return;
			if(m_nvrDeviceAdapter == null)
				return;
			NVRDBCALLUserInfo nvrdbcallUserInfo= ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(position);
			if(nvrdbcallUserInfo != null){
				//申请接入NVR
				if(StatusType.equals("imm_nvrdevicecall")){
					final NVRDBCALLUserInfo info = nvrdbcallUserInfo;
					final int roomid = Integer.parseInt(ActiveMeeting7Activity.m_roomid);
					if(info.m_online ==1 && info.inroom != 1){
						// The password dialog is shown only when the device requires a user
						// password and has at least one monitor entry; otherwise the invite goes
						// straight to the proxy.
						if(info.needUserPass == 1 && info.arr_monitorlist != null && info.arr_monitorlist.size() >0){
							//需要验证密码 直接跳出密码输入对话框
							NVRCallUserverify nvrCallUserverify = new NVRCallUserverify(m_context, info, roomid);
							nvrCallUserverify.show();
						}else{
							NVR_nvrproxyParser.InviteMTUserInRoom(roomid, ActiveMeeting7Activity.m_ActiveMeeting7Activity.mRoomName, info.nvr_uid, false, "", "", 0);
							Toast.makeText(m_context, R.string.imm_nvr_status_calling, Toast.LENGTH_LONG).show();
						}
					}else if(info.m_online ==1 && info.inroom == 1){
						CommonUtil.showInfoDialog(m_context, m_context.getString(R.string.imm_nvr_remove_user_in_room), m_context.getString(R.string.imm_comm_dialog_title), m_context.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Clears bView on every viewed channel of the device and stops
								// each one in the model and natively. Only then does it rebuild
								// the list, so the removed device's channels drop out before the
								// room removal is sent.
								for (int i = 0; i < ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.size(); i++) {
									NVRDBCALLUserInfo nvrdbcallUserInfo=ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_NVRDBCALLUserInfoList.get(i);
									if(nvrdbcallUserInfo.nvr_uid == info.nvr_uid){
										for (int j = 0; j < nvrdbcallUserInfo.arr_viewlist.size(); j++) {
											if(nvrdbcallUserInfo.arr_viewlist.get(j).bView){
												nvrdbcallUserInfo.arr_viewlist.get(j).bView = false;
												nvrdbcallUserInfo.StopViewNode(nvrdbcallUserInfo.arr_viewlist.get(j).department_id, nvrdbcallUserInfo.arr_viewlist.get(j).id);
												NativeFuncs.nativeStopViewNvrChannel(nvrdbcallUserInfo.arr_viewlist.get(j).nvr_uid, nvrdbcallUserInfo.arr_viewlist.get(j).department_id, nvrdbcallUserInfo.arr_viewlist.get(j).id);
											}
										}
									}
								}
								notifyViewChannelList();
								NVR_nvrproxyParser.RemoveUserINRoom(info.nvr_uid, roomid);
								dialog.dismiss();
							}
						} , m_context.getString(R.string.imm_tv_cancel), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
					}
				}else if(StatusType.equals("imm_nvrGroupData")){
				}
			}
		}
	};
	
	 /**
	  * Messages are passed only to the base class; the handler is used only to post Runnables onto
	  * the looper of the thread that created the dialog.
	  */
	 class NVRViewNodeHandler extends Handler{
		  @Override
		  public void handleMessage(Message msg) {
			  super.handleMessage(msg);
		  }
	  }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id== R.id.nvr_exit_btn){
			this.dismiss();
		}
	}
	
	/**
	 * Fetches the device's channel config bytes natively, decodes them with the platform default
	 * charset and sends them with the room id. A null buffer or a non-numeric room id throws, and
	 * the send is then skipped silently.
	 */
	public void SendnativeGetNvrChannelConfig(int nvr_uid){
		byte[] buff =  NativeFuncs.nativeGetNvrChannelConfig(nvr_uid);
		try{
			String nvrConfigData = new String(buff);
			int roomid =  Integer.parseInt(ActiveMeeting7Activity.m_roomid);
			NVR_nvrproxyParser.SendNVRproxy_nvrchannel_config_ask(roomid, nvr_uid, nvrConfigData);
		}catch(Exception e){
		}
		
	}
}
