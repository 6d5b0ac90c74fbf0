/*
 * Shows the meeting chat as a full-screen dialog over the message list held by
 * ActiveMeeting7Activity.m_ActiveMeeting7Activity, and sends typed text either to everyone or to
 * one chosen participant. The constructor inflates the layout, wires the views in findview and
 * builds the list adapter in InitData, then registers with EventBus so updateInformation can
 * change the recipient and the chat-mode controls; dismiss unregisters. The recipient lives in the
 * static m_userinfo, shared with the chooser and settings dialogs, and null or userID -1 means
 * everyone. SendContect checks the UserStatus flags, passes HTML-formatted text to
 * NativeFuncs.nativeChatText, adds a local copy to userspeaklist and refreshes the list.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.lanrator.Base.BaseRecyclerAdapter;
import cn.com.lanrator.Base.SmartViewHolder;
import cn.com.lanrator.utils.ColorGenerator;
import cn.com.lanrator.utils.DynamicTimeFormat;
import cn.com.lanrator.view.TextDrawable;
import cn.com.lanrator.vo.UserMessage;

import com.gyf.immersionbar.ImmersionBar;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMessageDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private RecyclerView m_recyclerView = null;

    ImageView imm_nvr_dept_come_back = null;
    ImageView imm_chat_seting = null;
    EditText input = null;

    BaseRecyclerAdapter m_BaseRecyclerAdapter = null;

    ImageView send = null;

    LinearLayout send_to_user_choice = null;


    TextView meeting_status_chat_tv = null;
    TextView tv_send_all_user = null;
    TextView tv_send_to_user = null;
    ImageView btn_send_all_user = null;
    LinearLayout all_jingyan_lay = null;
    LinearLayout chioce_touser_lay = null;
    LinearLayout message_sendlay = null;
    LinearLayout open_more_message_lay = null;
    TextView tv_message_num = null;

    /**
     * Current private recipient, static so it outlives this dialog and is restored by findview
     * when the dialog is rebuilt; SetSendToUser turns userID -1 into null, and ClearData resets
     * it.
     */
    public static UserList.UserInfo m_userinfo = null;

    /**
     * Static handles to the child dialogs, so opening one again first dismisses the copy already
     * showing instead of stacking a second one.
     */
    public static Chiose_Chat_User_Dialog m_Chiose_Chat_User_Dialog = null;
    public static Meeting_Chat_Setting m_Meeting_Chat_Setting = null;

    Toolbar toolbar = null;
    RelativeLayout recycler_rey = null;

    /**
     * Left empty, so item clicks routed here have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    Context m_context = null;


    /**
     * The order matters: setContentView must come before findview so findViewById can resolve the
     * views, and InitData needs m_recyclerView from findview.
     */
    public UserMessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        m_context = context;


        setContentView(R.layout.imm_activity_active_meeting_user_message);

        findview();

        InitData();

        // Registered last, so updateInformation cannot run before the views it writes to exist;
        // dismiss undoes this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void dismiss() {
        // Runs while the window token is still valid, before super.dismiss tears the window down.
        HideInput();

        super.dismiss();

        if (input != null) {
            InputMethodManager imm = (InputMethodManager) ActiveMeeting7Activity.m_ActiveMeeting7Activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        EventBus.getDefault().unregister(this);
        // Restores the activity's light status-bar font and turns off keyboard handling, which
        // onStart switched on for this dialog.
        ImmersionBar.with(ActiveMeeting7Activity.m_ActiveMeeting7Activity).titleBar(toolbar).statusBarDarkFont(false).keyboardEnable(false).init();
    }

    /**
     * Moving focus to the send button, made focusable first, takes focus off the EditText so the
     * keyboard is not requested again, and then hides the soft keyboard. The null checks cover
     * instances built with the short constructors, where findview never ran.
     */
    public void HideInput() {
        if (m_context != null && input != null && send != null) {
            send.setFocusable(true);
            send.setFocusableInTouchMode(true);
            send.requestFocus();
            InputMethodManager imm = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * Skips the layout, findview, InitData and EventBus registration, so every view field stays
     * null.
     */
    public UserMessageDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Like the one-argument constructor, this leaves the views unset and the instance
     * unregistered.
     */
    protected UserMessageDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 用户控制接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInformation(UserList.UserInfo mEvent) {
        // Runs on the main thread. The recipient is set first, then the chat-mode pass runs, which
        // in mode 2 may replace that recipient with a qualifying participant; the status bar is
        // then applied again.
        SetSendToUser(mEvent);
        Setmeeting_status_chat_tv();
        initImmersionBar();
    }

    /**
     * Makes the window fill the screen and anchor to the bottom so the slide-up animation starts
     * from the bottom edge; the empty BitmapDrawable removes the default dialog frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度全屏
        params.height = WindowManager.LayoutParams.MATCH_PARENT;//高度全屏
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.imm_meeting_AnimUp);

        // Binds ImmersionBar to the activity together with the dialog instance stored in its
        // m_UserMessageDialog field; keyboardEnable lets the layout move up with the soft
        // keyboard.
        ImmersionBar.with(ActiveMeeting7Activity.m_ActiveMeeting7Activity, ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserMessageDialog).titleBar(toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        SetInitImmersionBar();
    }

    protected void initImmersionBar() {
        // Any exception from ImmersionBar is swallowed, so a failed status-bar update leaves the
        // bar as it was and does not reach the EventBus callback.
        try {
            ImmersionBar.with(ActiveMeeting7Activity.m_ActiveMeeting7Activity).titleBar(toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        } catch (Exception e) {

        }
    }

    public void SetInitImmersionBar() {
        initImmersionBar();
    }


    /**
     * Feeds the adapter the activity's current list and jumps to the newest entry, for example
     * index 11 when there are 12 messages.
     */
    public void UpUserMessagedata() {
        adapter.refresh(ActiveMeeting7Activity.m_ActiveMeeting7Activity.userspeaklist);
        adapter.notifyDataSetChanged();
        m_recyclerView.scrollToPosition(ActiveMeeting7Activity.m_ActiveMeeting7Activity.userspeaklist.size() - 1);
    }

    /**
     * 设置发送对象
     */
    public void SetSendToUser(UserList.UserInfo mEvent) {
        // Writes the static field, so the choice also holds for SendContect and later rebuilds.
        m_userinfo = mEvent;

        // Null and userID -1 both mean everyone. The field is normalised to null so later checks
        // only have to test for null.
        if (m_userinfo == null || m_userinfo.userID == -1) {
            m_userinfo = null;
            tv_send_to_user.setText(ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_message_all_usermessage));
            tv_send_all_user.setText("");
        } else {
            // Long names are cut down: a 12-character nickname shows its first 8 characters plus
            // "..", 10 characters in all, while names of 10 characters or fewer show whole.
            if (m_userinfo.nickName.length() > 10) {
                tv_send_to_user.setText(m_userinfo.nickName.substring(0, 8) + "..");
            } else {
                tv_send_to_user.setText(m_userinfo.nickName);
            }
            tv_send_all_user.setText("(" + ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_message_other_username) + ")");
        }
    }


    /**
     * Needs setContentView to have run, since every lookup here searches that layout.
     */
    public void findview() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        input = (EditText) findViewById(R.id.input);

        all_jingyan_lay = (LinearLayout) findViewById(R.id.all_jingyan_lay);
        recycler_rey = (RelativeLayout) findViewById(R.id.recycler_rey);

        chioce_touser_lay = (LinearLayout) findViewById(R.id.chioce_touser_lay);

        message_sendlay = (LinearLayout) findViewById(R.id.message_sendlay);

        send_to_user_choice = (LinearLayout) findViewById(R.id.send_to_user_choice);
        send_to_user_choice.setOnClickListener(this);

        send = (ImageView) findViewById(R.id.send);

        meeting_status_chat_tv = (TextView) findViewById(R.id.meeting_status_chat_tv);
        tv_send_all_user = (TextView) findViewById(R.id.tv_send_all_user);
        tv_send_to_user = (TextView) findViewById(R.id.tv_send_to_user);
        btn_send_all_user = (ImageView) findViewById(R.id.btn_send_all_user);
        open_more_message_lay = (LinearLayout) findViewById(R.id.open_more_message_lay);
        tv_message_num = (TextView) findViewById(R.id.tv_message_num);
        open_more_message_lay.setOnClickListener(this);
        // The unread banner appears only for more than 5 unread messages. With 5 or fewer the
        // counter is reset to 0, so a small backlog is simply treated as read.
        if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum > 5) {
            open_more_message_lay.setVisibility(View.VISIBLE);
            tv_message_num.setText(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum + ActiveMeeting7Activity.m_ActiveMeeting7Activity.getResources().getString(R.string.imm_meeting_noopen_message));
        } else {
            open_more_message_lay.setVisibility(View.GONE);
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum = 0;
        }

        m_recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        imm_nvr_dept_come_back = (ImageView) findViewById(R.id.imm_nvr_dept_come_back);
        imm_chat_seting = (ImageView) findViewById(R.id.imm_chat_seting);
        imm_chat_seting.setOnClickListener(this);

        imm_nvr_dept_come_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendContect();
            }
        });

        // Returning true consumes every editor action, so the keyboard stays open. Only
        // IME_ACTION_SEND sends the message.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    SendContect();
                }
                return true;
            }
        });

        // Restores the recipient kept in the static field from an earlier instance, or shows all
        // users when it is null.
        SetSendToUser(m_userinfo);

        Setmeeting_status_chat_tv();

        ImmersionBar.with(ActiveMeeting7Activity.m_ActiveMeeting7Activity).titleBar(toolbar).statusBarDarkFont(true).init();
    }

    /**
     * Resets the input area to its default state and then applies the label and restrictions for
     * UserStatus.m_chat_modelindex values 0 to 3. Callers run this again whenever the mode or the
     * recipient changes.
     */
    public void Setmeeting_status_chat_tv() {
        // The settings icon is INVISIBLE rather than GONE for non-admins, so the toolbar keeps its
        // layout.
        if (UserStatus.isAdminControl()) {
            imm_chat_seting.setVisibility(View.VISIBLE);
        } else {
            imm_chat_seting.setVisibility(View.INVISIBLE);
        }

        // Defaults first: recipient row and input shown, with the list anchored above the
        // recipient row. Mode 3 may override this below.
        all_jingyan_lay.setVisibility(View.GONE);
        chioce_touser_lay.setVisibility(View.VISIBLE);
        message_sendlay.setVisibility(View.VISIBLE);
        // addRule changes the existing LayoutParams in place. Adding ABOVE again replaces the
        // earlier anchor, because a RelativeLayout keeps one anchor per rule verb.
        RelativeLayout.LayoutParams re_params = (RelativeLayout.LayoutParams) recycler_rey.getLayoutParams();
        re_params.addRule(RelativeLayout.ABOVE, R.id.chioce_touser_lay);
        if (UserStatus.m_chat_modelindex == 0) {
            meeting_status_chat_tv.setText(ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_chat_free_1_1));
        } else if (UserStatus.m_chat_modelindex == 1) {
            meeting_status_chat_tv.setText(ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_chat_free_2_1));
        } else if (UserStatus.m_chat_modelindex == 2) {
            meeting_status_chat_tv.setText(ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_chat_free_3_1));
            // In mode 2 a non-admin's recipient must be a participant whose type is 1 or 3, or
            // whose status has the ST_SPEAKER bit set.
            if (!UserStatus.isAdminControl()) {
                java.util.Iterator<UserList.UserInfo> iter = ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermap.values().iterator();
                UserList.UserInfo mEntry;
                while (iter.hasNext()) {
                    mEntry = iter.next();
                    if (mEntry.type == 1 || mEntry.type == 3 || (mEntry.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER) {
                        // With no recipient, the first qualifying participant in the map's
                        // iteration order is chosen. With a qualifying recipient, it is refreshed
                        // from the map's entry. Otherwise it is left unchanged.
                        if (m_userinfo == null) {
                            SetSendToUser(mEntry);
                            break;
                        } else {
                            if (m_userinfo.userID == mEntry.userID) {
                                SetSendToUser(mEntry);
                                break;
                            }
                        }
                    }
                }
            }
        } else if (UserStatus.m_chat_modelindex == 3) {
            meeting_status_chat_tv.setText(ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_chat_free_4_1));


            // Mode 3 for non-admins hides the recipient row and the input, shows all_jingyan_lay
            // and anchors the list above it instead.
            if (!UserStatus.isAdminControl()) {
                all_jingyan_lay.setVisibility(View.VISIBLE);
                chioce_touser_lay.setVisibility(View.GONE);
                message_sendlay.setVisibility(View.GONE);
                RelativeLayout.LayoutParams re_params2 = (RelativeLayout.LayoutParams) recycler_rey.getLayoutParams();
                re_params2.addRule(RelativeLayout.ABOVE, R.id.all_jingyan_lay);
            }
        }
    }

    /**
     * Admins skip all the flag checks. For everyone else the UserStatus flags bBanText and
     * bST_BANP2P decide whether the message may go out and to whom.
     */
    public void SendContect() {
        if (!UserStatus.isAdminControl()) {
            // Both flags set: nothing may be sent, and the status1 message is shown.
            if (UserStatus.bBanText && UserStatus.bST_BANP2P) {
                Toast.makeText(ActiveMeeting7Activity.m_ActiveMeeting7Activity, ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_meeting_chat_status1), Toast.LENGTH_SHORT).show();
                return;
            } else if (UserStatus.bBanText && !UserStatus.bST_BANP2P) {
                if (m_userinfo != null) {
                    if (m_userinfo.type == 1 || m_userinfo.type == 3 ||
                            (m_userinfo.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER) {
                        SetSendToUser(m_userinfo);
                    } else {
                        Toast.makeText(ActiveMeeting7Activity.m_ActiveMeeting7Activity, ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_meeting_chat_status3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (m_userinfo == null) {
                    Toast.makeText(ActiveMeeting7Activity.m_ActiveMeeting7Activity, ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_meeting_chat_status3), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (!UserStatus.bBanText && UserStatus.bST_BANP2P) {
                if (m_userinfo != null) {
                    if (m_userinfo.type == 1 || m_userinfo.type == 3 ||
                            (m_userinfo.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER) {
                        SetSendToUser(m_userinfo);
                    } else {
                        Toast.makeText(ActiveMeeting7Activity.m_ActiveMeeting7Activity, ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_meeting_chat_status2), Toast.LENGTH_SHORT).show();
                        SetSendToUser(null);
                        return;
                    }
                } else {
                    SetSendToUser(null);
                }
            }
        }

        // Whitespace-only input is trimmed to empty and returns without sending anything or
        // clearing the field.
        String text = input.getText().toString().trim();

        if (text == null || text.equals("")) {
            return;
        }

        UserMessage m_UserMessage = new UserMessage();

        // Broadcast: the sender's user ID and HTML-encoded nickname go in an anchor tag, followed
        // by the encoded text and a line break, with target ID 0 and the private flag false.
        // Encoding keeps typed angle brackets from being read as markup.
        if (m_userinfo == null || (m_userinfo != null && m_userinfo.userID == -1)) {
            String s = "<a href=\"iapp:userid=" + UserStatus.mMyUserID + "\">" + TextUtils.htmlEncode(UserStatus.mMyuser.nickName) + "</a>" + TextUtils.htmlEncode(text) + "<br>";
            // The length passed is the byte count of the encoded string, not its character count;
            // with Android's default UTF-8, one Chinese character counts as 3 bytes.
            NativeFuncs.nativeChatText(s.getBytes(), s.getBytes().length, 0, false);
        } else {
            // Private: the same markup plus an arrow separator, sent with the recipient's userID
            // and the private flag true.
            String s = "<a href=\"iapp:userid=" + UserStatus.mMyUserID + "\">" + TextUtils.htmlEncode(UserStatus.mMyuser.nickName) + "</a>&nbsp;==>&nbsp;:&nbsp;" + TextUtils.htmlEncode(text) + "<br>";
            NativeFuncs.nativeChatText(s.getBytes(), s.getBytes().length, m_userinfo.userID, true);
        }


        {
            // Local copy of the outgoing message. avatarId 1 keeps it out of the system-row branch
            // (-1), isMe selects the right-hand bubble, and Message holds the plain text rather
            // than the HTML.
            m_UserMessage.isMe = true;
            m_UserMessage.avatarId = 1;
            m_UserMessage.Message = text;
            if (m_userinfo == null || (m_userinfo != null && m_userinfo.userID == -1)) {
                m_UserMessage.isPrivate = false;
                m_UserMessage.othername = ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_message_me);
            } else {
                m_UserMessage.isPrivate = true;
                m_UserMessage.othername = ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_message_send_to) + m_userinfo.nickName;
            }
            // The current time feeds the five-minute timestamp grouping in onItemBindingTime.
            m_UserMessage.Time = new Date(System.currentTimeMillis());
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.userspeaklist.add(m_UserMessage);
        }

        // Cleared only after a successful send, so refused messages stay in the box for editing.
        input.setText("");

        UpUserMessagedata();
    }


    BaseRecyclerAdapter adapter = null;

    /**
     * The adapter wraps the activity's shared userspeaklist, so any list added to by other code
     * shows up on the next refresh.
     */
    public void InitData() {
        adapter = new BaseRecyclerAdapter<UserMessage>(ActiveMeeting7Activity.m_ActiveMeeting7Activity.userspeaklist, R.layout.imm_item_practice_instant, this) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, UserMessage model, int position) {
                // Time binding runs first so that onItemBindingSystem can hide the timestamp
                // again; system rows therefore never show a time.
                onItemBindingTime(holder, model, position);
                if (model.avatarId == -1) {
                    onItemBindingSystem(holder, model);
                } else if (model.isMe) {
                    onItemBindingMine(holder, model);
                } else {
                    onItemBindingOther(holder, model);
                }
            }

        };

        m_recyclerView.setAdapter(adapter);
        m_recyclerView.setLayoutManager(new LinearLayoutManager(ActiveMeeting7Activity.m_ActiveMeeting7Activity));

        adapter.notifyDataSetChanged();
        // Scrolls to the newest message as soon as the dialog is built.
        UpUserMessagedata();

        m_recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 获取第一个完全显示的ItemPosition
                LinearLayoutManager layoutManager = (LinearLayoutManager) m_recyclerView.getLayoutManager();
                // Holds the first completely visible position despite its name. 0 means the oldest
                // message is fully on screen.
                int lastVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();

                // Reaching the top counts as having read everything: the unread counter, the
                // banner and its text are cleared.
                if (lastVisibleItem == 0) {
                    ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum = 0;
                    open_more_message_lay.setVisibility(View.GONE);
                    tv_message_num.setText("");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy < 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });

    }

    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Three cases, using the positions of the first and last attached children. Example: with
        // items 10 to 18 on screen and a target of 14, movePosition is 4 and the list scrolls by
        // the top of the fifth child, so item 14 lands at the top. Targets outside 10 to 18 use
        // smoothScrollToPosition.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Bounds check on the child index before getChildAt, since getChildAt returns null
            // outside the attached range.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                final int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder mDrawableBuilder = TextDrawable.builder().round();

    /**
     * Left-hand bubble: the right bubble is hidden and the sender name is shown. Image 0 means a
     * text message; any other value hides the text view.
     */
    private void onItemBindingOther(SmartViewHolder holder, UserMessage model) {
        holder.gone(R.id.chatting_right);
        holder.visible(R.id.chatting_left);
        holder.text(R.id.chatting_liv_avatar, model.othername).visible(R.id.chatting_liv_avatar);

        if (model.Image == 0) {
            holder.text(R.id.chatting_ltv_txt, model.Message).visible(R.id.chatting_ltv_txt);
        } else {
            holder.gone(R.id.chatting_ltv_txt);
        }


        String str_chatting_liv_avatar = "";

        if (model.othername.length() >= 2) {
            str_chatting_liv_avatar = model.othername.substring(model.othername.length() - 2, model.othername.length());
        } else {
            str_chatting_liv_avatar = model.othername;
        }

        TextView textView = (TextView) holder.findViewById(R.id.chatting_liv_avatar);
        TextView chatting_liv_avatar_private = (TextView) holder.findViewById(R.id.chatting_liv_avatar_private);
        textView.setText(model.othername);

        // Private messages get the bracketed suffix; public ones clear it, because recycled rows
        // may still hold an earlier row's text.
        if (model.isPrivate) {
            chatting_liv_avatar_private.setText("(" + ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_message_other_username) + ")");
        } else {
            chatting_liv_avatar_private.setText("");
        }

    }

    /**
     * Mirror of onItemBindingOther for the user's own messages, using the right-hand views.
     */
    private void onItemBindingMine(SmartViewHolder holder, UserMessage model) {
        holder.gone(R.id.chatting_left);
        holder.visible(R.id.chatting_right);
        holder.text(R.id.chatting_riv_avatar, model.othername).visible(R.id.chatting_rtv_txt);

        if (model.Image == 0) {
            holder.text(R.id.chatting_rtv_txt, model.Message).visible(R.id.chatting_rtv_txt);
        } else {
            holder.gone(R.id.chatting_rtv_txt);
        }

        TextView textView = (TextView) holder.findViewById(R.id.chatting_riv_avatar);
        TextView chatting_riv_avatar_private = (TextView) holder.findViewById(R.id.chatting_riv_avatar_private);
        textView.setText(model.othername);

        // Cleared for public messages for the same recycled-row reason as on the left side.
        if (model.isPrivate) {
            chatting_riv_avatar_private.setText("(" + ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_message_other_username) + ")");
        } else {
            chatting_riv_avatar_private.setText("");
        }
    }

    /**
     * System rows hide both bubbles and the timestamp, leaving only the rest of the item layout.
     */
    private void onItemBindingSystem(SmartViewHolder holder, UserMessage model) {
        holder.gone(R.id.chatting_left);
        holder.gone(R.id.chatting_right);
        holder.gone(R.id.chatting_tv_sendtime);
    }

    DynamicTimeFormat format = new DynamicTimeFormat();

    /**
     * Compares this message with the nearest earlier message, skipping one directly preceding
     * system row (avatarId -1). Position 0, or position 1 after a system row, has nothing to
     * compare with and always shows its time.
     */
    private void onItemBindingTime(SmartViewHolder holder, UserMessage model, int position) {
        UserMessage lastMessage = null;
        UserMessage nextItem = null;

        //是否大于第一个 如果是大于的话 需要判断是否是系统消息 如果是  需要前面一个
        if (position > 0) {
            nextItem = ActiveMeeting7Activity.m_ActiveMeeting7Activity.userspeaklist.get(position - 1);

            if (nextItem.avatarId == -1) {
                if (position > 1) {
                    lastMessage = ActiveMeeting7Activity.m_ActiveMeeting7Activity.userspeaklist.get(position - 2);
                }
            } else {
                lastMessage = nextItem;
            }
        }

        // The time is hidden when it is under five minutes (300000 ms) after the previous message.
        // Example: 10:00:00 then 10:04:59 gives 299000, hidden; 10:05:00 gives 300000, shown.
        if (lastMessage != null && model.Time.getTime() - lastMessage.Time.getTime() < 5 * 60 * 1000) {
            holder.gone(R.id.chatting_tv_sendtime);
        } else {
            holder.visible(R.id.chatting_tv_sendtime);
            holder.text(R.id.chatting_tv_sendtime, format.format(model.Time));

        }
    }

    @Override
    public void onClick(View view) {
        // Non-admins cannot open the recipient chooser while both ban flags are set; admins always
        // can.
        if (view.getId() == R.id.send_to_user_choice) {
            if (!UserStatus.isAdminControl()) {
                if (UserStatus.bBanText && UserStatus.bST_BANP2P) {
                    Toast.makeText(ActiveMeeting7Activity.m_ActiveMeeting7Activity, ActiveMeeting7Activity.m_ActiveMeeting7Activity.getString(R.string.imm_meeting_chat_status1), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Showm_Chiose_Chat_User_Dialog();
                }
            } else {
                Showm_Chiose_Chat_User_Dialog();
            }

        } else if (view.getId() == R.id.imm_chat_seting) {
            ShowUserMessageDialog();
        } else if (view.getId() == R.id.open_more_message_lay) {
            open_more_message_lay.setVisibility(View.GONE);
            // Jumps to the first unread message: with 40 messages and 7 unread the target is index
            // 33. The counter is reset afterwards.
            smoothMoveToPosition(m_recyclerView, ActiveMeeting7Activity.m_ActiveMeeting7Activity.userspeaklist.size() - ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum);
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isMessageNum = 0;
        }
    }

    /**
     * Replaces any settings dialog already showing with a new one built on the activity. The
     * keyboard is hidden because the new dialog covers the input.
     */
    public void ShowUserMessageDialog() {
        if (m_Meeting_Chat_Setting != null && m_Meeting_Chat_Setting.isShowing()) {
            m_Meeting_Chat_Setting.dismiss();
        }

        m_Meeting_Chat_Setting = new Meeting_Chat_Setting(ActiveMeeting7Activity.m_ActiveMeeting7Activity, R.style.imm_MyDialog);
        m_Meeting_Chat_Setting.setCanceledOnTouchOutside(true);
        m_Meeting_Chat_Setting.show();
        InputMethodManager imm = (InputMethodManager) ActiveMeeting7Activity.m_ActiveMeeting7Activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * Same pattern as ShowUserMessageDialog, but for the recipient chooser.
     */
    public void Showm_Chiose_Chat_User_Dialog() {
        if (m_Chiose_Chat_User_Dialog != null && m_Chiose_Chat_User_Dialog.isShowing()) {
            m_Chiose_Chat_User_Dialog.dismiss();
        }

        m_Chiose_Chat_User_Dialog = new Chiose_Chat_User_Dialog(ActiveMeeting7Activity.m_ActiveMeeting7Activity, R.style.imm_MyDialog);
        m_Chiose_Chat_User_Dialog.setCanceledOnTouchOutside(true);
        m_Chiose_Chat_User_Dialog.show();
        InputMethodManager imm = (InputMethodManager) ActiveMeeting7Activity.m_ActiveMeeting7Activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * Resets the shared recipient to everyone and dismisses and drops both child dialogs. Because
     * these fields are static, this affects every instance, and any exception is swallowed.
     */
    public void ClearData() {
        m_userinfo = null;
        try {
            if (m_Chiose_Chat_User_Dialog != null && m_Chiose_Chat_User_Dialog.isShowing()) {
                m_Chiose_Chat_User_Dialog.dismiss();
            }

            m_Chiose_Chat_User_Dialog = null;

            if (m_Meeting_Chat_Setting != null && m_Meeting_Chat_Setting.isShowing()) {
                m_Meeting_Chat_Setting.dismiss();
            }
            m_Meeting_Chat_Setting = null;
        } catch (Exception e) {

        }
    }
}
