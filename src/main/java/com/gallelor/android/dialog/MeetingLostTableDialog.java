/*
 * Shows a bottom-sheet table of network statistics with exactly two rows: video at index 0 and
 * audio at index 1. Callers outside this class push values into it. SetDiubaolvData writes loss
 * percentages and SetMalvData computes bitrates and delay from the activity's surfaces and
 * meetingLostInfo. Both change the row objects in m_recycler_data and then call adapter.refresh.
 * SetDiubaoImg separately picks a signal icon from a loss rate. The constructor runs initView,
 * initDatas and initEvents in that order, since the latter two use views found by initView.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.lanrator.Base.BaseRecyclerAdapter;
import cn.com.lanrator.Base.SmartViewHolder;
import cn.com.lanrator.vo.Meeting_lost_table_item;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.util.MySurfaceCLS;

import java.util.ArrayList;

public class MeetingLostTableDialog extends Dialog {
    private   static final String TAG =  MeetingLostTableDialog.class.getSimpleName();
    private   ImageView net_work_infoge =null;
    private   TextView  upnetwork_zongdaikuan =null;
    private   TextView  downnetwork_zongdaikuan =null;
    private   RecyclerView recyclerView_lost =null;
    private  BaseRecyclerAdapter adapter=null;
    private    Button btn_cancel =null;
    Context m_context =null;
    /**
     * This order fixes the row indexes: video is row 0 and audio is row 1, which every setter
     * hard-codes.
     */
    private int[] m_listNameid = {R.string.imm_network_infovideo, R.string.imm_network_infoaudio};
    private  ArrayList<Meeting_lost_table_item> m_recycler_data=null;
    public MeetingLostTableDialog(Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.imm_meeting_lost_table_dlg);
        m_context=context;
        initView();
        initDatas();
        initEvents();
    }
    @Override
    public void onStart() {
        super.onStart();

        Window window = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // When the activity flag is true the sheet wraps its content width; otherwise it spans the
        // full screen width.
        if(ActiveMeeting7Activity.mPortraitOrLandscape){
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }else{
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchored to the bottom edge and centered horizontally.
        lp.gravity = Gravity.BOTTOM|Gravity.CENTER;
        getWindow().setAttributes(lp);

        window.setBackgroundDrawable(new BitmapDrawable());

        window.setWindowAnimations(R.style.imm_meeting_AnimUp);
    }
    private void initView() {
        net_work_infoge =(ImageView) findViewById(R.id.net_work_infoge);
        upnetwork_zongdaikuan=(TextView) findViewById(R.id.upnetwork_zongdaikuan);
        downnetwork_zongdaikuan=(TextView) findViewById(R.id.downnetwork_zongdaikuan);
        recyclerView_lost=(RecyclerView) findViewById(R.id.recyclerView_lost);
        btn_cancel=(Button)findViewById(R.id.btn_cancel);
    }

   public  void SetDiubaolvData(String rcvdiubaolv,String senddiubaolv){
        try {
            // m_recycler_data is filled in the constructor, so after construction this check
            // always passes.
            if(m_recycler_data!=null){
                // The video loss values arrive already formatted, while the audio values come from
                // meetingLostInfo with "%" appended, e.g. nAudiodownlost 3 becomes "3%".
                Meeting_lost_table_item videoRow = m_recycler_data.get(0);
                videoRow.rcvdiubaolv = rcvdiubaolv;
                videoRow.senddiubaolv = senddiubaolv;
                m_recycler_data.set(0,videoRow);
                Meeting_lost_table_item audioRow = m_recycler_data.get(1);
                audioRow.rcvdiubaolv = ActiveMeeting7Activity.m_ActiveMeeting7Activity.meetingLostInfo.nAudiodownlost+"%";
                audioRow.senddiubaolv = ActiveMeeting7Activity.m_ActiveMeeting7Activity.meetingLostInfo.nAudiouplost+"%";
                m_recycler_data.set(1, audioRow);
                // Any exception, such as a missing row, is caught below and the table keeps its
                // old values.
                adapter.refresh(m_recycler_data);
            }

        }catch (Exception e){

        }
    }
    public  void SetDiubaoImg(int lossRate){
        // Loss thresholds: 0 gives netstatus, 1–4 netstatus3, 5–14 netstatus2, 15–24 netstatus1,
        // and 25 or more netstatus0. For example, 12 shows netstatus2, and a negative rate falls
        // into the "<5" branch.
        if(lossRate==0){
            net_work_infoge.setImageResource(R.drawable.imm_menu_bottom_netstatus);
        }
        else if(lossRate<5){
            net_work_infoge.setImageResource(R.drawable.imm_menu_bottom_netstatus3);
        }else if(lossRate<15){
            net_work_infoge.setImageResource(R.drawable.imm_menu_bottom_netstatus2);
        }
        else if(lossRate<25){
            net_work_infoge.setImageResource(R.drawable.imm_menu_bottom_netstatus1);
        } else if(lossRate>=25){
            net_work_infoge.setImageResource(R.drawable.imm_menu_bottom_netstatus0);
        }
    }
    public  void SetMalvData(){

try{
    if(m_recycler_data!=null){
        Meeting_lost_table_item videoRow = m_recycler_data.get(0);

        int ntotal=0;
        // The receive total sums nGetDataLength over the open surfaces plus both audio bandwidths.
        // For example, open surfaces at 204800 and 102400 plus audio 16384 each way give 339968,
        // shown as 332Kbps.
        for (MySurfaceCLS surfaceClS: ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_MySurfaceList) {
            if (surfaceClS.isOpen()) {
                ntotal+=surfaceClS.m_videoData.nGetDataLength;
            }
        }
        ntotal+=ActiveMeeting7Activity.m_ActiveMeeting7Activity.meetingLostInfo.nAudioDownBW+ActiveMeeting7Activity.m_ActiveMeeting7Activity.meetingLostInfo.nAudioUpBW;
        // Send rate uses only the first surface in the list; an empty list throws and is caught,
        // leaving the table unchanged.
        videoRow.sendmalv = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_MySurfaceList.get(0).m_videoData.nGetDataLength/1024+"Kbps";
        // Integer division truncates: 1500 becomes 1Kbps and anything under 1024 shows 0Kbps.
        videoRow.rcvmalv  = ntotal/1024+"Kbps";
        // The same m_Audio_yanshi delay is shown for both directions in both rows.
        videoRow.rcvyanshi=ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_Audio_yanshi+"ms";
        videoRow.sendyanshi=ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_Audio_yanshi+"ms";
        downnetwork_zongdaikuan.setText(ntotal / 1024 + "Kbps");
        // The two int terms are added numerically before "Kbps" is appended, each truncated
        // separately: 16384/1024 + 102400/1024 gives "116Kbps".
        upnetwork_zongdaikuan.setText(ActiveMeeting7Activity.m_ActiveMeeting7Activity.meetingLostInfo.nAudioUpBW / 1024 + ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_MySurfaceList.get(0).m_videoData.nGetDataLength / 1024 + "Kbps");
        m_recycler_data.set(0,videoRow);
        Meeting_lost_table_item audioRow = m_recycler_data.get(1);
        audioRow.sendmalv = ActiveMeeting7Activity.m_ActiveMeeting7Activity.meetingLostInfo.nAudioUpBW/1024+"Kbps";
        audioRow.rcvmalv = ActiveMeeting7Activity.m_ActiveMeeting7Activity.meetingLostInfo.nAudioDownBW/1024+"Kbps";
        audioRow.rcvyanshi=ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_Audio_yanshi+"ms";
        audioRow.sendyanshi=ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_Audio_yanshi+"ms";
        m_recycler_data.set(1, audioRow);

        // refresh receives the same list object, so the adapter redraws the rows that were just
        // changed in place.
        adapter.refresh(m_recycler_data);
    }
}catch (Exception em){

}

    }
    private void initDatas() {
           m_recycler_data =new ArrayList<>();


        // One empty row object is created per name resource, and its label is resolved now from
        // the Context.
        for(int i=0;i<m_listNameid.length;i++){

            Meeting_lost_table_item info = new Meeting_lost_table_item();
            info.m_strlostname=m_context.getString(m_listNameid[i]);
            m_recycler_data.add(info);
        }


        adapter=new BaseRecyclerAdapter<Meeting_lost_table_item>(m_recycler_data,R.layout.imm_meeting_lost_listitem,null) {


            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Meeting_lost_table_item row, int position) {
                 TextView lost_item_infoname=(TextView) holder.findViewById(R.id.lost_item_infoname);
                 TextView lost_rcv=(TextView) holder.findViewById(R.id.lost_rcv);
                 TextView lost_send=(TextView) holder.findViewById(R.id.lost_send);
                 TextView malv_rcv=(TextView) holder.findViewById(R.id.malv_rcv);
                 TextView malv_send=(TextView) holder.findViewById(R.id.malv_send);
                 TextView yanshitime_rcv=(TextView) holder.findViewById(R.id.yanshitime_rcv);
                 TextView yanshitime_send=(TextView) holder.findViewById(R.id.yanshitime_send);

                lost_item_infoname.setText(row.m_strlostname);
                lost_rcv.setText(row.rcvdiubaolv);
                lost_send.setText(row.senddiubaolv);
                malv_rcv.setText(row.rcvmalv);
                malv_send.setText(row.sendmalv);
                yanshitime_rcv.setText(row.rcvyanshi);
                yanshitime_send.setText(row.sendyanshi);
            }

        };
        recyclerView_lost.setAdapter(adapter);
        // A default LinearLayoutManager stacks the two rows vertically.
        recyclerView_lost.setLayoutManager(new LinearLayoutManager(m_context));

    }

    private void initEvents() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingLostTableDialog.this.dismiss();
            }
        });
    }

}
