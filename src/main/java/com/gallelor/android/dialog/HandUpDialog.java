/*
 * Shows a bottom sheet listing the participants whose hands are raised. The list is a snapshot
 * copy of the activity's shared m_usermapHandup1 list, and updateUserList replaces it with a fresh
 * copy. Each row's "more" icon opens the activity's user control dialog for that participant. The
 * hand-down button sends a native status change that lowers the hand of every listed user, shows a
 * toast and closes the sheet.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.lanrator.Base.BaseRecyclerAdapter;
import cn.com.lanrator.Base.SmartViewHolder;
import cn.com.lanrator.utils.ColorGenerator;
import cn.com.lanrator.utils.DynamicTimeFormat;
import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.view.TextDrawable;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.ArrayList;
import java.util.List;

public class HandUpDialog extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener {
    ActiveMeeting7Activity m_context ;
    ListView m_meeting_gridView;
    List<UserList.UserInfo> mappingList = null;
    Button imm_handdown = null;
    BaseRecyclerAdapter adapter=null;
    DynamicTimeFormat format=new DynamicTimeFormat();
    String m_seachmeetinginfo="";
    private SharedPreferences sp;
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder mDrawableBuilder = TextDrawable.builder().round();
    Button meeting_back_btn = null;
    public HandUpDialog(Context context, int theme) {
        super(context,theme);
        // The cast means the dialog can only be built from an ActiveMeeting7Activity; any other
        // Context throws ClassCastException here.
        m_context = (ActiveMeeting7Activity)context;
        setContentView(R.layout.imm_handup_list);
        sp= SpUtil.getSharePerference(m_context);
        // init must run before initData, because initData attaches the adapter to the ListView
        // that init looks up.
        init();
        initData();
    }
    @Override
    public void onStart() {
        super.onStart();

        Window window = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height, pinned to the bottom edge so the sheet slides up with the
        // animation style set below.
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        window.setBackgroundDrawable(new BitmapDrawable());

        window.setWindowAnimations(R.style.imm_meeting_AnimUp);

        // Before API 19 the window goes fullscreen; from API 19 on it keeps a translucent status
        // bar instead.
        if (Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }
    public void initData() {


        // Copying into a new ArrayList freezes the rows, so later changes to the shared list show
        // up only after updateUserList.
        mappingList = new ArrayList<UserList.UserInfo> (ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermapHandup1);


        try{
            adapter = new BaseRecyclerAdapter<UserList.UserInfo>(mappingList, R.layout.imm_chioce_user_chat_item,this)
            {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, UserList.UserInfo model, int position) {
                    holder.text(R.id.tv_username_id, model.nickName);
                    String strnick;
                    // The round badge shows the last two characters of the nickname, e.g.
                    // "Alexander" gives "er"; a one-character name is shown whole.
                    if(model.nickName.length()>=2){
                        strnick = model.nickName.substring(model.nickName.length()-2, model.nickName.length());
                    }else{
                        strnick = model.nickName;
                    }
                    holder.text(R.id.tv_usernamebg_id, strnick);
                    ImageView  handup = (ImageView)holder.findViewById(R.id.img_user_handup);
                    ImageView img_user_more = (ImageView)holder.findViewById(R.id.img_user_more);
                    handup.setVisibility(View.VISIBLE);
                    img_user_more.setVisibility(View.VISIBLE);
                    img_user_more.setTag(R.string.imm_TAG_Status, "handup");
                    // The row index is stored as a String tag and parsed back on click. It is then
                    // looked up in mappingList, which updateUserList replaces, so the index refers
                    // to the list currently shown.
                    img_user_more.setTag(R.string.imm_TAG_Position,position+"");
                    img_user_more.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            int position =Integer.valueOf((String)v.getTag(R.string.imm_TAG_Position));
                            UserList.UserInfo user = mappingList.get(position);
                            m_context.ShowControlUserNewDialog(user);
                        }
                    });
                }


            };
            m_meeting_gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }catch (Exception em){

        }


    }

    public void updateUserList(){
        // Relies on the adapter created by initData; the new copy becomes both mappingList and the
        // adapter's data so click lookups and rows stay in step.
        final List<UserList.UserInfo> list = new ArrayList<UserList.UserInfo> (ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermapHandup1);
        mappingList =list;
        adapter.refresh(list);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



    }

    public void init(){
        imm_handdown   =(Button) findViewById(R.id.imm_handdown);
        meeting_back_btn = (Button)findViewById(R.id.meeting_back_btn);
        meeting_back_btn.setOnClickListener(this);
        imm_handdown.setOnClickListener(this);
        m_meeting_gridView = (ListView) findViewById(R.id.imm_gridview_meetingid);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.meeting_back_btn) {
            dismiss();
        } else if (v.getId() == R.id.imm_handdown) {
            for (int i = 0; i < mappingList.size(); i++) {
                UserList.UserInfo user1 = mappingList.get(i);
                if(user1!=null) {
                    // Only users with the ST_HANDUP bit set get the native call. For example, a
                    // status holding ST_HANDUP plus other bits is lowered, while a status without
                    // that bit is skipped; null entries are skipped too.
                    if ((user1.status & UserStatus.ST_HANDUP) != 0) {
                        NativeFuncs.nativeUserStatus(user1.userID, UserStatus.ST_HANDUP, false);
                    }
                }
            }
            // The toast is shown even when no user was lowered, including for an empty list.
            m_context.initToast(m_context.getString(R.string.imm_control_cancel_alluser_handup_status));
            dismiss();
        }
    }
}
