/*
 * Shows monitor entries as a checkable list: each row shows the monitor's name, plus a check image
 * and a blue name when m_isCheck is true. Otherwise the image is hidden and the name is black.
 * Contents come from the constructor or from setLists, and both copy the given list; setLists also
 * refreshes the view.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lanrator.vo.NVRDBCALLUserInfo;

import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;
import java.util.List;

/**
 * NVR通道适配器
 */
public class NVRuserverifyAdapter extends BaseAdapter implements View.OnClickListener {
	private Context mContext;
	/**
	 * Holds the adapter's own copy of the monitors, filled by the constructor and replaced in
	 * place by setLists.
	 */
	private ArrayList<NVRDBCALLUserInfo.monitor> lists;

	public NVRuserverifyAdapter(Context context, ArrayList<NVRDBCALLUserInfo.monitor> list) {
		this.mContext = context;
		this.lists = new ArrayList<NVRDBCALLUserInfo.monitor>();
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
		NVRDBCALLUserInfo.monitor nvrdbcallUserInfo;
		ViewHolder1 vHolder;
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
			vHolder = new ViewHolder1();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.imm_nvr_userverify_listitem, null);
			// imm_nvruserchiose holds the name TextView, and imm_nvrdevicecall holds the check
			// ImageView.
			vHolder.imm_nvruserchiose = (TextView) convertView.findViewById(R.id.imm_username);
			vHolder.imm_nvrdevicecall = (ImageView) convertView.findViewById(R.id.imm_nvruserchiose);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder1) convertView.getTag();
		}
		// Both branches set the image visibility and the text colour, so a recycled row never
		// keeps the checked look of the item it showed before.
		if (nvrdbcallUserInfo.m_isCheck == true) {
			vHolder.imm_nvrdevicecall.setVisibility(View.VISIBLE);
			vHolder.imm_nvruserchiose.setTextColor(mContext.getResources().getColor(R.color.imm_blue));
		} else {
			vHolder.imm_nvrdevicecall.setVisibility(View.GONE);
			vHolder.imm_nvruserchiose.setTextColor(mContext.getResources().getColor(R.color.imm_black));
		}
		vHolder.imm_nvruserchiose.setText(nvrdbcallUserInfo.name);
		return convertView;
	}

	public class ViewHolder1 {
		private TextView imm_nvruserchiose;
		private ImageView imm_nvrdevicecall;
	}

	/**
	 * Replaces the contents in place, then calls notifyDataSetChanged so the rows are bound again
	 * with the new check states.
	 */
	public void setLists(final List<NVRDBCALLUserInfo.monitor> lists_adapter) {
		if (this.lists != null) {
			this.lists.clear();
			this.lists.addAll(lists_adapter);
		} else {
			this.lists = new ArrayList<NVRDBCALLUserInfo.monitor>();
			this.lists.addAll(lists_adapter);
		}
		notifyDataSetChanged();
	};

	@Override
	public void onClick(View v) {
	}
}
