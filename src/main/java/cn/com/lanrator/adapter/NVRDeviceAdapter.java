/*
 * Lists NVR devices; each row shows a nickname, a status line, a call/hang-up button and a view
 * button. The status text and button states are derived from the device's inroom, res, errorcode
 * and m_online fields, and the checks run in order, so a later match overwrites the text set by an
 * earlier one. Both buttons carry a string action tag (m_callNVR or m_SeachNVR) and the position
 * as a string. onClick passes both to the OnNVRListClickListener.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.lanrator.vo.NVRDBCALLUserInfo;

import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.util.AlwaysMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * NVR设备列表适配器
 */

public class NVRDeviceAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Action tag values: a listener compares the mType it receives against these constants to tell
	 * which button was pressed.
	 */
	public static final String m_callNVR = "imm_nvrdevicecall";
	public static final String m_SeachNVR = "imm_nvrGroupData";
	private Context mContext;
	/**
	 * Holds the adapter's own copy of the devices; setLists replaces its contents in place.
	 */
	private List<NVRDBCALLUserInfo> lists;

	public NVRDeviceAdapter(Context context, List<NVRDBCALLUserInfo> list) {
		this.mContext = context;
		this.lists = new ArrayList<NVRDBCALLUserInfo>();
		this.lists.addAll(list);
	}

	@Override
	public int getCount() {
		if (this.lists != null)
			return this.lists.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		if (this.lists != null)
			return this.lists.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NVRDBCALLUserInfo nvrdbcallUserInfo;
		ViewHolder vHolder;
		try {
			// A position past the end returns the recycled view unchanged; an exception while
			// reading the item is printed and the method returns null.
			if (position > this.getCount() - 1)
				return convertView;
			nvrdbcallUserInfo = this.lists.get(position);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.imm_nvr_device_listitem, null);
			vHolder.imm_nvr_device_inroomstatus = (AlwaysMarqueeTextView) convertView.findViewById(R.id.imm_nvr_device_inroomstatus);
			vHolder.imm_nvrdevicename = (AlwaysMarqueeTextView) convertView.findViewById(R.id.imm_nvrdevicename);
			vHolder.imm_nvrdevicecall = (ImageView) convertView.findViewById(R.id.imm_nvrdevicecall);
			vHolder.imm_nvrdeviceseach = (ImageView) convertView.findViewById(R.id.imm_nvrdeviceseach);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		// In a room (inroom == 1): the status reads in-room, the view button is shown, and the
		// call button shows the hang-up image.
		if (nvrdbcallUserInfo.inroom == 1) {
			vHolder.imm_nvr_device_inroomstatus.setText(R.string.imm_nvr_status_is_inroom);
			vHolder.imm_nvrdeviceseach.setVisibility(View.VISIBLE);
			vHolder.imm_nvrdevicecall.setImageResource(R.drawable.imm_call_nvr_hangup); 	
		} else {
			// Out of a room, the status is set in steps, each later match overwriting the earlier
			// one: first the out-of-room text, then "ring" or "failed" from res, then errorcode
			// 2000, 2001 or 2002, each mapped to its own string. For example, res "failed" with
			// errorcode 2001 ends on the 2001 string. res must be non-null here, because equals is
			// called on it.
			vHolder.imm_nvr_device_inroomstatus.setText(R.string.imm_nvr_status_is_outroom);
			vHolder.imm_nvrdeviceseach.setVisibility(View.GONE);
			vHolder.imm_nvrdevicename.setTextColor(mContext.getResources().getColor(R.color.imm_black));
			if (nvrdbcallUserInfo.res.equals("ring")) {
				vHolder.imm_nvr_device_inroomstatus.setText(R.string.imm_nvr_status_is_ring);
			} else if (nvrdbcallUserInfo.res.equals("failed")) {
				vHolder.imm_nvr_device_inroomstatus.setText(R.string.imm_nvr_status_is_joinroom_failed);
			}
			if (nvrdbcallUserInfo.errorcode == 2000) {
				vHolder.imm_nvr_device_inroomstatus.setText(R.string.imm_nvrproxy_needuserpass);
			} else if (nvrdbcallUserInfo.errorcode == 2001) {
				vHolder.imm_nvr_device_inroomstatus.setText(R.string.imm_nvrproxy_userpassloginerror);
			} else if (nvrdbcallUserInfo.errorcode == 2002) {
				vHolder.imm_nvr_device_inroomstatus.setText(R.string.imm_nvrproxy_userpassidfaild);
			}
		}
		// The online check runs last. Online (m_online == 1) shows the call button with the call
		// or hang-up image and a blue name. Offline hides both buttons and replaces any status set
		// above with the offline text.
		if (nvrdbcallUserInfo.m_online == 1) { 
			vHolder.imm_nvrdevicecall.setVisibility(View.VISIBLE);
			if (nvrdbcallUserInfo.inroom != 1) {
				vHolder.imm_nvrdevicecall.setImageResource(R.drawable.imm_call_nvr);
			} else{
				vHolder.imm_nvrdevicecall.setImageResource(R.drawable.imm_call_nvr_hangup);
			} 
			vHolder.imm_nvrdevicename.setTextColor(mContext.getResources().getColor(R.color.imm_blue)); 
		} else {	
			vHolder.imm_nvrdevicecall.setVisibility(View.GONE);
			vHolder.imm_nvrdeviceseach.setVisibility(View.GONE);
			vHolder.imm_nvr_device_inroomstatus.setText(R.string.imm_nvr_status_is_user_offline);
		} 
		// The position is stored as a String, and onClick parses it back with Integer.parseInt.
		vHolder.imm_nvrdevicecall.setTag(R.string.imm_TAG_Status, m_callNVR);
		vHolder.imm_nvrdevicecall.setTag(R.string.imm_TAG_Position, position + "");
		vHolder.imm_nvrdevicecall.setOnClickListener(this);
		vHolder.imm_nvrdeviceseach.setTag(R.string.imm_TAG_Status, m_SeachNVR);
		vHolder.imm_nvrdeviceseach.setTag(R.string.imm_TAG_Position, position + "");
		vHolder.imm_nvrdeviceseach.setOnClickListener(this);
		vHolder.imm_nvrdevicename.setText(nvrdbcallUserInfo.nvr_nickname);
		return convertView;
	}

	public class ViewHolder {
		private ImageView imm_nvrdeviceseach;                        //NVR设备查看按钮
		private ImageView imm_nvrdevicecall;                         //NVR设备呼叫按钮
		private AlwaysMarqueeTextView imm_nvr_device_inroomstatus;   //NVR设备呼叫按钮后显示的状态信息
		private AlwaysMarqueeTextView imm_nvrdevicename;             //NVR设备昵称
	}

	public void setLists(final List<NVRDBCALLUserInfo> lists_adapter) {
		if (this.lists != null) {
			this.lists.clear();
			this.lists.addAll(lists_adapter);
		} else {
			this.lists = new ArrayList<NVRDBCALLUserInfo>();
			this.lists.addAll(lists_adapter);
		}
		notifyDataSetChanged();
	};

	/**
	 * The listener gets the action tag, the position and the clicked view, but not the device
	 * itself, so the caller looks the device up by position.
	 */
	public interface OnNVRListClickListener {
		public void onItemClick(String mType, int position, View v);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			int position = Integer.parseInt(v.getTag(R.string.imm_TAG_Position).toString());
			String StatusType = v.getTag(R.string.imm_TAG_Status).toString();
			listener.onItemClick(StatusType, position, v);
		}
	}

	OnNVRListClickListener listener;

	public void setOnUserListClickListener(final OnNVRListClickListener listener) {
		this.listener = listener;
	}
}
