/*
 * Shows a full-screen bottom-anchored dialog that lists four chat permission modes and marks the
 * one stored in UserStatus.m_chat_modelindex. The constructor builds the views and adapter first,
 * and only then fills the list, because filling it calls adapter.refresh. Choosing a row stores
 * the new index, sends a pair of ST_BANTEXT/ST_BANP2P flag masks to
 * NativeFuncs.nativeSetClassStatus, and rebuilds the list so the check mark follows the choice.
 * Closing the dialog asks the activity's UserMessageDialog to set up its immersion bar again.
 */
package com.gallelor.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.lanrator.Base.BaseRecyclerAdapter;
import cn.com.lanrator.Base.SmartViewHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.ArrayList;

public class Meeting_Chat_Setting extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Row labels in display order; the row position is the value stored in
     * UserStatus.m_chat_modelindex and chosen on in onItemClick.
     */
    private int[] m_chatarray = {
            R.string.imm_chat_free_1, R.string.imm_chat_free_2, R.string.imm_chat_free_3, R.string.imm_chat_free_4};
    private static final String TAG = "Meeting_Chat_Setting";
    private String mTag;
    Context m_context = null;
    Toolbar toolbar = null;
    BaseRecyclerAdapter adapter = null;
    RecyclerView chat_recyclerView = null;
    ImageView meeting_back_btn = null;
    ArrayList<Chat_model> m_chat_modellst = null;


    public Meeting_Chat_Setting(Context context, int themeResId) {
        super(context, themeResId);
        this.m_context = context;
        // The content view must be set before initView, since initView looks up its widgets by id.
        setContentView(R.layout.imm_meeting_chat_set);
        initView();
        initDatas();
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // MATCH_PARENT in both directions plus BOTTOM gravity gives a full-screen sheet that
        // slides up with the imm_meeting_AnimUp style.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.imm_meeting_AnimUp); //设置Dialog的进入/退出的Animation
        ActiveMeeting7Activity m_ActiveMeeting7Activity = ActiveMeeting7Activity.m_ActiveMeeting7Activity;
        UserMessageDialog m_UserMessageDialog = ActiveMeeting7Activity.m_ActiveMeeting7Activity
                .m_UserMessageDialog;
        // Gives the toolbar status-bar padding with dark icons, keyed on the activity and the
        // dialog instance held in UserMessageDialog.m_Meeting_Chat_Setting.
        ImmersionBar.with(m_ActiveMeeting7Activity, UserMessageDialog.m_Meeting_Chat_Setting)
                .titleBar(toolbar).statusBarDarkFont(true).init();
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // Builds a new list on every call instead of editing the old one, so each refresh reflects
        // the current UserStatus.m_chat_modelindex.
        m_chat_modellst = new ArrayList<Chat_model>();
        // The bound of 4 matches the length of m_chatarray. At most one row is marked, and none is
        // marked if the stored index is outside 0..3.
        for (int t_i = 0; t_i < 4; t_i++){
            Chat_model m_startingModel = new Chat_model();
            m_startingModel.m_chat_model_ok = false;
            m_startingModel.chat_text = m_context.getResources().getString(m_chatarray[t_i]);
            if (t_i == UserStatus.m_chat_modelindex){
                m_startingModel.m_chat_model_ok = true;
            }
            m_chat_modellst.add(m_startingModel);
        }
        // Needs the adapter from initView, so initView must run before this.
        adapter.refresh(m_chat_modellst);
    }

    /**
     * 视图初始化
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        chat_recyclerView = findViewById(R.id.chat_recyclerView);
        meeting_back_btn = (ImageView) findViewById(R.id.meeting_back_btn);
        meeting_back_btn.setOnClickListener(this);
        m_chat_modellst = new ArrayList<>();
        // The adapter is given this dialog as its third argument; the dialog implements
        // OnItemClickListener, and its onItemClick is where row choices are handled.
        adapter = new BaseRecyclerAdapter<Chat_model>(m_chat_modellst,
                R.layout.imm_chat_list_item, this) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Chat_model model, int position) {
                if (model.m_chat_model_ok){
                    // The check icon is visible only on the row whose m_chat_model_ok is true and
                    // is gone on every other row.
                    holder.visible(R.id.chat_check);
                }else{
                    holder.gone(R.id.chat_check);
                }
                holder.text(R.id.item_chat_contect, model.chat_text);
            }
        };
        chat_recyclerView.setAdapter(adapter);
        chat_recyclerView.setLayoutManager(new LinearLayoutManager(m_context));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meeting_back_btn:{
                dismiss();
            }
            break;
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        if (UserStatus.m_chat_modelindex != 0){
            switch (UserStatus.m_chat_modelindex){
                case 1:
                    break;
                case 2:
                    break;
            }
        }
        // When this dialog closes, the parent message dialog's immersion bar is initialised again.
        if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserMessageDialog != null){
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserMessageDialog.SetInitImmersionBar();
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored before any native call, so later views that read UserStatus see
        // the new mode.
        UserStatus.m_chat_modelindex = position;
        switch (UserStatus.m_chat_modelindex){
            case 0:{
                // Each case passes two masks built from ST_BANTEXT and ST_BANP2P. Position 0
                // passes 0 and both flags, position 3 passes both flags and 0, and positions 1 and
                // 2 split the two flags in opposite ways.
                NativeFuncs.nativeSetClassStatus(0, (UserStatus.ST_BANTEXT | UserStatus.ST_BANP2P));
            }
            break;
            case 1:{
                NativeFuncs.nativeSetClassStatus((UserStatus.ST_BANP2P), (UserStatus.ST_BANTEXT));
            }
            break;
            case 2:{
                NativeFuncs.nativeSetClassStatus((UserStatus.ST_BANTEXT), (UserStatus.ST_BANP2P));
            }
            break;
            case 3:{
                NativeFuncs.nativeSetClassStatus(((UserStatus.ST_BANTEXT | UserStatus.ST_BANP2P)), 0);
            }
            break;
        }
        // Rebuilds the rows to move the check mark. For example, tapping row 2 sets the index to
        // 2, so only the third model gets m_chat_model_ok true.
        initDatas();
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the enclosing dialog; it
     * holds one row's label and check state.
     */
    public class Chat_model{
        boolean m_chat_model_ok = false;
        String chat_text = "";
    }
}
