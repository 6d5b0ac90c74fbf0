/*
 * Shows a dialog for browsing an NVR user's department tree of departments, devices and channels,
 * with a second list of the channels currently being viewed. The constructor fills the tree list
 * with one root node per department. Tapping a non-channel node moves into it, either from
 * children already downloaded or by sending paged requests from a background task. Tapping a
 * node's open-channel image, or a stop button in the open list, starts or stops a view through
 * native calls, resends the NVR's channel config and rebuilds the open list. The handlers share
 * mCurNVRUser.arr_viewlist, mCurParentNode (used by the back button) and one pair of debounce
 * timestamps.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.adapter.NVRDepartmentAdapter;
import cn.com.lanrator.adapter.NVRViewNodeAdapter;
import cn.com.lanrator.parser.NVR_nvrproxyParser;
import cn.com.lanrator.vo.NVRDBCALLUserInfo;
import cn.com.lanrator.vo.NVRDBCALLUserInfo.Department;
import cn.com.lanrator.vo.NVRDBCALLUserInfo.Department_node;
import cn.com.lanrator.vo.NVRDBCALLUserInfo.view_node;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;
import java.util.Date;

public class NVRDeparmentDialog extends Dialog implements android.view.View.OnClickListener
{
	private ListView mDeptListView = null;
	private ListView mOpenDeviceListView = null;
	private Button nvr_exit_btn = null;
	private Button nvr_dept_come_back = null;
	private TextView mDeptListTitleName = null;
	private NVRDepartmentAdapter deptAdapter = null;
	private NVRViewNodeAdapter viewNodeAdapter = null;
	private NVRDBCALLUserInfo mCurNVRUser = null;
	private Department_node mCurParentNode = null;
	private NvrDeptHandler mNvrDeptHandler = null;

    /**
     * mLastTime and mCurTime are shared by both list listeners and the back button, so any of
     * these taps within 500 ms of the previous one is ignored. mCurTime moves forward even when a
     * tap is dropped.
     */
    private long mLastTime = new Date().getTime();
    private long mCurTime = new Date().getTime();

	/**
	 * Handles the stop button in the open-channel list. It removes the view from the user data,
	 * stops the native stream, resends the config, clears the matching tree node's isStartView
	 * flag and refreshes both lists.
	 */
	NVRViewNodeAdapter.OnNVRViewNodeListClickListener onNVRViewNodeListClickListener = new NVRViewNodeAdapter.OnNVRViewNodeListClickListener()
	{
		@Override
		public void onItemClick(int clickType, int pos, View v,
				NVRDBCALLUserInfo.view_node node)
		{
			if (clickType < 0 || pos < 0 || v == null || node == null)
			{
				return;
			}

            mLastTime = mCurTime;
            mCurTime = System.currentTimeMillis();

            if (mCurTime - mLastTime < 500)
            {
                return;
            }

			if ((v instanceof Button)&&clickType == NVRViewNodeAdapter.ClickViewType.ClickType_Button_StopChannel.ordinal())
			{
				mCurNVRUser.StopViewNode(node.department_id, node.id);
				NativeFuncs.nativeStopViewNvrChannel(node.nvr_uid,
						node.department_id, node.id);
				
				SendnativeGetNvrChannelConfig(node.nvr_uid);

				// The tree node is looked up through its root department's tree_map_department by
				// node id, so the tree list's icon matches the stopped view. If either lookup
				// misses, only the open list changes.
				Department dept = mCurNVRUser
						.getRootDepartment(node.department_id);
				if (dept != null)
				{
					Department_node dep_node = dept.tree_map_department
							.get(node.id);
					if (dep_node != null)
					{
						dep_node.isStartView = false;
					}
				}

				if (deptAdapter != null)
				{
					deptAdapter.notifyDataSetChanged();
				}

				setViewNodeList();
			}
		}
	};

	/**
	 * Reads the NVR's channel config from native code as bytes and decodes them with the platform
	 * default charset. It then sends them to the proxy together with the activity's room id,
	 * parsed as an int. Any exception, such as null bytes or a non-numeric room id, is swallowed,
	 * and then nothing is sent.
	 */
	public void SendnativeGetNvrChannelConfig(int nvr_uid)
	{
		byte[] byte1 = NativeFuncs.nativeGetNvrChannelConfig(nvr_uid);
		String strcallback;
		int roomid;
		try
		{

			strcallback = new String(byte1);
			roomid = Integer.parseInt(ActiveMeeting7Activity.m_roomid);
			NVR_nvrproxyParser
					.SendNVRproxy_nvrchannel_config_ask(roomid, nvr_uid, strcallback);

		}
		catch (Exception ex)
		{
		}

	}

	/**
	 * Handles taps on the department tree. The ReLayout type moves into a node. The open-device
	 * image type toggles viewing of that node's channel.
	 */
	NVRDepartmentAdapter.OnNvrDeptClickListener onNvrDeptClickListener = new NVRDepartmentAdapter.OnNvrDeptClickListener()
	{
		@Override
		public void onItemClick(int clickType, int pos, View v, Department_node node)
		{
			if (v == null || node == null || pos < 0 || clickType < 0)
			{
				return;
			}

            mLastTime = mCurTime;
            mCurTime = System.currentTimeMillis();

            if (mCurTime - mLastTime < 500)
            {
                return;
            }

			Department_node newNode = node;
			if (clickType == NVRDepartmentAdapter.ClickViewType.ClickType_ReLayout_MonitorInfo
					.ordinal())
			{
				// Channel nodes are leaves, so moving into one is ignored. Departments and devices
				// update the title, show the back button and load their children.
				if (newNode.type == NVRDBCALLUserInfo.department_node_type_channel)
				{
					return;
				}

				mDeptListTitleName.setText(newNode.name);
				nvr_dept_come_back.setVisibility(View.VISIBLE);
				if (mCurNVRUser.IsCurrentNodeHasDownloaded(newNode))
				{
					setDeptListData(newNode, newNode.child);
				}
				else
				{
					new GetDepartmentTask().execute(newNode);
				}
			}
			else if (clickType == NVRDepartmentAdapter.ClickViewType.ClickType_Img_Open_Device_Channel
					.ordinal())
			{
				// With an empty view list the toggle does nothing, so a first channel can only be
				// opened here once arr_viewlist holds at least one entry.
				if (mCurNVRUser.arr_viewlist.size() == 0)
				{
					return;
				}
				boolean bisfind = false;
				// 处理视频开关
				int openviewsum = 0;
				for (int i = 0; i < mCurNVRUser.arr_viewlist.size(); i++)
				{
					view_node viewnode = mCurNVRUser.arr_viewlist
							.get(i);
					if (viewnode.bView == true)
						openviewsum++;
				}
				for (int i = 0; i < mCurNVRUser.arr_viewlist.size(); i++)
				{
					view_node viewnode = mCurNVRUser.arr_viewlist
							.get(i);
					// A view entry matches this node when its department_id equals the node's
					// monitor_sdk_id and the ids are equal. On a match the tap either stops the
					// open view or tries to open a closed one.
					if (viewnode.department_id == newNode.monitor_sdk_id
							&& viewnode.id.equals(newNode.id))
					{
						bisfind = true;
						if (viewnode.bView == true)
						{
							mCurNVRUser.StopViewNode(newNode.monitor_sdk_id,
									newNode);
							NativeFuncs.nativeStopViewNvrChannel(
									newNode.nvr_uid, newNode.monitor_sdk_id,
									newNode.id);
							SendnativeGetNvrChannelConfig(newNode.nvr_uid);
							newNode.isStartView = false;
						}
						else
						{
							if (openviewsum < mCurNVRUser.nchannelsize)
							{
								mCurNVRUser.AddViewNode(newNode.monitor_sdk_id,
										newNode);
								int openres = NativeFuncs
										.nativeViewNvrChannel(
												newNode.nvr_uid,
												newNode.monitor_sdk_id,
												newNode.id, 1, newNode.name);
								// isStartView is set only when the native open call returns 1. The
								// config is resent whether or not the open succeeded.
								if (openres == 1)
								{
									mCurNVRUser.AddViewNode(
											newNode.monitor_sdk_id, newNode);
									newNode.isStartView = true;
								}
								SendnativeGetNvrChannelConfig(newNode.nvr_uid);
							}
							else
							{
								Toast.makeText(m_context,
										R.string.imm_nvr_view_list_is_full, 0)
										.show();
							}

						}
						deptAdapter.notifyDataSetChanged();
						setViewNodeList();
						break;
					}
				}
				// With no matching entry the channel has never been listed. It is opened directly,
				// subject to the same nchannelsize limit, and added to the view list only when the
				// native call returns 1.
				if (bisfind == false)
				{
					if (openviewsum < mCurNVRUser.nchannelsize)
					{

						int openres = NativeFuncs.nativeViewNvrChannel(
								newNode.nvr_uid, newNode.monitor_sdk_id,
								newNode.id, 1, newNode.name);
						if (openres == 1)
						{
							mCurNVRUser.AddViewNode(newNode.monitor_sdk_id,
									newNode);
							newNode.isStartView = true;
						}
						deptAdapter.notifyDataSetChanged();
						SendnativeGetNvrChannelConfig(newNode.nvr_uid);

						setViewNodeList();
					}
					else
					{
						Toast.makeText(m_context,
								R.string.imm_nvr_view_list_is_full, 0).show();
					}
				}
			}
		}
	};

	private Context m_context;
	/**
	 * The layout must be set before the findViewById calls. Each non-null department in
	 * arr_department adds its root node as one top-level row.
	 */
	public NVRDeparmentDialog(Context context, int theme, NVRDBCALLUserInfo user)
	{
		super(context, theme);
		m_context = context;
		mNvrDeptHandler = new NvrDeptHandler();
		setContentView(R.layout.imm_iactive_nvr_deptment_dialog);

		nvr_exit_btn = (Button) findViewById(R.id.imm_nvr_dept_exit_btn);
		nvr_dept_come_back = (Button) findViewById(R.id.imm_nvr_dept_come_back);
		mDeptListTitleName = (TextView) findViewById(R.id.imm_nvr_dept_left_title);
		mDeptListView = (ListView) findViewById(R.id.imm_nvr_dept_listview);
		mOpenDeviceListView = (ListView) findViewById(R.id.imm_nvr_dept_opendevice_lv);

		mCurNVRUser = user;
		ArrayList<Department_node> nodeList = new ArrayList<Department_node>();
		for (int i = 0; i < mCurNVRUser.arr_department.size(); i++)
		{
			Department department = mCurNVRUser.arr_department.get(i);
			if (department != null)
			{
				nodeList.add(mCurNVRUser.getRootNode(department.department_id));
			}
		}
		deptAdapter = new NVRDepartmentAdapter(m_context, nodeList);
		mDeptListView.setAdapter(deptAdapter);
		deptAdapter.setOnNvrDeptClickListener(onNvrDeptClickListener);

		// mCurParentNode is still null here, so the back button always starts hidden at the root
		// level.
		if (mCurParentNode == null)
		{
			nvr_dept_come_back.setVisibility(View.INVISIBLE);
		}

		setViewNodeList();

		nvr_exit_btn.setOnClickListener(this);
		nvr_dept_come_back.setOnClickListener(this);

	}

	/**
	 * Rebuilds the open list from the entries whose bView is true. The adapter and its click
	 * listener are created on the first call, and later calls only swap the data. Exceptions are
	 * swallowed, which leaves the list as it was.
	 */
	private void setViewNodeList()
	{
		try
		{
			if (mCurNVRUser.arr_viewlist == null
					&& mCurNVRUser.arr_viewlist.size() <= 0)
			{
				return;
			}
			ArrayList<view_node> viewlist = new ArrayList<view_node>();
			for (int i = 0; i < mCurNVRUser.arr_viewlist.size(); i++)
			{
				if (mCurNVRUser.arr_viewlist.get(i).bView == true)
				{
					viewlist.add(mCurNVRUser.arr_viewlist.get(i));
				}
			}
			if (viewNodeAdapter != null)
			{
				viewNodeAdapter.setData(viewlist);
			}
			else
			{
				viewNodeAdapter = new NVRViewNodeAdapter(m_context, viewlist);
				mOpenDeviceListView.setAdapter(viewNodeAdapter);
				viewNodeAdapter
						.setOnNVRViewNodeListClickListener(onNVRViewNodeListClickListener);
			}
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * mCurParentNode is updated at once so the back button knows the level being shown. The
	 * refresh itself is posted to mNvrDeptHandler and runs on the thread that built the dialog.
	 */
	public void setDeptListData(final Department_node p_node,
	        final ArrayList<Department_node> nodeList)
	{
		mCurParentNode = p_node;
		mNvrDeptHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (deptAdapter != null)
				{
					// Before the new rows are shown, every open view marks its tree node as
					// started. This keeps icons right for nodes reached by navigation rather than
					// by a tap.
					for (int i = 0; i < mCurNVRUser.arr_viewlist.size(); i++)
					{
						view_node viewnode = mCurNVRUser.arr_viewlist
								.get(i);
						if (viewnode.bView == true)
						{
							Department dept = mCurNVRUser
									.getRootDepartment(viewnode.department_id);
							if (dept != null)
							{
								Department_node dep_node = dept.tree_map_department
										.get(viewnode.id);
								if (dep_node != null)
								{
									dep_node.isStartView = true;
								}
							}
						}
					}
					deptAdapter.setLists(nodeList);
				}
			}
		});

	}

	/**
	 * Sends one proxy request per page, first for sub-departments, then devices, then channels.
	 * Every page but the last asks for src_size items at j * src_size. The last page asks for the
	 * remainder at its offset. For example, with device_count 120 and size 50 the requests are (0,
	 * 50), (50, 50) and (100, 20).
	 */
	private void getDepartmentData(Department_node department_node,
	        int[] pageNumArr, int size)
	{
		int src_size = size;
		int index = 0;
	    int type = 0;
	    for (int k = 0; k < pageNumArr.length; k++) {
	        if (k == 0) {
	            type = NVRDBCALLUserInfo.department_node_type_dep;
	        } else if (k == 1) {
	            type = NVRDBCALLUserInfo.department_node_type_device;
	        } else if (k == 2) {
	            type = NVRDBCALLUserInfo.department_node_type_channel;
	        }
	        for (int j = 0; pageNumArr[k] > 0 && j < pageNumArr[k]; j++) {
	            if (j == (pageNumArr[k]-1)) {
	                if (type == NVRDBCALLUserInfo.department_node_type_dep) {
	                    size = department_node.dep_count - size * j;
	                    index = department_node.dep_count - size;
	                } else if (type == NVRDBCALLUserInfo.department_node_type_device) {
	                    size = department_node.device_count - size * j;
	                    index = department_node.device_count - size;
	                } else if (type == NVRDBCALLUserInfo.department_node_type_channel) {
	                    size = department_node.channel_count - size * j;
	                    index = department_node.channel_count - size;
	                }
	                // A count of 0 still yields one page, whose computed size is 0, so no request
	                // goes out for that type.
	                if (size > 0) {
	                    NVR_nvrproxyParser.Sendnvrproxy_monitordepartment_ask(
	                            department_node, type, index, size);
	                }
	            } else {
	                size = src_size;
	                if (size > 0) {
	                    NVR_nvrproxyParser.Sendnvrproxy_monitordepartment_ask(
	                            department_node, type, j * size, size);
	                }
	            }
	        }
	    }
	}

    /**
     * Rounds up. For example, sum 120 and size 50 give 3 pages, while sum 100 gives 2. Any sum
     * below size, including 0, gives 1.
     */
    private int getPageNum(int sum, int size)
    {
        int pageNum = 0;
        if (sum < size)
        {
            pageNum = 1;
        }
        else
        {
            if (sum % size > 0)
            {
                pageNum = sum / size + 1;
            }
            else
            {
                pageNum = sum / size;
            }
        }

        return pageNum;
    }
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.imm_nvr_dept_exit_btn)
		{
			dismiss();
		}
		else if (v.getId() == R.id.imm_nvr_dept_come_back)
		{
		    mLastTime = mCurTime;
		    mCurTime = System.currentTimeMillis();

		    if (mCurTime - mLastTime < 500)
		    {
		        return;
		    }

			// When the shown node's parent is null, the back button returns to the top level. It
			// rebuilds the root rows just as the constructor does and passes null as the new
			// parent.
			if (mCurParentNode.parent == null)
			{
				nvr_dept_come_back.setVisibility(View.INVISIBLE);
				mDeptListTitleName.setText(R.string.imm_nvr_department_title);
				ArrayList<Department_node> nodeList = new ArrayList<Department_node>();
				for (int i = 0; i < mCurNVRUser.arr_department.size(); i++)
				{
					Department department = mCurNVRUser.arr_department.get(i);
					if (department != null)
					{
						nodeList.add(mCurNVRUser.getRootNode(department.department_id));
					}
				}
				setDeptListData(null, nodeList);

			}
			else
			{
				// Otherwise the back button shows the parent's already-loaded children without
				// sending requests.
				nvr_dept_come_back.setVisibility(View.VISIBLE);
				mDeptListTitleName.setText(mCurParentNode.parent.name);
				setDeptListData(mCurParentNode.parent,
				        mCurParentNode.parent.child);
			}
		}
	}

	/**
	 * After closing, the activity, if one is registered, is told to refresh its own view list so
	 * it reflects channels opened or stopped here.
	 */
	@Override
	public void dismiss()
	{
		super.dismiss();
		if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
			ActiveMeeting7Activity.m_ActiveMeeting7Activity
					.notifyNVRDialogViewList();
	}

	/**
	 * Adds no message handling of its own. It is used only to post the refresh in setDeptListData.
	 */
	class NvrDeptHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
		}
	}

	// 获取部门、设备、通道的方法
	// 如果设备和通道数量超过50的就需要按50个一页的顺序发送请求
	class GetDepartmentTask extends AsyncTask<Department_node, Void, Void>
	{
		@Override
		protected Void doInBackground(Department_node... nodes)
		{
			// Only the first node passed to execute is used. The task sends requests and does not
			// update the list itself.
			Department_node node = nodes[0];

			if (node == null)
			{
				return null;
			}

			// 每当一次请求获取size个子部门或设备或通道
			int size = 50;

			// One page count is kept per child type, in the order departments, devices, channels,
			// and getDepartmentData relies on that order.
			int[] pageNumArr = new int[3];
			pageNumArr[0] = getPageNum(node.dep_count, size);
			pageNumArr[1] = getPageNum(node.device_count, size);
			pageNumArr[2] = getPageNum(node.channel_count, size);

			getDepartmentData(node, pageNumArr, size);

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid)
		{
			super.onPostExecute(aVoid);
		}
	}
}
