/*
 * Lists view nodes; each row shows a node's name and a stop button. setData replaces the list and
 * addData extends it, and both refresh the ListView. The stop button carries its position and the
 * ClickType_Button_StopChannel ordinal as tags. onClick passes these, with the node at that
 * position, to the OnNVRViewNodeListClickListener.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lanrator.vo.NVRDBCALLUserInfo.view_node;

import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;

/**
 * NVR视频设备通道适配器
 */
public class NVRViewNodeAdapter extends BaseAdapter implements OnClickListener {
	
	public enum ClickViewType{
		ClickType_Button_StopChannel                //关闭通道	     
	}
	
    /**
     * Created with the field, so the list exists from the start; the constructor fills it from a
     * copy of the given list.
     */
    private ArrayList<view_node> viewlist = new ArrayList<view_node>();
    private LayoutInflater layoutInflater;
    private Context mContext;

    public NVRViewNodeAdapter(Context context, ArrayList<view_node> list){
    	this.mContext = context;
    	viewlist.clear();
    	viewlist.addAll(list);
        layoutInflater = LayoutInflater.from(mContext);
    }
    
    /**
     * Appends without checking for duplicates: adding 2 nodes to 3 gives 5 rows, even if the 2
     * were already present.
     */
    public void addData(ArrayList<view_node> list){
        if(viewlist != null){
            viewlist.addAll(list);
        }else{
        	viewlist = new ArrayList<view_node>();
            viewlist.addAll(list);
        }
        notifyDataSetChanged(); //通知数据有改变
    }
    
    /**
     * Replaces the contents in place and keeps the same list object.
     */
    public void setData(ArrayList<view_node> list){
        if(viewlist != null){
        	viewlist.clear();
            viewlist.addAll(list);
        }else{
        	viewlist = new ArrayList<view_node>();
            viewlist.addAll(list);
        }
        notifyDataSetChanged(); //通知数据有改变
    }
    
    @Override
    public int getCount() {
        return viewlist.size();
    }

    @Override
    public view_node getItem(int position) {
        return viewlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder vh = null;
    	// Reads the node with no range guard, so position must be below getCount().
    	view_node viewNode = viewlist.get(position);
        if(convertView == null){
            vh = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.imm_nvr_viewnode_listitem, null);
            vh.mTvViewNodeName = (TextView) convertView.findViewById(R.id.imm_tv_view_node_name);
            vh.mBtnStopChannel = (Button) convertView.findViewById(R.id.imm_btn_stop_view);
            convertView.setTag(vh);  
        }else{  
            vh = (ViewHolder) convertView.getTag();  
        }  
    	vh.mTvViewNodeName.setText(viewNode.name);
    	// Tags and the listener are set again on every bind, because a recycled button would
    	// otherwise keep the position of the row it last showed.
    	vh.mBtnStopChannel.setTag(R.string.imm_sdk_Tag_Position, position);
    	vh.mBtnStopChannel.setTag(R.string.imm_sdk_Tag_ClickType, ClickViewType.ClickType_Button_StopChannel.ordinal());
    	vh.mBtnStopChannel.setOnClickListener(this);
    	return convertView;
    }

    class ViewHolder{       
    	TextView mTvViewNodeName;
    	Button mBtnStopChannel;
    }

	@Override
	public void onClick(View v) {
		if (listener != null) {
            int position = Integer.parseInt(v.getTag(R.string.imm_sdk_Tag_Position).toString());
            int mClickType = Integer.parseInt(v.getTag(R.string.imm_sdk_Tag_ClickType).toString());
            // The node is read from the current list when the click happens, so it reflects any
            // setData or addData calls made since the row was bound.
            listener.onItemClick(mClickType, position, v, viewlist.get(position));  
		}
	}
	
	OnNVRViewNodeListClickListener listener;
	
	public interface OnNVRViewNodeListClickListener { 
        void onItemClick(int mClickType, int position, View v, view_node viewNode);
    } 

	public void setOnNVRViewNodeListClickListener(OnNVRViewNodeListClickListener listener){  
        this.listener = listener;  
    }	
}
