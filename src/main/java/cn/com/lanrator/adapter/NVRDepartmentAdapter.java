/*
 * Backs a ListView with one level of a department tree: the caller supplies that level's nodes
 * through a constructor or setLists, and getView picks each row's widgets from whether the node
 * has a parent and from its type (department, device or channel). Each row's info container
 * carries its position and a ClickViewType ordinal as view tags, and so does the open/close button
 * on channel rows. onClick reads these tags back and passes them, with the node at that position,
 * to the registered OnNvrDeptClickListener. Clicks are dropped until a listener has been set.
 */
package cn.com.lanrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lanrator.vo.NVRDBCALLUserInfo;

import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;
import java.util.List;

/**
 * NVR部门成员、设备列表适配器
 */
public class NVRDepartmentAdapter extends BaseAdapter implements View.OnClickListener {
	
	/**
	 * Listeners receive these values as ordinals, so reordering the constants changes the int a
	 * listener gets for each kind of click.
	 */
	public enum ClickViewType{
		ClickType_Img_Open_Device_Channel,		//打开/关闭设备或通道								
		ClickType_ReLayout_MonitorInfo         	//点击摄像机信息容器按钮，进入相应部门
	}
	
	private Context mContext;
	/**
	 * Holds the adapter's own copy: the constructors and setLists copy entries into it, so adding
	 * or removing items in the caller's list does not change the rows until setLists is called
	 * again.
	 */
	private List<NVRDBCALLUserInfo.Department_node> lists;
	/**
	 * Set to the node of the row being bound and overwritten on every getView call, so it only has
	 * meaning inside getView.
	 */
	private NVRDBCALLUserInfo.Department_node mNvrDept;
	private boolean isCurAllSelectedUsers=false;
	
	public NVRDepartmentAdapter(Context context){
		this.mContext = context;
		lists = new ArrayList<NVRDBCALLUserInfo.Department_node>();
	}
	
	/**
	 * The given list must not be null, since ArrayList.addAll throws NullPointerException on a
	 * null argument.
	 */
	public NVRDepartmentAdapter(final Context context, final List<NVRDBCALLUserInfo.Department_node> list) {  
        this.mContext = context;  
        lists =new ArrayList<NVRDBCALLUserInfo.Department_node>();
        lists.addAll(list);
    }
	
	/**
	 * Replaces the contents in place and keeps the same list object, then calls
	 * notifyDataSetChanged so the ListView binds its rows again from the new data.
	 */
	public void setLists(final List<NVRDBCALLUserInfo.Department_node> lists_adapter) {  
        if (this.lists != null) {  
        	this.lists.clear();  
        	this.lists.addAll(lists_adapter);  
        	}  
        else {  
        	this.lists =new ArrayList<NVRDBCALLUserInfo.Department_node>();
        	this.lists.addAll(lists_adapter);  
        }
        notifyDataSetChanged(); 
       }; 
       
    public void setCurAllSelectedUsers(final boolean isAllSelectedUsers){
    	this.isCurAllSelectedUsers=isAllSelectedUsers;
    }
    		  
	@Override
	public int getCount() {
		if(lists !=null)
			return this.lists.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		if(lists !=null)
			return this.lists.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so after setLists the same id can refer to a different node.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		try{
			// A position past the end returns the recycled view unchanged; any exception while
			// reading the node is printed and the method returns null.
			if(position > this.getCount()-1)
				return convertView;
			mNvrDept = this.lists.get(position);
		}catch(Exception e){
    		e.printStackTrace();
    		return null;
    	}
		// A fresh row is inflated with no parent, and its child views are looked up once and kept
		// in a ViewHolder tag, so recycled rows skip findViewById.
		if(convertView == null){        						
			vHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.imm_nvr_department_listitem, null);
			vHolder.mRlayoutNvrMonitorTypeTitle = (RelativeLayout) convertView.findViewById(R.id.imm_nvrdept_type_top_rlayout);
			vHolder.mRlayoutNvrMonitorInfo = (RelativeLayout) convertView.findViewById(R.id.imm_item_deptlist_rlayout);
			vHolder.tv_nvr_monitor_type_name = (TextView) convertView.findViewById(R.id.imm_monitor_type_title);
			vHolder.tv_nvr_monitor_nickname = (TextView) convertView.findViewById(R.id.imm_tv_monitor_name);
			vHolder.line = convertView.findViewById(R.id.imm_sdk_line);
			vHolder.img_nvr_userchannel_icon = (ImageView) convertView.findViewById(R.id.imm_img_icon_userchannel);
			vHolder.btn_nvr_opendevice = (Button) convertView.findViewById(R.id.imm_btn_opendevice);
			vHolder.img_nvr_monitor_right_into = (ImageView) convertView.findViewById(R.id.imm_img_right_into);
			convertView.setTag(vHolder);  
		}else {
			vHolder =(ViewHolder) convertView.getTag(); 
		}
		// A node with no parent is shown as the root entry: only the info container and the node's
		// name are visible, with no icon, open button or type title.
		if(mNvrDept.parent ==null ){//返回监控设备根目录
			vHolder.mRlayoutNvrMonitorTypeTitle.setVisibility(View.GONE);
			vHolder.tv_nvr_monitor_type_name.setVisibility(View.GONE);
			vHolder.line.setVisibility(View.GONE);
			vHolder.img_nvr_userchannel_icon.setVisibility(View.GONE);
			vHolder.btn_nvr_opendevice.setVisibility(View.GONE);
			vHolder.mRlayoutNvrMonitorInfo.setVisibility(View.VISIBLE);
			vHolder.tv_nvr_monitor_nickname.setVisibility(View.VISIBLE);
			vHolder.tv_nvr_monitor_nickname.setText(mNvrDept.name);
		}else{
			// Department and device rows show the same widgets and differ only in the type-title
			// text they set.
			if(mNvrDept.type == NVRDBCALLUserInfo.department_node_type_dep){
				vHolder.mRlayoutNvrMonitorTypeTitle.setVisibility(View.GONE);
				vHolder.tv_nvr_monitor_type_name.setVisibility(View.GONE);
				vHolder.line.setVisibility(View.GONE);
				vHolder.img_nvr_userchannel_icon.setVisibility(View.GONE);
				vHolder.btn_nvr_opendevice.setVisibility(View.GONE);
				vHolder.mRlayoutNvrMonitorInfo.setVisibility(View.VISIBLE);
				vHolder.tv_nvr_monitor_nickname.setVisibility(View.VISIBLE);
				vHolder.tv_nvr_monitor_type_name.setText(R.string.imm_nvr_dept_type_0);
			}else if(mNvrDept.type == NVRDBCALLUserInfo.department_node_type_device){
				vHolder.mRlayoutNvrMonitorTypeTitle.setVisibility(View.GONE);
				vHolder.tv_nvr_monitor_type_name.setVisibility(View.GONE);
				vHolder.line.setVisibility(View.GONE);
				vHolder.img_nvr_userchannel_icon.setVisibility(View.GONE);
				vHolder.btn_nvr_opendevice.setVisibility(View.GONE);
				vHolder.mRlayoutNvrMonitorInfo.setVisibility(View.VISIBLE);
				vHolder.tv_nvr_monitor_nickname.setVisibility(View.VISIBLE);
				vHolder.tv_nvr_monitor_type_name.setText(R.string.imm_nvr_dept_type_1);
			}else if(mNvrDept.type == NVRDBCALLUserInfo.department_node_type_channel){
				vHolder.mRlayoutNvrMonitorTypeTitle.setVisibility(View.GONE);
				vHolder.tv_nvr_monitor_type_name.setVisibility(View.GONE);
				vHolder.line.setVisibility(View.GONE);
				vHolder.img_nvr_userchannel_icon.setVisibility(View.VISIBLE);
				vHolder.btn_nvr_opendevice.setVisibility(View.VISIBLE);
				vHolder.mRlayoutNvrMonitorInfo.setVisibility(View.VISIBLE);
				vHolder.tv_nvr_monitor_nickname.setVisibility(View.VISIBLE);
				vHolder.tv_nvr_monitor_type_name.setText(R.string.imm_nvr_dept_type_2);
				if(mNvrDept.isStartView){
					vHolder.btn_nvr_opendevice.setBackgroundResource(R.drawable.imm_video_open);
				}else{
					vHolder.btn_nvr_opendevice.setBackgroundResource(R.drawable.imm_video_close);
				}
			}
			vHolder.tv_nvr_monitor_nickname.setText(mNvrDept.name);	
		}

		// The right arrow is shown only for non-channel nodes with at least one child department,
		// device or channel. For example, a device with dep_count 0, device_count 0 and
		// channel_count 3 shows it, and a channel row never does.
		if((mNvrDept.type !=NVRDBCALLUserInfo.department_node_type_channel)
				&& ((mNvrDept.dep_count >0) || (mNvrDept.device_count >0) || (mNvrDept.channel_count >0))){
			vHolder.img_nvr_monitor_right_into.setVisibility(View.VISIBLE);
		}else{
			vHolder.img_nvr_monitor_right_into.setVisibility(View.GONE);
		}
		
		// Tags and the listener are set again on every bind, because a recycled container would
		// otherwise still carry the position of the row it last showed.
		vHolder.mRlayoutNvrMonitorInfo.setTag(R.string.imm_sdk_Tag_Position, position);
		vHolder.mRlayoutNvrMonitorInfo.setTag(R.string.imm_sdk_Tag_ClickType, ClickViewType.ClickType_ReLayout_MonitorInfo.ordinal());
		vHolder.mRlayoutNvrMonitorInfo.setOnClickListener(this);
		
		if(mNvrDept.type ==NVRDBCALLUserInfo.department_node_type_channel){
			vHolder.btn_nvr_opendevice.setTag(R.string.imm_sdk_Tag_Position, position);
			vHolder.btn_nvr_opendevice.setTag(R.string.imm_sdk_Tag_ClickType, ClickViewType.ClickType_Img_Open_Device_Channel.ordinal());
			vHolder.btn_nvr_opendevice.setOnClickListener(this);
		}		
		return convertView;  		           	
	}	
		
	/**
	 * Holds a row's child views, found once when the row is inflated and reused whenever the row
	 * is recycled.
	 */
	public class ViewHolder{
		public int type;	
		private RelativeLayout mRlayoutNvrMonitorTypeTitle;//监控成员类型提示信息容器
		private RelativeLayout mRlayoutNvrMonitorInfo;     //监控成员信息容器
	    private TextView tv_nvr_monitor_type_name;         //监控成员类型名称		   
		private TextView tv_nvr_monitor_nickname;          //监控成员昵称		   
		private View line;
		private ImageView img_nvr_userchannel_icon;        //监控成员图标[摄像机、通道]
		private Button btn_nvr_opendevice;                 //监控成员信息容器[打开/关闭设备、通道]
		private ImageView img_nvr_monitor_right_into;      //监控成员信息容器[右侧进入]
	}
	
	private OnNvrDeptClickListener listener;  
	
	/**
	 * Receives the ClickViewType ordinal, the row position, the clicked view, and the node at that
	 * position in the adapter's current list.
	 */
	public interface OnNvrDeptClickListener {  
        public void onItemClick(int mClickType, int position, View v, NVRDBCALLUserInfo.Department_node nvrDept);  
    }
	   
	@Override  
    public void onClick(View v) {  
        if (listener != null) {  
            // The position and type tags were stored as Integer objects, and toString followed by
            // parseInt turns them back into ints.
            int position = Integer.parseInt(v.getTag(R.string.imm_sdk_Tag_Position).toString()); 
            int mClickType = Integer.parseInt(v.getTag(R.string.imm_sdk_Tag_ClickType).toString());
            // The node is read from the current list when the click happens, not when the row was
            // bound.
            listener.onItemClick(mClickType, position, v, lists.get(position));  
        }  
    }   
	
	public void setOnNvrDeptClickListener(final OnNvrDeptClickListener listener) {  
        this.listener = listener;  
    }  	
}
