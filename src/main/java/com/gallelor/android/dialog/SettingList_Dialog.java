/*
 * Full-screen picker that lists string options, marks the current one with a check icon and writes
 * the choice into a ConfigEntity when it closes. The caller passes the options, a starting index
 * and a type code from 0 to 5. The type code sets the title and decides which config field dismiss
 * fills and how the chosen text becomes a value. Tapping a row moves m_curIndex and redraws the
 * checks. Every dismissal, including the close icon, saves the config through ConfigService and
 * hands it back to the activity's setting dialog for redisplay.
 */
package com.gallelor.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.lanrator.Base.BaseRecyclerAdapter;
import cn.com.lanrator.Base.SmartViewHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;

import java.util.ArrayList;

public class SettingList_Dialog extends Dialog implements  View.OnClickListener, AdapterView.OnItemClickListener {

    private String mTag;
    /**
     * Options in display order; for the protocol and echo types the row position itself is stored,
     * so the order carries meaning.
     */
    ArrayList<String> m_Settlist=new ArrayList<String>();
    Activity m_context=null;
    ImageView userlist_close=null;
    Toolbar  toolbar=null;
    TextView  setting_list_tv_id=null;
    /**
     * Row that shows the check mark and is committed on dismiss; for the text-parsing types it
     * must be a valid index into m_Settlist or get throws.
     */
    private  int    m_curIndex=0;
    BaseRecyclerAdapter adapter = null;
    RecyclerView chat_recyclerView = null;
    /**
     * One of the type constants below; any other value keeps the layout's title and stores
     * nothing, though the config is still saved.
     */
    private  int     m_CurDialogType=0;

    private static final int    VIDEO_RESOLUTION=    0; //媒体参数设置之分辨率设置
    private static final int    VIDEO_FRAME=         1; //媒体参数设置之帧率设置
    private static final int    VIDEO_RATO=          2; //媒体参数设置之码率设置

    private static final int    VIDEO_RCV_TYPE=      3; //媒体参数设置之网络协议
    private static final int    VIDEO_SEND_TYPE=     4; //媒体参数设置之网络协议
    private static final int    VIDEO_Huisheng_TYPE=     5;//回声设置

    ConfigEntity configEntity=null;
    /**
     * setlist is copied element by element into m_Settlist, so later changes to the array do not
     * reach the list; curindex is not range-checked.
     */
    public SettingList_Dialog(Context context, int themeResId,String[] setlist,int curindex,int curdiatype,ConfigEntity config) {
        super(context, themeResId);
        m_curIndex=0;
       adapter = null;
       chat_recyclerView = null;
        m_CurDialogType=0;
        configEntity=null;
        m_CurDialogType=curdiatype;
        configEntity=config;

        for(int i=0;i<setlist.length;i++){
            m_Settlist.add(setlist[i]);
        }
        m_curIndex=curindex;
        m_context=(Activity)context;
        // The list, index and type are filled in before setContentView and initView, because the
        // title switch and the adapter's bind code read them.
        setContentView(R.layout.imm_setting_list);
        initView();
        initDatas();
    }

    private void initView() {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        userlist_close=(ImageView)findViewById(R.id.userlist_close);
        setting_list_tv_id=(TextView)findViewById(R.id.setting_list_tv_id);

        chat_recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        // The dialog itself is handed to the adapter, and its onItemClick handles row taps.
        adapter =new BaseRecyclerAdapter<String>(m_Settlist,R.layout.imm_chat_list_item,this){
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                ImageView checkView= (ImageView) holder.findViewById(R.id.chat_check);
                TextView   chat_contect= (TextView) holder.findViewById(R.id.item_chat_contect);
                chat_contect.setText(model);
                // Only the row at m_curIndex shows the check: with index 2, rows 0, 1 and 3 hide
                // it.
                if(m_curIndex==position){
                    checkView.setVisibility(View.VISIBLE);
                }else{
                    checkView.setVisibility(View.GONE);
                }
            }
        };

        chat_recyclerView.setAdapter(adapter);
        chat_recyclerView.setLayoutManager(new LinearLayoutManager(m_context));

        userlist_close.setOnClickListener(this);
        Setm_CurDialogType();
    }

    /**
     * Maps the type code to a title string; it needs setting_list_tv_id, so it runs after initView
     * has found that view.
     */
    public void  Setm_CurDialogType() {
        switch (m_CurDialogType){
            case VIDEO_RESOLUTION:
                setting_list_tv_id.setText(R.string.imm_setting_camara_size);
                break;
            case VIDEO_FRAME:
                setting_list_tv_id.setText(R.string.imm_setting_camara_fps);
                break;
            case VIDEO_RATO:
                setting_list_tv_id.setText(R.string.imm_setting_camara_flow);
                break;
            case VIDEO_RCV_TYPE:
                setting_list_tv_id.setText(R.string.imm_meet_set_rcv_network_protocol);
                break;
            case VIDEO_SEND_TYPE:
                setting_list_tv_id.setText(R.string.imm_meet_set_send_network_protocol);
                break;
            case VIDEO_Huisheng_TYPE:
                setting_list_tv_id.setText(R.string.imm_setting_audio_aec);
                break;
            default:
                break;
        }
    }

    private void initDatas() {
        chat_recyclerView.setVisibility(View.VISIBLE);
        // Hands the full option list to the adapter to draw.
        adapter.refresh(m_Settlist);
    }
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height =WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(R.style.imm_meeting_AnimUp);

        // ImmersionBar is bound to the settings dialog's settingList_dialog field, with the
        // toolbar as title bar and dark status-bar text.
        ImmersionBar.with(m_context, ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_settingDialog.settingList_dialog)
                .titleBar(toolbar)    //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.userlist_close:
                dismiss();
                 break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only moves the selection and redraws; nothing is stored until the dialog is dismissed.
        m_curIndex=position;
        adapter.notifyDataSetChanged();
    }
    @Override
    public void dismiss() {
        // The window closes first, then the selected value is committed, whichever path led to the
        // dismissal.
        super.dismiss();
        switch (m_CurDialogType){
            case VIDEO_RESOLUTION:
                //视频尺寸
                configEntity.previewSize=m_Settlist.get(m_curIndex);
                break;
            // The entry must be plain integer text: "15" gives 15, and anything else makes
            // parseInt throw NumberFormatException.
            case VIDEO_FRAME:
                //帧率
                configEntity.frameRate=Integer.parseInt(m_Settlist.get(m_curIndex));
                break;
            case VIDEO_RATO:
                //码率
                String streamstr="";
                // Keeps the text before the first space, so "512 kbps" gives 512; an entry with no
                // space gives indexOf -1 and substring throws.
                streamstr=m_Settlist.get(m_curIndex).substring(0,m_Settlist.get(m_curIndex).indexOf(" "));
                configEntity.flow=Integer.parseInt(streamstr);
                break;
            // The protocol and echo types store the row index itself: choosing the second row
            // stores 1.
            case VIDEO_RCV_TYPE:
                //协议
                configEntity.protocol=m_curIndex;
                break;

            case VIDEO_SEND_TYPE:
                //协议
                configEntity.protocolsend=m_curIndex;
                break;
            case VIDEO_Huisheng_TYPE:
                //回声处理
                configEntity.isAECEnable=m_curIndex;
                break;
        }
        // Saves before passing the entity to the setting dialog, whose setData then redraws from
        // it.
        saveConfig();
        ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_settingDialog.configEntity = configEntity;
        ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_settingDialog.setData();
    }
    private  void  saveConfig(){
        ConfigService.SaveConfig(m_context,configEntity);
    }
}
