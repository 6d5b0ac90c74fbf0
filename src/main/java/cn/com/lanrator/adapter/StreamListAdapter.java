/*
 * Shows stream entries as rows, each with a text label and a choice mark. getView parses each
 * entry as a number to pick a quality word. It then builds the label from the record at the same
 * index in ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList, so that list must
 * stay aligned with this adapter's list by position. The mark appears only on the row whose
 * position equals the static Stream_Set_Dlg.m_curIndex. SetRedioButton keeps a separate map of
 * selection flags.
 */
package cn.com.lanrator.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.dialog.Stream_Set_Dlg;

import java.util.ArrayList;
import java.util.HashMap;

public class StreamListAdapter extends BaseAdapter {

	private ArrayList<String> list = new ArrayList<String>();
	
	private Activity activity = null;
	
	/**
	 * Keys are positions written as decimal strings, such as "2"; each value says whether that
	 * position is the selected one.
	 */
	HashMap<String,Boolean> states = new HashMap<>();
	
	public StreamListAdapter(Activity activity, ArrayList<String> list){
		
		this.activity = activity;
		// The caller's list is kept by reference, so later changes to it appear on the next
		// redraw.
		this.list = list;
		
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	
	/**
	 * Resets every existing key to false and then marks currentIndex, so afterward only the new
	 * key is true; if anything throws, key "0" is marked true instead.
	 */
	public void SetRedioButton(int currentIndex){
		  try{
			   for(String key:states.keySet()){
			    states.put(key, false);
			   }
			   states.put(String.valueOf(currentIndex), true);
			  }catch(Exception ex){
			   states.put(String.valueOf(0), true);
			  }
			  
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
			String item = list.get(position);
			ViewHolder viewHolder = null;
			// A row is inflated only when no recycled view is given; a recycled view already
			// carries its ViewHolder in its tag.
			if(convertView==null){
				
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(activity).inflate(R.layout.imm_stream_item, null);
				viewHolder.textView = (TextView)convertView.findViewById(R.id.stream_text_id);
				
				viewHolder.stream_item_img_chioce = (ImageView)convertView.findViewById(R.id.stream_item_img_chioce);
				convertView.setTag(viewHolder);
			}else{
				
				viewHolder = (ViewHolder)convertView.getTag();
			}
			
			try 
			{
				// A non-numeric entry throws here, which skips the label branches; the catch sets
				// the mark and shows the raw text.
				int item_int = Integer.parseInt(list.get(position));
				
				if(Stream_Set_Dlg.m_curIndex == position)
		           {
					viewHolder.stream_item_img_chioce.setVisibility(View.VISIBLE);
		            }
				else
				  {
					viewHolder.stream_item_img_chioce.setVisibility(View.GONE);
		            }
				// The parsed number picks the quality word: 1920 gives super clear, 1080 and 720
				// give high definition, and 480 gives standard definition.
				if (item_int > 1280) {
                    // The label is the record's m_h265, the quality word, width*height, a space,
                    // and the bandwidth followed by "k)".
                    viewHolder.textView.setText(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_h265+
                            activity.getString(R.string.imm_super_clear)  +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamWidth + "*" +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamHeight + " " +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamnBandwidth + "k)");
                }else if(item_int >= 720){
                    viewHolder.textView.setText( ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_h265+
                            activity.getString(R.string.imm_high_definition)  +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamWidth + "*" +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamHeight + " " +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamnBandwidth + "k)");
                }
                else {
                    viewHolder.textView.setText( ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_h265+
                            activity.getString(R.string.imm_standard_definition)  +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamWidth + "*" +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamHeight + " " +
                            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(position).m_StreamnBandwidth + "k)");
                }
			 
			} catch (Exception e) 
			{
				// not a numeric stream entry: show the raw text
				viewHolder.textView.setText(list.get(position));
				viewHolder.stream_item_img_chioce.setVisibility(Stream_Set_Dlg.m_curIndex == position ? View.VISIBLE : View.GONE);
			}

			return convertView;
		}

	class ViewHolder{
		
		TextView textView;
		
		ImageView stream_item_img_chioce;
	}
}
