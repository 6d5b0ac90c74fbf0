/*
 * Presents a full-screen list of meeting participants so the user can pick a chat target, and
 * publishes that choice on the default EventBus. The constructor inflates the layout, wires the
 * views and builds the first list. Typing in the search field stores the text and posts message 1
 * to the handler, which rebuilds the filtered, sorted list through initDatas. Tapping an entry
 * checks the ban flags in UserStatus, posts either the chosen UserInfo or a new empty UserInfo for
 * the "all users" row, and dismisses. Dismissing hides the keyboard and asks the activity's
 * m_UserMessageDialog to restore its immersion bar.
 */
package com.gallelor.android.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.lanrator.Base.BaseRecyclerAdapter;
import cn.com.lanrator.Base.SmartViewHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the participant map and the chat and ban flags from
 * ActiveMeeting7Activity.m_ActiveMeeting7Activity and UserStatus, which are shared static state,
 * so the list reflects those values at each rebuild.
 */
public class Chiose_Chat_User_Dialog extends Dialog  implements View.OnClickListener,AdapterView.OnItemClickListener {
    private final static String TAG = Meeting_Chat_Setting.class.getSimpleName();
    Activity m_context = null;

    ImageView userlist_close = null;

    TextView tv_nofind_user =null;

    ChioseUserlistHandler m_chioseUserlistHandler =null;

    Toolbar toolbar =null;

    BaseRecyclerAdapter adapter =null;

    RecyclerView chat_recyclerView = null;


    /**
     * Current search text, written by the TextWatcher and read by initDatas and the handler; the
     * empty string means no filter.
     */
    private String m_seachmeetinginfo = "";

    private EditText et_search_userid;

    private TextView search_hint_tv;

    private Button focus_edit_tv;
    private String mTag;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     * setContentView must run before initView because initView looks up views, and initView must
     * run before initDatas because initDatas uses the adapter and tv_nofind_user.
     */
    public Chiose_Chat_User_Dialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.m_context = (Activity) context;
        setContentView(R.layout.imm_chioce_user);
        initView();
        initDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to match parent in both directions, anchors it to the bottom and
        // swaps the default background, so the dialog covers the screen and slides up with the
        // AnimUp style.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;//设置高度
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable()); //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
        //设置窗口弹出动画
        dialogWindow.setWindowAnimations(R.style.imm_meeting_AnimUp);
        // The dialog passed here is read from the activity's m_UserMessageDialog, so that dialog
        // must hold a reference to this instance before it is shown.
        ImmersionBar.with(m_context, ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserMessageDialog.m_Chiose_Chat_User_Dialog)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
    }
    /**
     * Full source list: every entry from the participant map, plus the synthetic "all users" row,
     * minus the local user.
     */
    ArrayList<UserList.UserInfo> m_userlist = null;

    /**
     * Filtered and sorted subset actually shown; onItemClick indexes into it by adapter position,
     * so it must match what the adapter displays.
     */
    ArrayList<UserList.UserInfo> searchmappingList = null;

    /**
     * Rebuilds both lists from scratch on each call, reusing the existing ArrayList objects.
     * Steps: copy the participant map, insert the "all users" row, drop the local user, filter by
     * search text and permissions, sort, then refresh the view or show the empty message.
     */
    private void initDatas() {
        if(m_userlist !=null){
            m_userlist.clear();
        }else {
            m_userlist = new ArrayList<>();
        }
        // Map value order is not sorted, which is why the explicit sort below is needed.
        m_userlist.addAll(ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermap.values());
        UserList.UserInfo info = new UserList.UserInfo();
        info.nickName =  m_context.getString(R.string.imm_message_all_usermessage);
        info.collection =0;
        info.m_isAllUser=true;
        // The "all users" row is a locally built UserInfo flagged with m_isAllUser and collection
        // 0; the click handler recognises it by that flag.
        m_userlist.add(0,info);

        if(UserStatus.mMyuser!=null){
            // Removes the local user by object identity or equals, so only the exact entry held in
            // UserStatus.mMyuser is dropped.
            m_userlist.remove(UserStatus.mMyuser);
        }

        if(searchmappingList!=null){
            searchmappingList.clear();
        }else {
            searchmappingList = new ArrayList<>();
        }


        for(int i =0;i<m_userlist.size();i++){
            UserList.UserInfo user = m_userlist.get(i);
            // An empty search matches everyone; otherwise the text must be a substring of the
            // nickname or the pinyin field. String.contains is case-sensitive, so "li" does not
            // match "Li".
            if(m_seachmeetinginfo.equals("")||user.nickName.contains(m_seachmeetinginfo) ||user.nickpinyin.contains(m_seachmeetinginfo)){
                if(user.type == 15){//观察者类型不显示
                    continue;
                }

                // Admin control bypasses the chat-mode filter entirely.
                if(UserStatus.isAdminControl()){
                    searchmappingList.add(user);
                }else {
                    // Mode 2 keeps only type 1, type 3 and speakers, so the "all users" row is
                    // dropped. Mode 1 keeps the same users plus the "all users" row, and mode 0
                    // keeps everyone. Any other mode value leaves the list empty for non-admins.
                    if(UserStatus.m_chat_modelindex == 2){
                        if(user.type ==1 ||user.type==3||(user.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER){
                            searchmappingList.add(user);
                        }
                    }else if(UserStatus.m_chat_modelindex == 1){
                        if(user.type ==1 || user.type==3||user.m_isAllUser||(user.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER){
                            searchmappingList.add(user);
                        }
                    }else if(UserStatus.m_chat_modelindex == 0){
                        searchmappingList.add(user);
                    }
                }
            }
        }



        // Orders ascending by collection, then breaks ties with compare1. Example: collections 0
        // and 1 give -1, so the 0 entry comes first; with equal collections, sortLetters decides.
        Collections.sort(searchmappingList, new Comparator<UserList.UserInfo>() {
            @Override
            public int compare(UserList.UserInfo user1, UserList.UserInfo user2) {
                if (user1.collection > user2.collection) {
                    return 1;
                } else if (user1.collection == user2.collection) {
                    return compare1(user1,user2);
                } else {
                    return -1;
                }
            }
        });

        // With no matches, only the visibility is switched and the adapter is not refreshed, so it
        // keeps its previous rows while the RecyclerView is hidden.
        if(searchmappingList.size()>0){
            tv_nofind_user.setVisibility(View.GONE);
            chat_recyclerView.setVisibility(View.VISIBLE);
            adapter.refresh(searchmappingList);
        }else {
            chat_recyclerView.setVisibility(View.GONE);
            tv_nofind_user.setVisibility(View.VISIBLE);;
        }
    }


    /**
     * Puts "@" before everything and "#" after everything, otherwise compares sortLetters
     * lexically. Example: "@" against "B" returns -1, and "#" against "A" returns 1. sortLetters
     * must be non-null on o1, or equals throws.
     */
    public int compare1(UserList.UserInfo o1, UserList.UserInfo o2) {
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@") ||o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#") || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }

    private void initView() {
        m_chioseUserlistHandler = new ChioseUserlistHandler();
        m_userlist =  new ArrayList<>();
        toolbar = findViewById(R.id.toolbar);
        userlist_close = findViewById(R.id.userlist_close);
        tv_nofind_user =findViewById(R.id.tv_nofind_user);
        tv_nofind_user.setVisibility(View.GONE);
        chat_recyclerView = findViewById(R.id.recyclerView);
        // Binds m_userlist at first; later initDatas calls refresh with searchmappingList. The
        // dialog itself is passed as the adapter's third argument.
        adapter = new BaseRecyclerAdapter<UserList.UserInfo>(m_userlist,R.layout.imm_chioce_user_chat_item,this) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, UserList.UserInfo model, int position) {
                String iconText;
                if(model.nickName.length() >=2 ){
                    iconText = model.nickName.substring((model.nickName.length())-2,model.nickName.length());
                }else {
                    iconText = model.nickName;
                }
                ImageView sign = (ImageView) holder.findViewById(R.id.tv_usernamebg_id);
                TextView ID = (TextView) holder.findViewById(R.id.tv_username_id);
                // Types 1 and 3 get fixed teacher and assistant icons; every other type falls
                // through to the device icon chosen by utpEx below.
                switch (model.type){
                    case 1:
                        sign.setImageResource(R.drawable.imm_user_type_teacher);
                        break;
                    case 3:
                        sign.setImageResource(R.drawable.imm_user_type_assistant);
                        break;
                }
                // Unlisted utpEx values get the student icon; 0 and 54 share the same icon.
                if(model.type !=1 && model.type!=3){
                    switch (model.utpEx){
                        case 0:
                            sign.setImageResource(R.drawable.imm_user_type_wphone);
                            break;
                        case 51:
                            sign.setImageResource(R.drawable.imm_user_type_iphone);
                            break;
                        case 52:
                            sign.setImageResource(R.drawable.imm_user_type_ipad);
                            break;
                        case 53:
                            sign.setImageResource(R.drawable.imm_user_type_apad);
                            break;
                        case 54:
                            sign.setImageResource(R.drawable.imm_user_type_wphone);
                            break;
                        case 58:
                            sign.setImageResource(R.drawable.imm_user_type_mac);
                            break;
                        case 59:
                            sign.setImageResource(R.drawable.imm_user_type_tv);
                            break;
                        case 55:
                            sign.setImageResource(R.drawable.imm_user_type_zhongduan);
                            break;
                        default:
                            sign.setImageResource(R.drawable.imm_user_type_student);
                            break;
                    }

                    // The speaker bit overrides the device icon with the assistant icon, but only
                    // for users who are neither type 1 nor type 3.
                    if((model.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER) {
                        sign.setImageResource(R.drawable.imm_user_type_assistant);
                    }
                }

                // The local user's row gets an extra suffix; if that user is type 1, the second
                // setText replaces the first with a combined teacher-and-self label.
                if(model.userID == UserStatus.mMyUserID){
                    ID.setText(model.nickName+m_context.getString(R.string.imm_my));
                    if (model.type == 1) {
                        ID.setText(model.nickName + "(" + m_context.getString(R.string.imm_the_teacher_name) + "," + m_context.getString(R.string.imm_user_my) + ")");
                    }
                }else {
                    if (model.type == 1) {
                        ID.setText(model.nickName + "(" + m_context.getString(R.string.imm_the_teacher_name) + ")");
                    } else if (model.type == 3) {
                        ID.setText(model.nickName + "(" + m_context.getString(R.string.imm_the_assistant_name) + ")");
                    } else {
                        if((model.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER){
                            ID.setText(model.nickName + "(" + m_context.getString(R.string.imm_speaker) + ")");
                        }else {
                            ID.setText(model.nickName);
                        }
                    }
                }

            }
        };

        chat_recyclerView.setAdapter(adapter);
        chat_recyclerView.setLayoutManager(new LinearLayoutManager(m_context));

        focus_edit_tv =findViewById(R.id.focus_edit_tv);
        et_search_userid = findViewById(R.id.et_search_userid);
        search_hint_tv = findViewById(R.id.search_hint_tv);
        // onTextChanged captures the new text into temp, and afterTextChanged uses it, so the two
        // callbacks must run in that order for each edit.
        et_search_userid.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;      //temp获得当前变化后的内容
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Concatenating with "" turns the CharSequence into a String; a null temp would
                // become the text "null".
                m_seachmeetinginfo = "" + temp;    //将temp赋值给全局变量，便于本页面是使用到当前editText中输入的所有内容
                m_chioseUserlistHandler.sendEmptyMessage(1);
            }
        });
        // Moves focus to the helper button first, then posts message 2 so the handler can refocus
        // the field and open the keyboard. Returning false lets the EditText still process the
        // touch itself.
        et_search_userid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focus_edit_tv.setFocusable(true);
                focus_edit_tv.setFocusableInTouchMode(true);
                focus_edit_tv.requestFocus();
                m_chioseUserlistHandler.sendEmptyMessage(2);
                return false;
            }
        });
        userlist_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.userlist_close) {
            dismiss();
        }
    }

    /**
     * Moves focus off the search field onto the helper button, then hides the keyboard using the
     * field's window token. It does nothing if any of the three references is null.
     */
    public void HideInput() {
        if (m_context != null && et_search_userid != null&&focus_edit_tv!=null) {
            focus_edit_tv.setFocusable(true);
            focus_edit_tv.setFocusableInTouchMode(true);
            focus_edit_tv.requestFocus();
            InputMethodManager imm = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search_userid.getWindowToken(), 0);
        }
    }

    /**
     * Non-admins are checked against the two ban flags: both set, text-only ban, P2P-only ban, or
     * neither. Admins skip these checks. Selecting "all users" posts a new empty UserInfo instead
     * of the synthetic row, and a chosen person is posted as the list entry itself.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(!UserStatus.isAdminControl()) {
            // With both bans, a toast is shown and an empty UserInfo is still posted, which is the
            // same event as picking "all users"; the final dismiss then runs.
            if(UserStatus.bBanText &&UserStatus.bST_BANP2P){
                Toast.makeText(m_context, m_context.getString(R.string.imm_meeting_chat_status1), Toast.LENGTH_SHORT).show();
                UserList.UserInfo info = new UserList.UserInfo();
                EventBus.getDefault().post(info);
            }else if(UserStatus.bBanText&&!UserStatus.bST_BANP2P){
                if(searchmappingList.get(position).type ==1 ||searchmappingList.get(position).type ==3||(searchmappingList.get(position).status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER){
                    EventBus.getDefault().post(searchmappingList.get(position));
                    dismiss();
                }else {
                    Toast.makeText(m_context, m_context.getString(R.string.imm_meeting_chat_status3), Toast.LENGTH_SHORT).show();
                }
                return;
            }else if(!UserStatus.bBanText&&UserStatus.bST_BANP2P){
                if(searchmappingList.get(position).m_isAllUser ||searchmappingList.get(position).type ==1 ||searchmappingList.get(position).type ==3||(searchmappingList.get(position).status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER){
                    if(searchmappingList.get(position).m_isAllUser){//所有人
                        UserList.UserInfo info = new UserList.UserInfo();
                        EventBus.getDefault().post(info);
                    }else {
                        EventBus.getDefault().post(searchmappingList.get(position));
                    }
                }else {
                    Toast.makeText(m_context, m_context.getString(R.string.imm_meeting_chat_status2), Toast.LENGTH_SHORT).show();
                    return;
                }
            }else {
                if(searchmappingList.get(position).m_isAllUser){//所有人
                    UserList.UserInfo info = new UserList.UserInfo();
                    EventBus.getDefault().post(info);
                }else {
                    EventBus.getDefault().post(searchmappingList.get(position));
                }

            }
        }else {
            if(searchmappingList.get(position).m_isAllUser){//所有人
                UserList.UserInfo info = new UserList.UserInfo();
                EventBus.getDefault().post(info);
            }else {
                EventBus.getDefault().post(searchmappingList.get(position));
            }

        }

        // Reached by every branch that does not return early, including the both-bans branch.
        dismiss();
    }

    /**
     * HideInput runs before super.dismiss, while the search field is still attached to this
     * window.
     */
    @Override
    public void dismiss() {
        HideInput();
        super.dismiss();
        // Restores the parent message dialog's bars, which onStart overrode with this dialog's
        // toolbar settings.
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserMessageDialog!=null){
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserMessageDialog.SetInitImmersionBar();
        }
    }

    @SuppressLint("HandlerLeak")
    public class ChioseUserlistHandler extends Handler {
        public ChioseUserlistHandler() {
            super();
        }

        public ChioseUserlistHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1://搜索

                        // The hint label is shown only while the search text is empty, and the
                        // list is then rebuilt with the current filter.
                        String Meetinginfo = m_seachmeetinginfo;

                        if(Meetinginfo.equals("")){
                            search_hint_tv.setVisibility(View.VISIBLE);
                        }else {
                            search_hint_tv.setVisibility(View.GONE);
                        }


                        initDatas();


                        // Focus returns to the search field after the rebuild so typing can
                        // continue.
                        et_search_userid.setFocusable(true);
                        et_search_userid.setFocusableInTouchMode(true);
                        et_search_userid.requestFocus();
                        break;
                    case 2://焦点
                        et_search_userid.setFocusable(true);
                        et_search_userid.setFocusableInTouchMode(true);
                        et_search_userid.requestFocus();
                        // Requests the soft keyboard for the search field after focusing it;
                        // message 2 is sent only by the touch listener.
                        InputMethodManager inputManager = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(et_search_userid,2);
                        break;
                }

            } catch (Exception e) {

            }
        }
    }

    public class Chat_model {
        String chat_text = "";
        boolean m_chat_model_ok = false;
    }

}
