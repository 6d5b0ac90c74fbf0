/*
 * Runs the full-screen settings screen of the meeting activity. The constructor finds the views in
 * InitViewPager, then setData fills the option arrays, clamps stored values to them, copies them
 * into the views and attaches the switch listeners. Taps go through onClick, which cycles a value,
 * toggles a switch or opens a SettingList_Dialog picker, and most paths end in saveConfig, which
 * persists through ConfigService. configEntity is the activity's own object, so every edit here
 * changes the activity's config directly. dismiss stores the codec choice in SharedPreferences and
 * posts message 1066 with configEntity to the activity's main handler.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.com.lanrator.utils.AppMessage;

import com.gyf.immersionbar.ImmersionBar;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.dialog.SettingList_Dialog;
import com.gallelor.android.dialog.Stream_Set_Dlg;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick serves every row registered in InitViewPager, telling them apart by view id.
 */
public class SettingDialog extends Dialog implements View.OnClickListener
{
    /**
     * Copied from ActiveMeeting7Activity.m_isUseEncodeH265 in the constructor, and set again from
     * m_h265 in dismiss.
     */
    public static boolean m_setisUseEncodeH265 = false;
    public SettingList_Dialog settingList_dialog;
    public SharedPreferences sp;

    ActiveMeeting7Activity m_context;
    /**
     * The same reference as m_context.configEntity, not a copy, so changes are visible to the
     * activity before they are saved.
     */
    public ConfigEntity configEntity;	//保存的配置对象

    private String[] listShowVideoInfo;		//在视频上显示信息的可选项
    private String[] listVideoFps;			//视频帧率数组
    private String[] listTcpUdp_Array;		//tcp_udp连接可选数组
    private String[] listTcpUdp_Arrayrcv;	//tcp_udp连接可选数组
    private String[] listFlow;				//视频码流可选数组
    private String[] listSize;				//视频分辨率可选数组
    /**
     * Indexed by configEntity.isAECEnable; setData resets values above 2 to 0 before indexing.
     */
    private String[] listcheckbox_AEC;		//是否启动消回音可选数组

    /**
     * Supplies the label for both the hardware and OpenGL rows, and its length is the modulus for
     * every cycling counter; with two entries a counter alternates 0, 1, 0.
     */
    private String[] listhardware_expedite_array;//是否打开硬解加速可选数组

    public int m_ncompact_array = 0;    //选择的打开或者关闭回音消除 0关闭 1打开
    public int m_nVideoFps = 0;			//选择的视频帧率
    public int m_nlistSize = 0;			//选择的分辨率编号
    public int m_nlistQuality = 0;		//选择的图像质量编号
    public int m_nlistFlow = 0;			//选择的视频码流编号
    public int m_expedite_array = 0;    //选择打开或者关闭硬解加速 0关闭 1打开
    private int m_openhardsolution = 1; //打开关闭硬件方案的标志
                                        //1打开硬件编解码，0关闭硬件编解码采用软件
    public int   m_opengl = 0;                  //是用opengl还是线程池方式 0为线程池  1为opengl 默认是线程池
    /**
     * Stays -1 unless setData shows the H.265 row; dismiss treats any value other than 1 as H.264.
     */
    public int m_h265 = -1;				    //选择h265还是h264编码，0为h264,1为h265
    public boolean m_autoLookVideo = false;
    /**
     * upnet and downnet hold 1 for on and 0 for off; saveConfig turns them back into
     * configEntity.isupnet and isdownnet.
     */
    public int upnet = 1;
    public int downnet = 1;
    private Switch switch_shangxing_id = null;
    private Switch switch_xiaxing_id = null;

    public LinearLayout m_linear2 = null;
    public LinearLayout m_linear3 = null;
    public LinearLayout m_linear5 = null;
    public LinearLayout imm_linearLayoutsetaudio_aec = null;
    public TextView imm_tv_aec_cv = null;
    public LinearLayout linearLayoutsettcpudp = null;
    public LinearLayout linearLayoutsettcpudprcv = null;
    public Button m_linear9 = null;
    public Button m_setOK = null;
    public Button m_setCancel = null;
    public LinearLayout linearLayoutsethard_solution =null;
    public TextView tv_setting_hard_solution = null;
    public TextView imm_tv_setting_opengl = null;
    LinearLayout imm_setting_context_layout = null;
    LinearLayout imm_linearLayoutsetdownnet = null;
    LinearLayout imm_linearLayoutsetupnet = null;
    LinearLayout imm_linearLayoutopengl = null;
    LinearLayout btn_imm_change_stream_id = null;
    public TextView imm_mueu_video_model_change_id = null;
    LinearLayout imm_linearLayoutencodeh265 = null;
    LinearLayout imm_send_content_power_lay = null;
    public Switch imm_tv_setting_encodeh265 = null;
    public Switch switch_fenpinauto_id = null;
    public LinearLayout  m_linearshowvideo = null;
    public LinearLayout  imm_linearLayoutsetvideofull = null;
    public LinearLayout  imm_linearLayoutfenpinautolook = null;
    private Switch switch_show_id = null;
    private Switch imm_sw_videofull = null;
    private TextView imm_send_content_power_tv = null;
    private ImageView imm_setting_come_back = null;
    Toolbar toolbar = null;
    /**
     * The context must be an ActiveMeeting7Activity or the cast throws. setContentView must come
     * before InitViewPager so findViewById can resolve views, and InitViewPager must come before
     * setData, which writes into those views.
     */
    public SettingDialog(Context context, int theme) {
        super(context, theme);
        this.m_context = (ActiveMeeting7Activity)context;
        m_setisUseEncodeH265 = ActiveMeeting7Activity.m_isUseEncodeH265;
        setContentView(R.layout.imm_setting_dialog_main);
        configEntity = m_context.configEntity;
        InitTextView();
        InitViewPager();
        setData();
    }

    /**
     * Makes the dialog window fill the screen, then applies ImmersionBar with the toolbar as title
     * bar and a dark status bar font.
     */
    @Override
    public void onStart() {
        super.onStart();
        //全屏对话框的关键代码
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // An empty BitmapDrawable replaces the theme's window background.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(R.style.imm_mSlide_meet_dlg);
        // ImmersionBar is given the activity's static m_settingDialog reference as the dialog, not
        // this.
        ImmersionBar.with(m_context, ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_settingDialog)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
    }
    /**
     * Formats each camera size as width*height, for example 640 by 480 becomes "640*480", the same
     * format as the size resource array, so indexOf in filterUnsupported can match the entries.
     */
    private static List<String> sizeListToStringList(List<Camera.Size> sizeList) {
        List<String> strList = new ArrayList<>();
        for (Camera.Size size : sizeList) {
            strList.add(String.format("%d*%d", size.width, size.height));
        }
        return strList;
    }
    /**
     * Keeps only the listSize entries found in supported, in listSize order; a null or empty list
     * leaves listSize unchanged. For example, with {"320*240","352*288","640*480"} all supported,
     * size_320 is 0 and size_352 is 1, so the result is {"352*288","640*480"}.
     */
    public void filterUnsupported(List<String> supported) {
        if (supported != null && supported.size() > 0) {
            List<CharSequence> filtered = new ArrayList<CharSequence>();
            int i = 0, size_320 = -1, size_352 = -1;
            for (i = 0; i < listSize.length; i++) {
                if (supported.indexOf(listSize[i]) >= 0) {
                    filtered.add(listSize[i]);
                    // size_320 and size_352 record positions in filtered, not in listSize, because
                    // the removal below acts on filtered.
                    if(filtered.get(filtered.size()-1).equals("320*240")){
                        size_320 = filtered.size()-1;
                    }
                    if(filtered.get(filtered.size()-1).equals("352*288")){
                        size_352 = filtered.size()-1;
                    }

                }
            }
            //两种分辨率都支持时，去掉320*240
            if(size_320 >= 0  && size_352 >= 0){
                // size_320 is an int, so List.remove(int) removes by index, not by value.
                filtered.remove(size_320);
            }
            listSize = new String[filtered.size()];
            for (i = 0; i < filtered.size(); i ++) {
                listSize[i] = (String) filtered.get(i);
            }
        }
    }

    /**
     * The label follows UserStatus.bST_CLS_ContentLock: false shows the all-users text, true shows
     * the admin-only text. It is only refreshed when this method runs.
     */
    public void SetSendContent_powerText(){
        if(UserStatus.bST_CLS_ContentLock == false) {
            imm_send_content_power_tv.setText(m_context.getString(R.string.imm_meeting_all_user_setting));
        }else {
            imm_send_content_power_tv.setText(m_context.getString(R.string.imm_meeting_only_admin_setting));
        }
    }
    /**
     * 设置数据
     */
    public void setData() {
        // The switch listeners are attached at the end, after the initial setChecked calls, so
        // loading the stored state neither fires them nor calls saveConfig.
        SetSendContent_powerText();
        listTcpUdp_Array = new String[]{"TCP","UDP"};
        listTcpUdp_Arrayrcv = new String[]{"TCP","UDP"};
        // Starts from the resource list and, when camera parameters exist, drops the sizes the
        // camera cannot preview.
        listSize = m_context.getResources().getStringArray(R.array.imm_sdk_camara_setting_size_array);
        //获取摄像头支持的视频分辨率
        if(VidEncWindow.mParameters !=null) {
            List<String> nsupsistl = sizeListToStringList(VidEncWindow.mParameters.getSupportedPreviewSizes());
            filterUnsupported(nsupsistl);
        }

        // Each flow entry must begin with a number followed by a space; a missing space gives
        // indexOf -1 and substring throws.
        listFlow = m_context.getResources().getStringArray(R.array.imm_sdk_camara_setting_flow_array);
        List<String> listFlow1  = new ArrayList<>();
        // Keeps entries up to m_MaxBandWidth, where 0 means no limit, and stops at the first entry
        // above it. With a limit of 1000 and entries 256, 512, 1024, 2048, it keeps 256 and 512.
        // If even the first entry exceeds the limit, that entry alone is kept, so the list is
        // never empty.
        for (int i = 0;i<listFlow.length;i++){
            int nFl = Integer.parseInt(listFlow[i].substring(0,listFlow[i].indexOf(' ')));
            if(nFl<=ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_MaxBandWidth || ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_MaxBandWidth==0){
                listFlow1.add(listFlow[i]);
            }else if(listFlow1.size()==0){
                listFlow1.add(listFlow[i]);
                break;
            }else {
                break;
            }
        }
        listFlow = new String[listFlow1.size()];
        for (int i = 0;i < listFlow1.size();i++){
            listFlow[i] = listFlow1.get(i).toString();
        }
        listcheckbox_AEC = m_context.getResources().getStringArray(R.array.imm_setting_checkbox_AEC);
        // Values above 2 reset to 0 so that the array index below has a known value.
        if(configEntity.isAECEnable > 2){
            configEntity.isAECEnable = 0;
        }
        imm_tv_aec_cv.setText(listcheckbox_AEC[configEntity.isAECEnable]);
        // Clamps the stored rate to the value of the last kept entry; with flow 2048 and entries
        // 256, 512, flow becomes 512.
        if(configEntity.flow > Integer.parseInt(listFlow[listFlow.length-1].substring(0,listFlow[listFlow.length-1].indexOf(' ')))){
            configEntity.flow = Integer.parseInt(listFlow[listFlow.length-1].substring(0,listFlow[listFlow.length-1].indexOf(' ')));
        }
        listVideoFps = new String[] { "5", "10", "15", "20", "25", "30"};
        listhardware_expedite_array = m_context.getResources().getStringArray(R.array.imm_setting_video_hardware_expedite_array);
        m_tvVideoFps.setText(configEntity.frameRate + "");
        m_tvlistSize.setText(configEntity.previewSize);
        m_tvlistFlow.setText(configEntity.flow + " kbps");
        // Any nonzero receive protocol is normalized to 1 (UDP). The send protocol below is only
        // labeled and not normalized.
        if(configEntity.protocol==0){
            tv_tcpudprcv.setText("TCP");
        }else {
            configEntity.protocol =1;
            tv_tcpudprcv.setText("UDP");
        }
        if(configEntity.protocolsend==0){
            tv_tcpudp.setText("TCP");
        }else {
            tv_tcpudp.setText("UDP");
        }
        listShowVideoInfo = m_context.getResources().getStringArray(R.array.imm_setting_show_video);
        m_openhardsolution = configEntity.open_hard_solution;
        // open_hard_solution and open_gl are used directly as array indexes.
        tv_setting_hard_solution.setText(listhardware_expedite_array[m_openhardsolution]);
        switch_show_id.setChecked(configEntity.isShowVideoInfo);
        imm_sw_videofull.setChecked(configEntity.m_isVideodengbi);
        m_opengl = configEntity.open_gl;
        imm_tv_setting_opengl.setText(""+listhardware_expedite_array[m_opengl]);
        // The H.265 row appears only when room type is 1, mbServerUtf8 is false and the device
        // reports H.265 encoding. When the row is hidden m_h265 stays -1, which dismiss writes as
        // H.264 if m_isCanEncodeH265 is set.
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 1 && (ActiveMeeting7Activity.mbServerUtf8 == false) && ActiveMeeting7Activity.m_isCanEncodeH265){
            imm_linearLayoutencodeh265.setVisibility(View.VISIBLE);
            if(ActiveMeeting7Activity.m_isUseEncodeH265){
                m_h265 = 1;
            }else {
                m_h265 = 0;
            }
            imm_tv_setting_encodeh265.setChecked(m_h265 == 1);

        }else {
            imm_linearLayoutencodeh265.setVisibility(View.GONE);
        }
        m_autoLookVideo = configEntity.autolook;
        switch_fenpinauto_id.setChecked(m_autoLookVideo);
        upnet = configEntity.isupnet ? 1:0;
        downnet = configEntity.isdownnet ? 1: 0;
        switch_shangxing_id.setChecked(configEntity.isupnet);
        switch_xiaxing_id.setChecked(configEntity.isdownnet);
        // The switches keep their state in counters, not isChecked. Setting the state a switch
        // already has does not fire its listener again, so each change advances the counter once,
        // and setChecked keeps the switch matched to it.
        switch_shangxing_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                upnet++;
                upnet %= listhardware_expedite_array.length;
                switch_shangxing_id.setChecked(upnet == 1);
                saveConfig();
            }
        });
        switch_xiaxing_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                downnet++;
                downnet %= listhardware_expedite_array.length;
                switch_xiaxing_id.setChecked(downnet == 1);
                saveConfig();
            }
        });
        imm_tv_setting_encodeh265.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The same counter scheme is used for the codec; from 0 one change makes it 1
                // (H.265), from -1 the first change makes it 0.
                m_h265++;
                m_h265 %= listhardware_expedite_array.length;
                imm_tv_setting_encodeh265.setChecked(m_h265 == 1);
                saveConfig();
            }
        });
        // Flips m_autoLookVideo; when autolook turns on, saveConfig also posts message 1067.
        switch_fenpinauto_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(m_autoLookVideo){
                    m_autoLookVideo = false;
                }else {
                    m_autoLookVideo = true;
                }
                switch_fenpinauto_id.setChecked(m_autoLookVideo);
                saveConfig();
            }
        });
        // This switch writes configEntity.m_isVideodengbi directly, with no counter.
        imm_sw_videofull.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(configEntity.m_isVideodengbi){
                    configEntity.m_isVideodengbi = false;
                }else {
                    configEntity.m_isVideodengbi = true;
                }
                saveConfig();
            }
        });
        Setimm_mueu_video_model_change_id();
    }
    /**
     * Shows width*height of the stream in the activity's list whose id equals
     * Stream_Set_Dlg.m_nCurStreamID. It returns early when the view, activity or list is null or
     * the id is negative; with no match the text is left unchanged.
     */
    public void Setimm_mueu_video_model_change_id(){
        if (imm_mueu_video_model_change_id == null ||  ActiveMeeting7Activity.m_ActiveMeeting7Activity == null) return;
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList == null || Stream_Set_Dlg.m_nCurStreamID < 0) return;
        for(int i = 0;i<ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.size() ;i++){
            ActiveMeeting7Activity.StreamIDCls tStreamIDCls= ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(i);
            if(tStreamIDCls.m_StreamID == Stream_Set_Dlg.m_nCurStreamID){
                imm_mueu_video_model_change_id.setText(tStreamIDCls.m_StreamWidth+"*"+tStreamIDCls.m_StreamHeight);
                break;
            }
        }
    }
    /**
     * 分辨率
     * @param size
     * @return
     */
    public String getViewBySize(String size) {
        // "352*288" and "320*240" share the standard label; any size not listed, "1920*1080"
        // included, gets the super-high label.
        String view;
        if (size.equals("352*288") || size.equals("320*240")) {
            view = m_context.getResources().getString(R.string.imm_set_dlg_standard_definition);
        } else if (size.equals("640*480")) {
            view = m_context.getResources().getString(R.string.imm_set_dlg_high_definition);
        } else if (size.equals("1280*720")) {
            view = m_context.getResources().getString(R.string.imm_set_dlg_super_clear);
        } else {
            view = m_context.getResources().getString(R.string.imm_set_dlg_super_high_vision);
        }
        return view;
    }

    /**
     * 根据清晰度名称获取分辨率
     * @param view
     * @return
     */
    public String getSzieByView(String view) {
        // The reverse of getViewBySize; the standard label always maps to "352*288", so "320*240"
        // does not survive a round trip. An unknown label gives "640*480".
        String size;
        if (view.equals(m_context.getResources().getString(R.string.imm_set_dlg_standard_definition))) {
            size = "352*288";
        } else if (view.equals(m_context.getResources().getString(R.string.imm_set_dlg_high_definition))) {
            size = "640*480";
        } else if (view.equals(m_context.getResources().getString(R.string.imm_set_dlg_super_clear))) {
            size = "1280*720";
        } else if (view.equals(m_context.getResources().getString(R.string.imm_set_dlg_super_high_vision))) {
            size = "1920*1080";
        } else {
            size = "640*480";
        }
        return size;
    }
    public void  SetStream(int index){
    }
    /**
     * Opens a bottom sheet with three buttons. Both choice buttons dismiss the sheet and call
     * nativeSetClassStatus, passing UserStatus.ST_CLS_ContentLock as the first or the second
     * argument. The label on this screen is not updated here.
     */
    private void ShowSetSendContentDlg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(m_context, R.style.imm_FullHeightDialog1);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
        View layout = LayoutInflater.from(m_context).inflate(R.layout.imm_setsendcontent,
                null);
        Button btn_imm_sendcontent_all_user = (Button) layout.findViewById(R.id.btn_imm_sendcontent_all_user);
        Button btn_imm_sendcontent_only_admin = (Button) layout.findViewById(R.id.btn_imm_sendcontent_only_admin);

        Button btn_sendcontent_cancel = (Button) layout.findViewById(R.id.btn_sendcontent_cancel);
        btn_imm_sendcontent_all_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                NativeFuncs.nativeSetClassStatus(0,UserStatus.ST_CLS_ContentLock);//允许所有人发送内容
            }
        });
        btn_imm_sendcontent_only_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                NativeFuncs.nativeSetClassStatus(UserStatus.ST_CLS_ContentLock,0);//只允许管理员发送内容
            }
        });

        btn_sendcontent_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        /*
         * 将布局设置给Dialog
         */
        mAlertDialog.setContentView(layout);

        /*
         * 获取Dialog所在的窗体
         */
        Window dialogWindow = mAlertDialog.getWindow();
        /*
         * 设置Dialog从窗体底部弹出
         */
        dialogWindow.setGravity(Gravity.BOTTOM);

        /*
         * 获得窗体的属性
         */
        WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
        // Full width, content height and bottom gravity make the sheet slide up from the screen
        // bottom.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mAlertDialog.getWindow().setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        dialogWindow.setWindowAnimations(R.style.imm_meeting_AnimUp);

    }
    @Override
    public void onClick(View v) {
        // Any branch that does not return falls through to the saveConfig at the end. The back and
        // cancel branches call dismiss before that save, so message 1066 is posted before the
        // config is persisted.
        if (v.getId() == R.id.imm_linearLayoutsethard_solution) {
            // Cycles the hardware flag through the label indexes; with two labels 1 becomes 0 and
            // then 1 again.
            m_openhardsolution = (m_openhardsolution + 1) % listhardware_expedite_array.length;
            tv_setting_hard_solution.setText(""+listhardware_expedite_array[m_openhardsolution]);
           configEntity.open_hard_solution = m_openhardsolution;
        } else if(v.getId() == R.id.imm_send_content_power_lay){
            ShowSetSendContentDlg();
        }else if(v.getId() == R.id.imm_setting_come_back){
            dismiss();
        }else if(v.getId() == R.id.imm_linearLayoutsetupnet){
            // toggle fires the switch listener, which advances upnet and saves; the trailing
            // saveConfig then runs a second time.
            switch_shangxing_id.toggle();
        }else if(v.getId() == R.id.imm_linearLayoutsetdownnet){
            switch_xiaxing_id.toggle();
        }else if(v.getId() == R.id.imm_linearLayoutsetshowvideo){
            // switch_show_id has no listener, so this setChecked saves nothing; the save comes
            // from the trailing saveConfig.
            if(configEntity.isShowVideoInfo){
                configEntity.isShowVideoInfo = false;
            }else {
                configEntity.isShowVideoInfo = true;
            }
            switch_show_id.setChecked(configEntity.isShowVideoInfo);
        }else if(v.getId() == R.id.imm_linearLayoutsetvideofull){
            imm_sw_videofull.toggle();
        }else if(v.getId() == R.id.imm_linearLayoutopengl){
            m_opengl = (m_opengl + 1) % listhardware_expedite_array.length;
            imm_tv_setting_opengl.setText(""+listhardware_expedite_array[m_opengl]);
            configEntity.open_gl = m_opengl;
        }else if(v.getId() == R.id.imm_linearLayoutencodeh265){
            // The switch listener advances m_h265.
            imm_tv_setting_encodeh265.toggle();

        }else if (v.getId() == R.id.imm_linearLayoutsettcpudp) {
            // Send and receive both use listTcpUdp_Array and differ only in the stored field and
            // the picker type, 4 for send and 3 for receive.
            ShowSettingDialog(listTcpUdp_Array, configEntity.protocolsend, 4);
        }else if (v.getId() == R.id.imm_linearLayoutsettcpudprcv) {
            ShowSettingDialog(listTcpUdp_Array, configEntity.protocol, 3);
        } else if(v.getId() == R.id.imm_linearLayoutset2){
            // The rate is matched as text; a stored rate not in the list, such as 12, opens no
            // picker and only saves.
            String temp = configEntity.frameRate + "";
            for (int i = 0, size = listVideoFps.length; i < size; i++) {
                if (temp.equals(listVideoFps[i])) {
                    ShowSettingDialog(listVideoFps, i, 1);
                    return;
                }
            }
        }else if(v.getId() == R.id.btn_imm_change_stream_id){
            m_context.ShowStream_Set_Dlg();
        }else if (v.getId() == R.id.imm_linearLayoutset3) {
            // The picker opens only if the stored size is still in the filtered list; a size
            // removed by the camera filter opens nothing.
            for (int i = 0, size = listSize.length; i < size; i++) {
                if (configEntity.previewSize.equals(listSize[i])) {
                    ShowSettingDialog(listSize, i, 0);
                    return;
                }
            }
        }else if (v.getId() == R.id.imm_linearLayoutsetaudio_aec) {
            ShowSettingDialog(listcheckbox_AEC, configEntity.isAECEnable, 5);
        }else if(v.getId() == R.id.imm_linearLayoutset5){
            // Matched by number. setData caps flow at the last entry but does not snap it to an
            // entry, so flow 300 with entries 256, 512 opens no picker.
            for (int i = 0, size = listFlow.length; i < size; i++) {
                int index = listFlow[i].indexOf(" ");
                int mflow = Integer.parseInt(listFlow[i].substring(0, index));
                if (mflow == configEntity.flow) {
                    ShowSettingDialog(listFlow, i, 2);
                    return;
                }
            }
        } else if (v.getId() == R.id.imm_set_layout1_ok) {
            saveConfig();
            dismiss();
            return;
        } else if (v.getId() == R.id.imm_set_layout1_cancel) {
            dismiss();
        }
        saveConfig();
    }
    public  void ShowSettingList_Dialog(){

    }
    /**
     * 设置列表类对话框
     * @param curDialogType 当前对话框类型：0分辨率  1帧率 2码流 3接收协议 4发送协议 5回音消除
     */
    private void ShowSettingDialog(String[] settlist, int curIndex, int curDialogType) {
        // Dismisses any open picker first so that only one is ever shown. The picker gets
        // configEntity itself and the type code from the Javadoc. Exceptions are swallowed,
        // leaving no picker.
        try {
            if (settingList_dialog != null) {
                settingList_dialog.dismiss();
            }
            settingList_dialog = new SettingList_Dialog(m_context, R.style.imm_MyDialog,settlist, curIndex, curDialogType,configEntity);
            settingList_dialog.setCanceledOnTouchOutside(true);
            settingList_dialog.show();
        } catch (Exception e) {}
    }

    /**
     * Declared here but assigned in InitViewPager; setData depends on them being found first.
     */
    private TextView m_tvVideoFps;  //帧率
    private TextView m_tvlistSize;  //分辨率
    private TextView m_tvlistFlow;  //码流
    private TextView  tv_tcpudp;
    private  TextView tv_tcpudprcv;
    /**
     * Saves, dismisses (which posts message 1066 itself), then posts 1066 with configEntity.
     */
    public void saveConfig1() {
        this.saveConfig();
        dismiss();
        Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1066,configEntity);
        ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
    }
    private void InitTextView() {
    }
    private void InitViewPager() {
        // Every lookup depends on the layout set in the constructor; a missing id gives null, and
        // the setOnClickListener calls below would throw.
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        switch_fenpinauto_id = (Switch)findViewById(R.id.switch_fenpinauto_id);
        imm_linearLayoutfenpinautolook =(LinearLayout)findViewById(R.id.imm_linearLayoutfenpinautolook);
        btn_imm_change_stream_id = (LinearLayout)findViewById(R.id.btn_imm_change_stream_id);
        imm_linearLayoutsetupnet = (LinearLayout)findViewById(R.id.imm_linearLayoutsetupnet);
        imm_setting_come_back = (ImageView) findViewById(R.id.imm_setting_come_back);
        imm_linearLayoutsetdownnet = (LinearLayout)findViewById(R.id.imm_linearLayoutsetdownnet);
        imm_setting_context_layout = (LinearLayout)findViewById(R.id.imm_setting_context_layout);
        imm_linearLayoutopengl = (LinearLayout)findViewById(R.id.imm_linearLayoutopengl);
        imm_linearLayoutencodeh265 = (LinearLayout)findViewById(R.id.imm_linearLayoutencodeh265);
        imm_send_content_power_lay = (LinearLayout)findViewById(R.id.imm_send_content_power_lay);
        imm_send_content_power_tv = (TextView)findViewById(R.id.imm_send_content_power_tv);
        m_tvVideoFps = (TextView)findViewById(R.id.imm_tv_camara_fps);
        m_tvlistSize = (TextView)findViewById(R.id.imm_setting_camara_size);
        m_tvlistFlow = (TextView)findViewById(R.id.imm_setting_camara_flow);
        imm_tv_setting_opengl = (TextView)findViewById(R.id.imm_tv_setting_opengl);
        // The H.265 switch is found under the id sw_mute_membership.
        imm_tv_setting_encodeh265 = (Switch)findViewById(R.id.sw_mute_membership);
        m_linear2 = (LinearLayout)findViewById(R.id.imm_linearLayoutset2);
        m_linear3 = (LinearLayout)findViewById(R.id.imm_linearLayoutset3);
        m_linear5 = (LinearLayout)findViewById(R.id.imm_linearLayoutset5);
        imm_linearLayoutsetaudio_aec = (LinearLayout)findViewById(R.id.imm_linearLayoutsetaudio_aec);
        imm_tv_aec_cv = (TextView)findViewById(R.id.imm_tv_aec_cv);
        m_linearshowvideo = (LinearLayout) findViewById(R.id.imm_linearLayoutsetshowvideo);
        imm_linearLayoutsetvideofull = (LinearLayout)findViewById(R.id.imm_linearLayoutsetvideofull);
        imm_sw_videofull = (Switch)findViewById(R.id.imm_sw_videofull);
        imm_mueu_video_model_change_id = (TextView)findViewById(R.id.imm_mueu_video_model_change_id);
        tv_tcpudp = (TextView)findViewById(R.id.imm_tv_tcpudp);
        tv_tcpudprcv = (TextView)findViewById(R.id.imm_tv_tcpudprcv);
        tv_setting_hard_solution= (TextView)findViewById(R.id.imm_tv_setting_hard_solution);
        switch_show_id = (Switch)findViewById(R.id.switch_show_id);
        switch_shangxing_id = (Switch)findViewById(R.id.switch_shangxing_id);
        switch_xiaxing_id = (Switch)findViewById(R.id.switch_xiaxing_id);
        linearLayoutsethard_solution = (LinearLayout)findViewById(R.id.imm_linearLayoutsethard_solution);
        linearLayoutsettcpudp = (LinearLayout)findViewById(R.id.imm_linearLayoutsettcpudp);
        linearLayoutsettcpudprcv = (LinearLayout)findViewById(R.id.imm_linearLayoutsettcpudprcv);
        btn_imm_change_stream_id.setOnClickListener(this);
        linearLayoutsethard_solution.setOnClickListener(this);
        imm_linearLayoutsetupnet.setOnClickListener(this);
        imm_linearLayoutsetdownnet.setOnClickListener(this);
        m_linear2.setOnClickListener(this);
        m_linear3.setOnClickListener(this);
        m_linear5.setOnClickListener(this);
        imm_linearLayoutsetaudio_aec.setOnClickListener(this);
        linearLayoutsettcpudp.setOnClickListener(this);
        m_linearshowvideo.setOnClickListener(this);
        imm_linearLayoutsetvideofull.setOnClickListener(this);
        imm_linearLayoutopengl.setOnClickListener(this);
        linearLayoutsettcpudprcv.setOnClickListener(this);
        imm_linearLayoutencodeh265.setOnClickListener(this);
        imm_send_content_power_lay.setOnClickListener(this);
        imm_setting_come_back.setOnClickListener(this);

        // The content-permission row is made visible only when UserStatus.isAdminControl() is
        // true; otherwise it keeps its layout visibility.
        if(UserStatus.isAdminControl()){
            imm_send_content_power_lay.setVisibility(View.VISIBLE);
        }
    }
    private void saveConfig() {
        // Turns the counters back into booleans; only a value of exactly 1 counts as on.
        configEntity.isupnet = upnet == 1?true:false;
        configEntity.isdownnet = downnet == 1?true:false;
        // Compares the stored autolook with the new value before overwriting it, so 1067 is posted
        // only on a change from off to on; assigning autolook first would stop the message.
        if(!configEntity.autolook && m_autoLookVideo){
            Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1067);
            ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
        }
        configEntity.autolook = m_autoLookVideo;
        //保存被选中的设置项
        ConfigService.SaveConfig(m_context,configEntity);
    }
    @Override
    public void dismiss() {
        // The parent dismiss runs first, and the preference write follows only when the device can
        // encode H.265.
        super.dismiss();
        try {
            if(ActiveMeeting7Activity.m_isCanEncodeH265){
                // Opens the "loginInfo" preferences in mode 0 (MODE_PRIVATE).
                sp = m_context.getSharedPreferences("loginInfo", 0);
                SharedPreferences.Editor ed = sp.edit();
                // m_h265 equal to 1 stores encodeCodeType 10 and labels the first surface "H.265
                // "; any other value stores 3 and "H.264 ". The label is set before the write, so
                // an empty m_MySurfaceList throws and the preference is not written, and the
                // exception is swallowed.
                if(m_h265 == 1){
                    m_context.m_MySurfaceList.get(0).m_h265 = "H.265 ";
                    m_setisUseEncodeH265 = true;
                    ed.putInt("encodeCodeType", 10);
                    ed.commit();
                }else {
                    m_context.m_MySurfaceList.get(0).m_h265 = "H.264 ";
                    m_setisUseEncodeH265 = false;
                    ed.putInt("encodeCodeType", 3);
                    ed.commit();
                }
            }
        }catch (Exception e){

        }
        // Posted on every dismiss, whatever the codec branch did.
        Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1066,configEntity);
        ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
    }
}
