/*
 * Binds a list of UserList.VideoShowInfo items to rows showing a checkbox and a name. The checkbox
 * reflects isShowing() and the text comes from getVideoName(). The list is held by reference, so
 * changes to it appear on the next redraw, and each bound row is logged.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.lanrator.utils.LOGUtils;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;

import java.util.List;

public class VideoShowInfoAdapter extends BaseAdapter {

	private String TAG = "VideoShowInfoAdapter";

	private List<UserList.VideoShowInfo> mList;
	
	private ActiveMeeting7Activity mContext;

	LayoutInflater mLayoutInflater;

	public VideoShowInfoAdapter(Context context,List<UserList.VideoShowInfo> list) {
		// The context must be an ActiveMeeting7Activity; any other Context makes this cast throw
		// ClassCastException.
		mContext = (ActiveMeeting7Activity)context;
		mList = list;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();

		// A row is inflated only when no recycled view is given; otherwise the Holder stored in
		// the recycled view's tag replaces the one created above.
		if (convertView == null) {

			convertView = mLayoutInflater.inflate(R.layout.imm_list_video_info_item, null);

			holder.checkbox = (CheckBox) convertView.findViewById(R.id.imm_item_checkbox);
			holder.textView = (TextView) convertView.findViewById(R.id.imm_item_name);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.checkbox.setChecked(mList.get(position).isShowing());
		holder.textView.setText(mList.get(position).getVideoName());

		LOGUtils.d(TAG,mList.get(position).getVideoName()+" "+mList.get(position).isShowing());

		return convertView;
	}

	class Holder {
		CheckBox checkbox;

		TextView textView;
	}

}
