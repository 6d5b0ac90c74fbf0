/*
 * Shows a bottom-anchored menu of meeting actions over ActiveMeeting7Activity. The constructor
 * inflates the layout. initView then reads static state from UserStatus and the activity to choose
 * which buttons show and what they say, and initEvents binds the click handlers. Every handler
 * dismisses the menu first. Hand-up, meeting settings and chat taps go to the registered
 * OnShareClickLitener, while speak/video switching, stream selection and meeting lock act directly
 * on the activity or NativeFuncs. Most labels and visibilities are computed only once, in the
 * constructor.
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
import android.widget.TextView;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

public class PopupDialog extends Dialog {
    private static final String TAG = "PopupDialog";
    /**
     * Receiver for the hand-up, settings and chat taps; while it is null those buttons only close
     * the menu.
     */
    private OnShareClickLitener mOnShareClickLitener;
    private String mTag;
    private Button btn_cancel;
    private Button btn_imm_mueu_handup;
    private Button btn_imm_mueu_chat_text;
    private Button btn_imm_mueu_mettingset_text;
    private Button btn_imm_change_speak_or_video_id;
    private Button btn_imm_change_rcv_video_id;
    private Button btn_imm_mueu_lock;

    private TextView tv_chat_num_id;
    private View jushou_line=null;
    /**
     * Host activity taken from the constructor's context; the cast throws ClassCastException for
     * any other kind of Context.
     */
    ActiveMeeting7Activity m_context=null;

    /**
     * Time in milliseconds of the last initEvents binding; it starts at 0, so the first call
     * passes the one-second check.
     */
    long  mLastTime=0;

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before initView, because the dialog's findViewById looks up views
        // in its content and would find nothing without it.
        setContentView(R.layout.imm_popup_dialog);
        m_context=(ActiveMeeting7Activity)context;
        initView();
        initDatas();
        initEvents();
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window=this.getWindow();
        WindowManager.LayoutParams lp=getWindow().getAttributes();

        // When the static orientation flag is true the menu sizes to its content, otherwise it
        // spans the full width; height always wraps and the window sits at bottom centre.
        if(ActiveMeeting7Activity.mPortraitOrLandscape)
        {
            lp.width=WindowManager.LayoutParams.WRAP_CONTENT;
        }else
        {
            lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        }

        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        // Each start gives the window an empty BitmapDrawable background and the upward slide
        // animation style.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.imm_meeting_AnimUp);
    }

    private void initView() {
        btn_cancel=(Button)this.findViewById(R.id.btn_cancel);

        btn_imm_mueu_lock=(Button)this.findViewById(R.id.btn_imm_mueu_lock);

        jushou_line=this.findViewById(R.id.jushou_line);

        tv_chat_num_id=(TextView)this.findViewById(R.id.tv_chat_num_id);


        btn_imm_mueu_handup=(Button)this.findViewById(R.id.btn_imm_mueu_handup);
        btn_imm_mueu_mettingset_text=(Button)this.findViewById(R.id.btn_imm_mueu_mettingset_text);
        btn_imm_mueu_chat_text=(Button)this.findViewById(R.id.btn_imm_mueu_chat_text);
        btn_imm_change_speak_or_video_id=(Button)this.findViewById(R.id.btn_imm_change_speak_or_video_id);
        btn_imm_change_rcv_video_id=(Button)this.findViewById(R.id.btn_imm_change_rcv_video_id);


        // Admin control hides the hand-up button and its divider and shows the lock button; other
        // users keep the hand-up button, labelled by their status, and lose the lock button.
        if(UserStatus.isAdminControl()){
            btn_imm_mueu_handup.setVisibility(View.GONE);
            jushou_line.setVisibility(View.GONE);
            btn_imm_mueu_lock.setVisibility(View.VISIBLE);
        }else{

            // Bit test on the user's status word: any value with the ST_HANDUP bit set gives a
            // non-zero result and selects the imm_control_user_handup label, otherwise
            // imm_control_user_handupordown.
            if((UserStatus.mMyuser.status & UserStatus.ST_HANDUP )!=0){
                btn_imm_mueu_handup.setText(R.string.imm_control_user_handup);
            }else{
                btn_imm_mueu_handup.setText(R.string.imm_control_user_handupordown);
            }

            btn_imm_mueu_lock.setVisibility(View.GONE);
        }

        // The receive-video button is visible only when room type is non-zero, the stream list is
        // null or has other than one entry, and the orientation flag is false; room type 0 hides
        // it before anything else is checked.
        if(m_context.m_roomtype==0){
            btn_imm_change_rcv_video_id.setVisibility(View.GONE);
        }else if(m_context.m_StreamIDclsList!=null&&m_context.m_StreamIDclsList.size()==1)
        {
            btn_imm_change_rcv_video_id.setVisibility(View.GONE);
        }else{
            if(!ActiveMeeting7Activity.mPortraitOrLandscape){
                btn_imm_change_rcv_video_id.setVisibility(View.VISIBLE);
            }else{
                btn_imm_change_rcv_video_id.setVisibility(View.GONE);
            }
        }


        // Unread badge: a count above 99 shows "99+", 1 to 99 shows the number (7 gives "7"), and
        // 0 or less hides the badge.
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum>99)
        {
            tv_chat_num_id.setVisibility(View.VISIBLE);
            tv_chat_num_id.setText("99+");
        }else if(   ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum>0){
            tv_chat_num_id.setVisibility(View.VISIBLE);
            tv_chat_num_id.setText(""+ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum);
        }else{
            tv_chat_num_id.setVisibility(View.GONE);
        }

        // Label follows m_isSpeak_Meeting: true picks imm_mueu_meeting_video_change, false picks
        // imm_mueu_meeting_speak__change.
        if( ActiveMeeting7Activity.m_isSpeak_Meeting){
            btn_imm_change_speak_or_video_id.setText(m_context.getString(R.string.imm_mueu_meeting_video_change));
        }else{
            btn_imm_change_speak_or_video_id.setText(m_context.getString(R.string.imm_mueu_meeting_speak__change));
        }
    }



    private void initEvents() {
        // A second call within 1000 ms of the last binding returns early, attaching no listeners
        // and leaving the lock label unset.
        long curTime=System.currentTimeMillis();
        if(curTime-mLastTime<1000){
            return;
        }
        mLastTime=curTime;
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each action dismisses before acting, so the menu is closed before the listener or
        // activity opens any further UI.
        btn_imm_mueu_handup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mOnShareClickLitener!=null){
                    mOnShareClickLitener.onHandup();
                }
            }
        });
        btn_imm_mueu_mettingset_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mOnShareClickLitener!=null){
                    mOnShareClickLitener.onimm_mueu_mettingset_text();
                }
            }
        });

        btn_imm_mueu_chat_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mOnShareClickLitener!=null){
                    mOnShareClickLitener.on_imm_mueu_chat_text();
                }
            }
        });

        btn_imm_change_speak_or_video_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The label is recomputed from the flag as it stands before OpenCloseAllVideo
                // runs.
                if( ActiveMeeting7Activity.m_isSpeak_Meeting){
                    btn_imm_change_speak_or_video_id.setText(m_context.getString(R.string.imm_mueu_meeting_video_change));

                }else{
                    btn_imm_change_speak_or_video_id.setText(m_context.getString(R.string.imm_mueu_meeting_speak__change));

                }
                m_context.OpenCloseAllVideo();
            }
        });
        // Opens the activity's stream selection dialog once this menu is closed.
        btn_imm_change_rcv_video_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                m_context.ShowStream_Set_Dlg();
            }
        });
        btn_imm_mueu_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Lock toggle: when bST_Lock_meeting is set, 0 goes first and ST_WEBCAST second;
                // otherwise the two arguments are swapped.
                if(UserStatus.bST_Lock_meeting)
                {
                    NativeFuncs.nativeSetClassStatus(0, UserStatus.ST_WEBCAST);
                }else
                {
                    NativeFuncs.nativeSetClassStatus(UserStatus.ST_WEBCAST, 0);
                }
            }
        });

        // Lock label reads imm_all_user_lock when unlocked, and the same text prefixed with
        // imm_tv_cancel when locked.
        if(!UserStatus.bST_Lock_meeting){
            btn_imm_mueu_lock.setText(m_context.getString(R.string.imm_all_user_lock));
        }else   {
            btn_imm_mueu_lock.setText(m_context.getString(R.string.imm_tv_cancel)+m_context.getString(R.string.imm_all_user_lock));
        }

    }

    private void initDatas() {

    }

    /**
     * Replaces any earlier listener; passing null stops forwarding and leaves those buttons as
     * close-only.
     */
    public void setOnShareClickLitener(OnShareClickLitener onShareClickLitener){
        this.mOnShareClickLitener=onShareClickLitener;
    }
    /**
     * Hand-up, settings and chat taps call onHandup, onimm_mueu_mettingset_text and
     * on_imm_mueu_chat_text, each after the menu has been dismissed.
     */
    public interface OnShareClickLitener{
        void onchangestream();
        void onimm_mueu_mettingset_text();
        void onHandup();
        void on_imm_mueu_chat_text();
        void onCancel();
    }
}
