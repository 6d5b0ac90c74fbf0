/*
 * Shows a vote as a list: row 0 is a header with the vote caption, and each later row shows one
 * option's text with a radio button. Each option's isSelect flag holds the selection. A click
 * updates these flags, single or multiple choice depending on multiple, and then calls
 * notifyDataSetChanged so that getView sets every button again from its flag.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.util.HashMap;

public class VateListAdapter extends BaseAdapter {
	ActiveMeeting7Activity.VoteData m_voteData=null;
	private Context activity = null;

	public VateListAdapter(Context activity,ActiveMeeting7Activity.VoteData data) {
		this.activity = activity;
		m_voteData=data;
	}

	@Override
	public int getCount() {
		return m_voteData.mArrayVoteData.size();
	}

	@Override
	public Object getItem(int position) {
		return m_voteData.mArrayVoteData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	 public HashMap<String, Boolean> states = new HashMap<String, Boolean>();

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The option text is read for every row, including row 0, where it is not shown.
		String bean = m_voteData.mArrayVoteData.get(position).VoteDataContent;

		ViewHolder1 holder = null;

		// The row is inflated only once and its views are cached in a holder on the tag, so a
		// recycled row skips the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder1();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.imm_vate_item, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.stream_text_id);
			// The colour is set only when the row is inflated, so recycled rows keep it.
			holder.textView.setTextColor(activity.getResources().getColor(
					R.color.imm_blue));
			holder.titleView = (TextView) convertView
					.findViewById(R.id.stream_title_id);

			holder.rb_state = (RadioButton) convertView
					.findViewById(R.id.rb_light);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}
		// Both branches set all three visibilities because a recycled view may come from the other
		// kind of row.
		if (position == 0) {
			holder.rb_state.setVisibility(View.GONE);
			holder.textView.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(m_voteData.caption);
		} else {
			holder.titleView.setVisibility(View.GONE);

			holder.rb_state.setVisibility(View.VISIBLE);

			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(bean);

			// A new listener is attached on each bind so that it captures this row's position.
			holder.rb_state.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Single choice sets isSelect only on the clicked index and clears it on every
					// other option. For example, a click on row 2 of 4 leaves only index 2
					// selected.
					if(m_voteData.multiple==0) {
						for (int i = 0; i < m_voteData.mArrayVoteData.size(); i++) {
							if (position == i) {
								((RadioButton) v).setChecked(true);
								m_voteData.mArrayVoteData.get(i).isSelect = true;
							} else {
								m_voteData.mArrayVoteData.get(i).isSelect = false;
								((RadioButton) v).setChecked(false);
							}
						}
					}else {
						// Multiple choice flips only the clicked option and stores the button's
						// new checked state as its flag.
						for (int i = 0; i < m_voteData.mArrayVoteData.size(); i++) {
							if (position == i) {
								if(m_voteData.mArrayVoteData.get(i).isSelect==true) {
									((RadioButton) v).setChecked(false);
								}else {
									((RadioButton) v).setChecked(true);
								}
								m_voteData.mArrayVoteData.get(i).isSelect = (((RadioButton)v).isChecked());
							}
						}
					}

					// The list is redrawn so that each visible row takes its button state from the
					// updated flags.
					notifyDataSetChanged();
				}
			});
			// The checked state is restored from the model because a recycled view still holds the
			// previous row's state.
			holder.rb_state.setChecked(m_voteData.mArrayVoteData.get(position).isSelect);
		}
		return convertView;
	}
}
