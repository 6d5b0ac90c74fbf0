/*
 * Shows a centered popup of actions for one meeting participant and carries out the chosen action
 * through native calls. The constructor inflates the layout and finds the views, then InitData
 * decides which of seven actions apply and builds the rows a RecyclerView shows. The choice rests
 * on the viewer's role in the static UserStatus (admin, assistant or ordinary user), on whether
 * the target is the viewer, and on the target's type and status bits. UpdateCtrlString rereads the
 * target from the activity's user map, then relabels, inserts or drops rows to match the live
 * status. A tapped row is routed by its stored action index to helpers that toggle hand-up, video,
 * voice, playback ban, speaker role, chat or kick-out, and every branch then dismisses the dialog.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.lanrator.Base.BaseRecyclerAdapter;
import cn.com.lanrator.Base.SmartViewHolder;
import cn.com.lanrator.vo.CtrlUserStatus;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class ControlUserNewDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener
{

    /**
     * Vertical list of action rows; its adapter is bound once in InitData.
     */
    private RecyclerView recyclerView;
    /**
     * The hosting activity, taken from the constructor's context by a cast, so the dialog can only
     * be built from an ActiveMeeting7Activity.
     */
    ActiveMeeting7Activity m_context = null;
    /**
     * Adapter over AllmappingList; UpdateCtrlString and UpdateAllmappingList push list changes to
     * it through refresh.
     */
    BaseRecyclerAdapter adapter = null;
    /**
     * Rows currently shown, in display order. Each row keeps its slot in the three parallel arrays
     * as m_index, so labels and clicks can be mapped back to an action.
     */
    List<CtrlUserStatus> AllmappingList = null;

    /**
     * Icons for the seven actions, indexed by the finalimm_ctrl_user_img_* constants below; slot 1
     * is the video action.
     */
    private int[] m_imgMainPage = {R.drawable.imm_ctrl_user_img_handsup,
            R.drawable.imm_video_on, R.drawable.imm_userlist_mirophone_on,
            R.drawable.imm_ctrl_user_img_openvoice,
            R.drawable.imm_ctrl_user_img_speaker,
            R.drawable.imm_ctrl_user_img_chat,
            R.drawable.imm_ctrl_user_img_del};
    /**
     * Labels for the seven actions, built in InitData because it needs the activity's string
     * resources. UpdateCtrlString rewrites single slots to match the target's current status.
     */
    private String[] m_strMainPage;
    /**
     * Which actions get a row. These are defaults, and InitData overwrites most slots for each
     * role. Slot 1 (video) starts off and is only turned on by a roomtype of 0 or by a later role
     * branch.
     */
    private boolean[] m_showMainPage = new boolean[] { true, false, true, true,
            true, true, true };
    /**
     * The participant the actions apply to. UpdateCtrlString replaces it with the current entry
     * from the activity's user map.
     */
    public UserList.UserInfo m_userinfo = null;

    /**
     * Action indices shared by the three arrays and by CtrlUserStatus.m_index; onItemClick
     * switches on them, so their values must stay 0 to 6 to match the array layout.
     */
    public static final int finalimm_ctrl_user_img_handsup = 0;
    public static final int finalimm_ctrl_user_img_video = 1;
    public static final int finalimm_ctrl_user_img_speak = 2;
    public static final int finalimm_ctrl_user_img_openvoice = 3;
    public static final int finalimm_ctrl_user_img_speaker = 4;
    public static final int finalimm_ctrl_user_img_chat = 5;
    public static final int finalimm_ctrl_user_img_del = 6;

    ImageView username_img = null;
    TextView username_tv = null;//用户姓名显示
    ImageView close_control = null;//关闭按钮
    /**
     * Confirmation dialog for removing the user, created anew by DelUserMeeting.
     */
    KickOutUserMeetingApp m_KickOutUserMeetingApp = null;

    /**
     * The layout must be set before FindViewByID looks up views, and views must exist before
     * InitData fills them, so the order of these calls is fixed.
     */
    public ControlUserNewDialog(Context context, int theme, UserList.UserInfo userinfo) {
        super(context, theme);
        this.setContentView(R.layout.imm_control_user_new_dialog);
        m_context = (ActiveMeeting7Activity)context;
        m_userinfo = userinfo;
        FindViewByID();
        InitData();
    }

    /**
     * Sizing is applied on each start rather than in the constructor, so the window wraps its
     * content and is centered every time it is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Window window = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background is
        // visible around the content.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.imm_meeting_AnimUp);
    }

    /**
     * Caches the header and list views; the close button is the only view this class listens to
     * directly, and onClick handles it.
     */
    public void FindViewByID() {
        recyclerView=(RecyclerView)findViewById(R.id.ctrl_recyclerView);
        username_img = findViewById(R.id.username_img);
        username_tv = findViewById(R.id.username_tv);
        close_control = findViewById(R.id.close_control);
        close_control.setOnClickListener(this);
    }


    /**
     * Computes the visible actions from the viewer's role and the target's type and status, builds
     * one row per visible action, binds the adapter and then relabels through UpdateCtrlString.
     * Example: an admin viewing another user whose type is neither 3 nor speaker, in roomtype 0,
     * keeps all seven slots true and gets seven rows, with the kick row last.
     */
    public void InitData() {

        // Video is offered whenever the room type is 0. Branches below that set slot 1 explicitly
        // override this; the others keep it.
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype==0){
            this.m_showMainPage[1]=true;
        }

        UpdateUserImg();
        username_tv.setText(m_userinfo.nickName);

        AllmappingList = new ArrayList<>();

        m_strMainPage =new String []{m_context.getString(R.string.imm_ctrl_user_str_handup),
                m_context.getString(R.string.imm_att_video_open1),
                m_context.getString(R.string.imm_ctrl_user_str_relieve_speak),
                m_context.getString(R.string.imm_ctrl_user_str_open_loadspeak),
                m_context.getString(R.string.imm_ctrl_user_str_speaker),
                m_context.getString(R.string.imm_ctrl_user_str_chat),
                m_context.getString(R.string.imm_ctrl_user_str_exitapp)};


        // Viewer has admin-style control. Admin and assistant are split below, and a third branch
        // covers the remaining control case.
        if (UserStatus.isAdminControl()) {
            if(UserStatus.bIsAdmin){
                // Admin looking at someone else. Type 3 targets lose hand-up, speaker and kick.
                // Speakers lose hand-up and kick. Anyone else gets every action.
                if(m_userinfo.userID != UserStatus.mMyUserID){
                    if((this.m_userinfo.type == 3)){
                        this.m_showMainPage[0] = false;  //举手
                        this.m_showMainPage[2] = true;  //下麦
                        this.m_showMainPage[3] = true;  // 音视频
                        this.m_showMainPage[4] = false;  //主讲
                        this.m_showMainPage[5] = true;  //聊天
                        this.m_showMainPage[6] = false;  //踢出
                    }else if((this.m_userinfo.status & UserStatus.ST_SPEAKER) != 0){
						this.m_showMainPage[0] = false;  //举手
						this.m_showMainPage[2] = true;  //下麦
						this.m_showMainPage[3] = true;  // 音视频
						this.m_showMainPage[4] = true;  //主讲
						this.m_showMainPage[5] = true;  //聊天
						this.m_showMainPage[6] = false;  //踢出
					}else{
						this.m_showMainPage[0] = true;  //举手
						this.m_showMainPage[2] = true;  //下麦
						this.m_showMainPage[3] = true;  // 音视频
						this.m_showMainPage[4] = true;  //主讲
						this.m_showMainPage[5] = true;  //聊天
						this.m_showMainPage[6] = true;  //踢出
					}
                }else{
					// Admin looking at themself: no hand-up, chat or kick. Video is shown only in
					// broadcast mode (bAdminMode).
					this.m_showMainPage[0] = false;  //举手
					if(UserStatus.bAdminMode)
                        this.m_showMainPage[1] = true;  //视频
					else
                        this.m_showMainPage[1] = false;  //视频
					this.m_showMainPage[2] = true;  //下麦
					this.m_showMainPage[3] = true;  // 音视频
					this.m_showMainPage[4] = true;  //主讲
					this.m_showMainPage[5] = false;  //聊天
					this.m_showMainPage[6] = false;  //踢出
				}
            }
			else if(UserStatus.bIsAssistant){
                // Assistant looking at themself, with the same rules as an admin looking at
                // themself.
                if(m_userinfo.userID == UserStatus.mMyUserID){
                    this.m_showMainPage[0] = false;  //举手
					if(UserStatus.bAdminMode)
                        this.m_showMainPage[1] = true;  //视频
					else
                        this.m_showMainPage[1] = false;  //视频
					this.m_showMainPage[2] = true;  //下麦
					this.m_showMainPage[3] = true;  // 音视频
					this.m_showMainPage[4] = true;  //主讲
					this.m_showMainPage[5] = false;  //聊天
					this.m_showMainPage[6] = false;  //踢出
				}
				else if((this.m_userinfo.type == 1) || (this.m_userinfo.type == 3)) {
                    this.m_showMainPage[0] = false;  //举手
					this.m_showMainPage[2] = true;  //下麦
					this.m_showMainPage[3] = true;  // 音视频
					this.m_showMainPage[4] = false;  //主讲
					this.m_showMainPage[5] = true;  //聊天
					this.m_showMainPage[6] = false;  //踢出
				}
				else if((this.m_userinfo.status & UserStatus.ST_SPEAKER) != 0) {
                    this.m_showMainPage[0] = false;  //举手
					this.m_showMainPage[2] = true;  //下麦
					this.m_showMainPage[3] = true;  // 音视频
					this.m_showMainPage[4] = true;  //主讲
					this.m_showMainPage[5] = true;  //聊天
					this.m_showMainPage[6] = false;  //踢出
				}
				else {
                    this.m_showMainPage[0] = true;  //举手
					this.m_showMainPage[2] = true;  //下麦
					this.m_showMainPage[3] = true;  // 音视频
					this.m_showMainPage[4] = true;  //主讲
					this.m_showMainPage[5] = true;  //聊天
					this.m_showMainPage[6] = true;  //踢出
				}
			}
			else {
                // Control without the admin or assistant flag, looking at themself: hand-up, voice
                // and playback only, with video forced off.
                if(m_userinfo.userID == UserStatus.mMyUserID){
                    this.m_showMainPage[0] = true;  //举手
					this.m_showMainPage[1] = false;  //视频
					this.m_showMainPage[2] = true;  //下麦
					this.m_showMainPage[3] = true;  // 音视频
					this.m_showMainPage[4] = false;  //主讲
					this.m_showMainPage[5] = false;  //聊天
					this.m_showMainPage[6] = false;  //踢出
				}
				else if((this.m_userinfo.type == 1) || (this.m_userinfo.type == 3)) {
                    this.m_showMainPage[0] = false;  //举手
					this.m_showMainPage[2] = true;  //下麦
					this.m_showMainPage[3] = true;  // 音视频
					this.m_showMainPage[4] = false;  //主讲
					this.m_showMainPage[5] = true;  //聊天
					this.m_showMainPage[6] = false;  //踢出
				}
				else {
                    this.m_showMainPage[0] = true;  //举手
					this.m_showMainPage[2] = true;  //下麦
					this.m_showMainPage[3] = true;  // 音视频
					this.m_showMainPage[4] = true;  //主讲
					this.m_showMainPage[5] = true;  //聊天
					this.m_showMainPage[6] = true;  //踢出
				}
			}
        }
		else {

			// No admin control, looking at someone else: only chat can remain, and slot 1 keeps
			// whatever the room-type check set. With chat mode 0, chat is always offered. With
			// modes 1 or 2, it is offered only toward a type 1 or type 3 user or a current
			// speaker. Any other mode hides it.
			if(m_userinfo.userID != UserStatus.mMyUserID){
                this.m_showMainPage[0] = false;  //举手
				this.m_showMainPage[2] = false;  //下麦
				this.m_showMainPage[3] = false;  // 音视频
				this.m_showMainPage[4] = false;  //主讲

				if(UserStatus.m_chat_modelindex==0){
                    this.m_showMainPage[5] = true;  //聊天
				}
				else {
					if((this.m_userinfo.type == 1) || (this.m_userinfo.type == 3)
							|| ((m_userinfo.status & UserStatus.ST_SPEAKER) != 0)) {
						if((UserStatus.m_chat_modelindex==1)||(UserStatus.m_chat_modelindex==2)){
                            this.m_showMainPage[5] = true;  //聊天
						}else{
                            this.m_showMainPage[5] = false;  //聊天
						}
					}else
                        this.m_showMainPage[5] = false;  //聊天
				}
                this.m_showMainPage[6] = false;  //踢出
			}
			else {
                // No admin control, looking at themself: hand-up and playback are always offered.
                // The mic row is shown only outside broadcast mode.
                this.m_showMainPage[0] = true;  //举手
				this.m_showMainPage[1] = false;  //视频
				if(UserStatus.bAdminMode)
                    this.m_showMainPage[2] = false;  //下麦
				else
                    this.m_showMainPage[2] = true;  //下麦
				this.m_showMainPage[3] = true;  // 音视频
				this.m_showMainPage[4] = false;  //主讲
				this.m_showMainPage[5] = false;  //聊天
				this.m_showMainPage[6] = false;  //踢出
			}
		}


        // Rows are added in index order, so the list stays sorted by m_index. UpdateCtrlString
        // relies on this when it checks row 0 for the hand-up action.
        for (int i = 0; i < m_showMainPage.length; i++) {
            if (m_showMainPage[i])
            {
                CtrlUserStatus userStatus = new CtrlUserStatus();
                userStatus.m_ctrl_imgid = this.m_imgMainPage[i];
                userStatus.m_index = i;
                userStatus.m_ctrl_name = this.m_strMainPage[i];
                AllmappingList.add(userStatus);
            }
        }

        // The row layout and this dialog are passed to the adapter; the binder below fills one row
        // from AllmappingList by its position.
        adapter= new BaseRecyclerAdapter<CtrlUserStatus>( AllmappingList,R.layout.imm_ctrl_user_item,this){
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CtrlUserStatus model, int position) {
                // Reads the row from AllmappingList by position instead of the bound model, so the
                // list and the adapter's data must be the same list in the same order.
                final CtrlUserStatus ctrlUserStatus = AllmappingList.get(position);
                RelativeLayout ctrl_user_relativelayout = (RelativeLayout) holder.findViewById(R.id.ctrl_user_relativelayout);
                TextView ctrl_user_tv_id = (TextView) holder.findViewById(R.id.ctrl_user_tv_id);
                ImageView ctrl_user_img_id = (ImageView) holder.findViewById(R.id.ctrl_user_img_id);
                TextView useritem_lineid = (TextView) holder.findViewById(R.id.useritem_lineid);
                ctrl_user_tv_id.setText(ctrlUserStatus.m_ctrl_name);
                ctrl_user_img_id.setImageResource(ctrlUserStatus.m_ctrl_imgid);
                // The kick action (index 6) is drawn in red; every other row uses the normal
                // button text color, which is reset each bind because row views are reused.
                if(ctrlUserStatus.m_index == 6)
                    ctrl_user_tv_id.setTextColor(m_context.getResources().getColor(R.color.imm_ewb_color_red));
                else
                    ctrl_user_tv_id.setTextColor(m_context.getResources().getColor(R.color.imm_color_item_btn_text));

                try {
                    // The last row hides its divider and takes the bottom background; if this step
                    // throws, the exception is swallowed and the row keeps its current look.
                    if (position == AllmappingList.size()-1){
                        useritem_lineid.setVisibility(View.GONE);
                        ctrl_user_relativelayout.setBackground(m_context.getResources().getDrawable(R.drawable.imm_ctrl_uer_item_bg));
                    }
                }catch (Exception e)
                {

                }
            }
        };
        recyclerView.setAdapter(adapter);
        // A LinearLayoutManager lays the rows out as one vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(m_context));
        // Labels from the string array are generic, so they are corrected right away for the
        // target's live status.
        UpdateCtrlString();
    }

    /**
     * Refreshes the target from the activity's user map, then fixes the labels and rows for
     * hand-up, video, voice, playback and speaker in that order. It finally copies each row's
     * label from m_strMainPage by its m_index and refreshes the adapter. Any exception inside the
     * try, such as a user missing from the map, skips every later step of the block, including the
     * refresh.
     */
    public void UpdateCtrlString() {

        try {
            UserList.UserInfo user_find= ActiveMeeting7Activity.m_ActiveMeeting7Activity.mUserList.m_usermap.get(m_userinfo.userID);
            m_userinfo = user_find;

            // The target has a raised hand. The label becomes a cancel text, and admin-style
            // viewers get the hand-up row put back at the top if row 0 is some other action.
            if ((m_userinfo.status & UserStatus.ST_HANDUP)
                    != 0) {
                m_strMainPage[finalimm_ctrl_user_img_handsup] = m_context
                        .getString(R.string.imm_all_user_handupcancel);

                try {
                    // On an empty list get(0) throws, and the empty catch then leaves the list
                    // unchanged.
                    if(UserStatus.isAdminControl() && (AllmappingList.get(0).m_index != finalimm_ctrl_user_img_handsup)){
                        CtrlUserStatus userStatus = new CtrlUserStatus();
                        userStatus.m_ctrl_imgid = this.m_imgMainPage[finalimm_ctrl_user_img_handsup];
                        userStatus.m_index = finalimm_ctrl_user_img_handsup;
                        userStatus.m_ctrl_name = this.m_strMainPage[finalimm_ctrl_user_img_handsup];
                        AllmappingList.add(0,userStatus);
                    }
                }catch (Exception e){

                }
            } else if (m_userinfo.userID != UserStatus.mMyUserID) {
                m_strMainPage[finalimm_ctrl_user_img_handsup] = m_context
                        .getString(R.string.imm_all_user_handupcancel);

                for (int i = 0; i < AllmappingList.size(); i++) {
                    if (AllmappingList.get(i).m_index == finalimm_ctrl_user_img_handsup)//举手
                    {
                        AllmappingList.remove(i);
                        break;
                    }
                }
            } else {
                // The viewer's own hand is down, so the row offers raising it, unless the viewer
                // is already speaker, in which case the row is removed.
                m_strMainPage[finalimm_ctrl_user_img_handsup] = m_context
                        .getString(R.string.imm_all_user_handupok);
                if ((m_userinfo.status & UserStatus.ST_SPEAKER) != 0) {
                    for (int i = 0; i < AllmappingList.size(); i++) {
                        if (AllmappingList.get(i).m_index == finalimm_ctrl_user_img_handsup)//举手
                        {
                            AllmappingList.remove(i);
                            break;
                        }
                    }
                }
            }

            // Admin-style viewers: in broadcast mode the video label follows the target's
            // broadcast bit, otherwise it follows whether the video is currently shown.
            if (UserStatus.isAdminControl()) {//管理员
                if(m_userinfo.userID != UserStatus.mMyUserID){
                    if(UserStatus.bAdminMode){//广播模式
                        if ((m_userinfo.status & UserStatus.ST_VIDEOCAST) != 0)//播放视频
                        {
                            m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                    .getString(R.string.imm_att_video_closecast1);
                        } else {
                            m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                    .getString(R.string.imm_att_video_opencast1);
                        }
                    }else{
                        if (m_userinfo.isShowing)//播放视频
                            m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                    .getString(R.string.imm_att_video_close1);
                        else
                            m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                    .getString(R.string.imm_att_video_open1);
                    }
                }
                else{
                    if (UserStatus.bAdminMode) {//广播模式
                        if ((m_userinfo.status & UserStatus.ST_VIDEOCAST) != 0)//播放视频
                        {
                            m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                    .getString(R.string.imm_att_video_closecast1);
                        } else {
                            m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                    .getString(R.string.imm_att_video_opencast1);
                        }
                    }
                }

            } else {
                if (m_userinfo.userID == UserStatus.mMyUserID) {
                    for (int i = 0; i < AllmappingList.size(); i++) {
                        if (AllmappingList.get(i).m_index == finalimm_ctrl_user_img_video)//播放视频
                        {
                            AllmappingList.remove(i);
                            break;
                        }
                    }
                } else {
                    if (UserStatus.bAdminMode) {
                        if ((m_userinfo.status & UserStatus.ST_VIDEOCAST) != 0) {
                            if (m_userinfo.isShowing)//播放视频
                                m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                        .getString(R.string.imm_att_video_close1);
                            else
                                m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                        .getString(R.string.imm_att_video_open1);
                        } else {
                            for (int i = 0; i < AllmappingList.size(); i++) {
                                if (AllmappingList.get(i).m_index == finalimm_ctrl_user_img_video)//播放视频
                                {
                                    AllmappingList.remove(i);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (m_userinfo.isShowing)//播放视频
                            m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                    .getString(R.string.imm_att_video_close1);
                        else
                            m_strMainPage[finalimm_ctrl_user_img_video] = m_context
                                    .getString(R.string.imm_att_video_open1);
                    }

                }
            }

            // The video label is set again here from the same role and mode checks, replacing
            // whatever the block above chose, so the lasting effect of that block is only its row
            // removals.
            if(UserStatus.isAdminControl()){//管理员
                if(UserStatus.bAdminMode){//广播模式
                    if ((m_userinfo.status & UserStatus.ST_VIDEOCAST) != 0)//播放视频
                        m_strMainPage[finalimm_ctrl_user_img_video]=m_context.getString(R.string.imm_att_video_closecast1);
                    else
                        m_strMainPage[finalimm_ctrl_user_img_video]=m_context.getString(R.string.imm_att_video_opencast1);
                } else{
                    if (m_userinfo.isShowing)//播放视频
                        m_strMainPage[finalimm_ctrl_user_img_video]=m_context.getString(R.string.imm_att_video_close1);
                    else
                        m_strMainPage[finalimm_ctrl_user_img_video]=m_context.getString(R.string.imm_att_video_open1);
                }
            }else {//非管理员
                if(UserStatus.bAdminMode){//广播模式
                    if (m_userinfo.isShowing)//播放视频
                        m_strMainPage[finalimm_ctrl_user_img_video]=m_context.getString(R.string.imm_att_video_close1);
                    else
                        m_strMainPage[finalimm_ctrl_user_img_video]=m_context.getString(R.string.imm_att_video_open1);
                }
                else{//不是广播模式
                    if (m_userinfo.isShowing)//播放视频
                        m_strMainPage[finalimm_ctrl_user_img_video]=m_context.getString(R.string.imm_att_video_close1);
                    else
                        m_strMainPage[finalimm_ctrl_user_img_video]=m_context.getString(R.string.imm_att_video_open1);
                }
            }


            //音频是否播放
            if ((m_userinfo.status & UserStatus.ST_VOICECAST) != 0) {
                m_strMainPage[finalimm_ctrl_user_img_speak] = m_context
                        .getString(R.string.imm_ctrl_user_speak_open);
            } else {
                m_strMainPage[finalimm_ctrl_user_img_speak] = m_context
                        .getString(R.string.imm_ctrl_user_speak_close);
            }

            //是否正在播放音频
            if ((m_userinfo.status & UserStatus.ST_BAN_PLAYVOC) != 0) {
                m_strMainPage[finalimm_ctrl_user_img_openvoice] = m_context
                        .getString(R.string.imm_set_playvoice_open);
            } else {
                m_strMainPage[finalimm_ctrl_user_img_openvoice] = m_context
                        .getString(R.string.imm_set_playvoice_close);
            }

            // 设置主讲
            if ((m_userinfo.status & UserStatus.ST_SPEAKER) != 0) {
                if (!UserStatus.bIsAdmin && !UserStatus.bIsAssistant) {//普通用户
                    m_strMainPage[finalimm_ctrl_user_img_speaker] = m_context
                            .getString(R.string.imm_set_speakercancel);
                } else {//管理员
                    if (m_userinfo.userID == UserStatus.mMyUserID) {
                        for (int i = 0; i < AllmappingList.size(); i++) {
                            if (AllmappingList.get(i).m_index == finalimm_ctrl_user_img_speaker)//主讲
                            {
                                AllmappingList.remove(i);
                                break;
                            }
                        }
                    } else {
                        m_strMainPage[finalimm_ctrl_user_img_speaker] = m_context
                                .getString(R.string.imm_set_speakercancel);
                    }
                }
            } else {
                m_strMainPage[finalimm_ctrl_user_img_speaker] = m_context
                        .getString(R.string.imm_set_speaker);
            }

            // Rows hold their own copy of the label, so each is rewritten from the updated array
            // before the adapter is refreshed.
            for (int i=0;i<AllmappingList.size();i++)
                AllmappingList.get(i).m_ctrl_name = m_strMainPage[AllmappingList.get(i).m_index];
            adapter.refresh(AllmappingList);
        }catch (Exception e)
        {

        }

        // Runs outside the try, so the header icon reflects m_userinfo as it stands after the
        // lookup.
        UpdateUserImg();
    }

    //根据用户类型来设置对应头像
    public void UpdateUserImg()
    {
        switch (m_userinfo.type) {
            case 1:
                username_img.setImageResource(R.drawable.imm_user_type_teacher);
                break;
            case 3:
                username_img.setImageResource(R.drawable.imm_user_type_assistant);
                break;
            default:
                break;
        }

        if ((m_userinfo.type == 1)
                || m_userinfo.type == 3) {
        } else {
            switch (m_userinfo.utpEx) {
                case 0:
                    username_img.setImageResource(R.drawable.imm_user_type_wphone);
                    break;
                case 51:
                    username_img.setImageResource(R.drawable.imm_user_type_iphone);
                    break;
                case 52:
                    username_img.setImageResource(R.drawable.imm_user_type_ipad);
                    break;
                case 53:
                    username_img.setImageResource(R.drawable.imm_user_type_apad);
                    break;
                case 54:
                    username_img.setImageResource(R.drawable.imm_user_type_wphone);
                    break;
                case 58:
                    username_img.setImageResource(R.drawable.imm_user_type_mac);
                    break;
                case 59:
                    username_img.setImageResource(R.drawable.imm_user_type_tv);
                    break;
                case 55:
                    username_img.setImageResource(R.drawable.imm_user_type_zhongduan);
                    break;
                default:
                    username_img.setImageResource(R.drawable.imm_user_type_student);
                    break;
            }

            // Compares the masked bits with the flag itself, which matches the nonzero tests used
            // elsewhere when ST_SPEAKER is a single bit.
            if ((m_userinfo.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER)//主讲
                username_img.setImageResource(R.drawable.imm_user_type_assistant);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.close_control){
            dismiss();
        }
    }

    /**
     * Re-binds the current rows without recomputing visibility or labels; UpdateCtrlString does
     * both.
     */
    public void UpdateAllmappingList()
    {
        adapter.refresh(AllmappingList);
    }

    /**
     * The position indexes AllmappingList directly, so the list must match what is on screen. The
     * row's m_index, not its position, selects the action, since rows are hidden per role.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CtrlUserStatus ctrlUserStatus = AllmappingList.get(position);

        switch (ctrlUserStatus.m_index) {
            case finalimm_ctrl_user_img_handsup: {//举手
                // An ordinary viewer who is not speaker can only change their own hand. They
                // toggle it based on the target's hand-up bit, which is the viewer's own entry
                // here because the rules above show hand-up to such viewers only for themselves.
                if(!UserStatus.isAdminControl() && ((UserStatus.mMyuser.status & UserStatus.ST_SPEAKER) == 0)){//不是管理员

                    if ((m_userinfo.status & UserStatus.ST_HANDUP) != 0) {
                        ActiveMeeting7Activity.m_ActiveMeeting7Activity
                                .initToast(m_context.getString(R.string.imm_tv_electronic_hands_cancle_request));
                        NativeFuncs.nativeUserStatus(UserStatus.mMyUserID, UserStatus.ST_HANDUP, false);
                    } else {
                        ActiveMeeting7Activity.m_ActiveMeeting7Activity
                                .initToast(m_context
                                        .getString(R.string.imm_tv_wait_admin_agreewith_speak));
                        NativeFuncs.nativeUserStatus(UserStatus.mMyUserID, UserStatus.ST_HANDUP, true);
                    }
                    dismiss();
                }else{
                    // Admin-style viewers and speakers can only lower a raised hand, and a tap on
                    // a lowered hand just closes the dialog.
                    if ((m_userinfo.status & UserStatus.ST_HANDUP) != 0) {
                        NativeFuncs.nativeUserStatus(m_userinfo.userID, UserStatus.ST_HANDUP, false);
                    }
                    dismiss();
                }
            }
            break;
            case finalimm_ctrl_user_img_video: {//视频操作
                SetVideo();
                dismiss();
            }
            break;
            case finalimm_ctrl_user_img_speak: {//音频操作
                Setctrl_user_img_speak();
                dismiss();
            }
            break;
            case finalimm_ctrl_user_img_chat: {//聊天
                // Opens the message dialog first, then posts the target on the default EventBus,
                // which subscribers can use to pick the chat partner.
                ActiveMeeting7Activity.m_ActiveMeeting7Activity.ShowUserMessageDialog();
                EventBus.getDefault().post(m_userinfo);
                dismiss();
            }
            break;
            case finalimm_ctrl_user_img_del: {//踢出
                if (m_userinfo != null) {
                    // The native kick call takes a JSON array text of user IDs; a single target
                    // yields a one-element array such as [42].
                    JSONArray userArray = new JSONArray();
                    userArray.put(m_userinfo.userID);
                    NativeFuncs.nativeKickOutUser(userArray.toString());
                }
                dismiss();
            }
            break;
            case finalimm_ctrl_user_img_openvoice:{//设置是否播放音频
                // Flips the target's playback ban: sets the bit when clear and clears it when set.
                if ((m_userinfo.status & UserStatus.ST_BAN_PLAYVOC) == 0)//是否正在播放声音
                    NativeFuncs.nativeUserStatus(m_userinfo.userID, UserStatus.ST_BAN_PLAYVOC, true);
                else
                    NativeFuncs.nativeUserStatus(m_userinfo.userID, UserStatus.ST_BAN_PLAYVOC, false);
                dismiss();
            }
            break;
            case finalimm_ctrl_user_img_speaker://设置主讲
            {
                setSpeaker(m_userinfo);
                dismiss();
            }
            break;
        }
    }

    // 视频显示
    public void SetVideo() {
        if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 1)
            return;

        if (m_userinfo.type == 15)
            return;
        if(m_userinfo.type == 9)
            return;

        if (m_userinfo.userID != UserStatus.mMyUserID) {
            if (UserStatus.isAdminControl() && UserStatus.bAdminMode) {//管理员
                SetAdminMode(m_userinfo);
            } else {

                if ((UserStatus.bAdminMode && ((m_userinfo.status & UserStatus.ST_VIDEOCAST) != 0))
                        || (!UserStatus.bAdminMode && ((m_userinfo.status & UserStatus.ST_HAVE_CAMERA) != 0)))
                    SetAdminMode(m_userinfo);
            }

        } else {
            if (!UserStatus.isAdminControl()) return;//学生端

            if (UserStatus.bAdminMode) {
                if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowMyVideoCloseBtn) {
                    if ((m_userinfo.status & UserStatus.ST_VIDEOCAST) != 0) {
                        m_context.initToast(m_userinfo.nickName + m_context.getString(R.string.imm_att_video_closecast));
                        NativeFuncs.nativeCastUserVideo(m_userinfo.userID, m_userinfo.getUos().mainVidCap, false);
                    } else {
                        m_context.initToast(m_userinfo.nickName + m_context.getString(R.string.imm_att_video_opencast));
                        NativeFuncs.nativeCastUserVideo(m_userinfo.userID, m_userinfo.getUos().mainVidCap, true);
                    }
                }
            }
        }
    }


    //设置 广播模式为false 设置广播模式为true
    public void SetAdminMode(final UserList.UserInfo user) {

        if ((user.status & UserStatus.ST_HAVE_CAMERA) == 0) {
            //该用户没有视频
            m_context.initToast(m_userinfo.nickName + m_context.getString(R.string.imm_att_user_video_close_status));
            return;
        }

        // With more than two devices, each pass from channel index 1 upward first tries the
        // broadcast path on the main channel and toggles capture i directly only when that path is
        // not taken. For example, a count of 3 runs passes for i = 1 and i = 2.
        if (user.getCapCount() > 2) {//大于两个摄像头设备
            for (int i = 1; i < user.getCapCount(); i++) {

                final boolean isTrue = SetCastUserVideo(user, user.userID, user.getUos().mainVidCap, true);
                if (isTrue == false) {
                    NativeFuncs.nativeOpenCloseVideo(user.userID, user.getCapArray().get(i).getChannel());
                    if (user.isShowing)
                        m_context.initToast(user.nickName + m_context.getString(R.string.imm_att_video_close));
                    else
                        m_context.initToast(user.nickName + m_context.getString(R.string.imm_att_video_open));
                }
            }
        } else if (user.getCapCount() == 2) {//两个摄像头设备

            // With exactly two devices, the main capture channel is broadcast or toggled. A closed
            // video is not opened when the activity already reports three videos from
            // getVideoCount1.
            final int channel = user.getUos().mainVidCap;

            final boolean isTrue = SetCastUserVideo(user, user.userID, channel, true);
            if (isTrue == true) {
                return;
            } else {

                if (!user.isShowing) {
                    if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.getVideoCount1() == 3) {
                        m_context.initToast(user.nickName + m_context.getString(R.string.imm_att_video_open_max));
                        return;
                    }
                }

                NativeFuncs.nativeOpenCloseVideo(user.userID, channel);
                if (user.isShowing)
                    m_context.initToast(user.nickName + m_context.getString(R.string.imm_att_video_close));
                else
                    m_context.initToast(user.nickName + m_context.getString(R.string.imm_att_video_open));
            }
        } else {//一个摄像头设备
            // One device or none: channel 0 is broadcast through the status-bit path, or otherwise
            // opened or closed directly.
            final boolean isTrue = SetCastUserVideo(user, user.userID, 0, false);
            if (isTrue == true) {//打开视频
                return;
            }

            NativeFuncs.nativeOpenCloseVideo(user.userID,  0);
            if (user.isShowing)
                m_context.initToast(user.nickName + m_context.getString(R.string.imm_att_video_close));
            else
                m_context.initToast(user.nickName + m_context.getString(R.string.imm_att_video_open));
        }
    }

    /**
     * Returns true only when it handled the request by broadcasting, which needs room type 0,
     * broadcast mode and admin-style control; otherwise it returns false without side effects.
     * With isMoreInfo, every capture whose channel matches is flipped based on its own shown flag.
     * This reads the same index in getCapArray and uos.arrVidCap, so the two lists must be
     * aligned. Without it, the target's broadcast bit decides.
     */
    public boolean SetCastUserVideo(final UserList.UserInfo user, int userID, int userchannel, boolean isMoreInfo) {
        if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0) {
            if (UserStatus.bAdminMode && UserStatus.isAdminControl()) {
                if (isMoreInfo) {
                    for (int i = 0; i < user.getCapArray().size(); i++) {
                        if (user.getCapArray().get(i).getChannel() == userchannel) {
                            if (user.uos.arrVidCap.get(i).isShowing()) {
                                NativeFuncs.nativeCastUserVideo(userID,  userchannel, false);
                            } else {
                                NativeFuncs.nativeCastUserVideo(userID, userchannel, true);
                            }
                        }
                    }
                } else {
                    if ((user.status & UserStatus.ST_VIDEOCAST) != 0) {
                        NativeFuncs.nativeCastUserVideo(userID,userchannel, false);
                    } else {
                        NativeFuncs.nativeCastUserVideo(userID, userchannel, true);
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    //主讲设置
    public void setSpeaker(UserList.UserInfo user) {
        if (user.userID == UserStatus.mMyUserID) {
            if (UserStatus.bIsAdmin || UserStatus.bIsAssistant) {//管理员或者是助教, 助教也可以开启主讲模式
                NativeFuncs.nativeUserStatus(user.userID, UserStatus.ST_SPEAKER, true);
                if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0 && UserStatus.bAdminMode != false) {
                    NativeFuncs.nativeCastUserVideo(user.userID,0, true);
                }
                return;
            }
        }

        if ((user.status & UserStatus.ST_SPEAKER) != 0)//正在主讲的终端设备，取消
        {
            NativeFuncs.nativeUserStatus(user.userID, UserStatus.ST_SPEAKER, false);
            NativeFuncs.nativeCastUserVoice(user.userID, false);

            if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0 && UserStatus.bAdminMode != false) {
                NativeFuncs.nativeCastUserVideo(user.userID,0, false);
            }
        } else {//主讲
            //主讲设置, 自动取消其他正在主讲的而终端设备
            recycleSpeakerVideoAudio(true);

            NativeFuncs.nativeUserStatus(user.userID,  UserStatus.ST_SPEAKER, true);
            NativeFuncs.nativeCastUserVoice(user.userID,  true);

            if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0 && UserStatus.bAdminMode != false) {
                NativeFuncs.nativeCastUserVideo(user.userID,  0, true);
            }
        }
    }


    //取消正在主讲的终端设备
    public void recycleSpeakerVideoAudio(boolean ignore_admin) {
        for (UserList.UserInfo user_find : m_context.mUserList.m_usermap.values()) {
            if (user_find != null) {
                if (false == ignore_admin)
                {
                    if ((user_find.status & UserStatus.ST_SPEAKER) != 0) {
                        if ((user_find.type != 1)
                                && (user_find.type != 3)) {

                            NativeFuncs.nativeCastUserVoice(user_find.userID,  false);

                            if (m_context.m_roomtype == 0) {
                                NativeFuncs.nativeCastUserVideo(user_find.userID, 0,false);
                            }
                            break;
                        }
                    }
                } else {
                    if ((user_find.status & UserStatus.ST_SPEAKER) != 0) {

                        NativeFuncs.nativeCastUserVoice(user_find.userID,  false);

                        if (m_context.m_roomtype == 0) {
                            NativeFuncs.nativeCastUserVideo(user_find.userID, 0, false);
                        }
                        break;
                    }
                }
            }
        }
    }


    /**
     * Ordinary viewers who are not speaker, and any viewer acting on themself, hand the voice
     * action to the activity's SetVoiceSpeak. Otherwise the target's voice broadcast is flipped
     * based on its ST_VOICECAST bit.
     */
    public void Setctrl_user_img_speak() {
        if (!UserStatus.isAdminControl() && ((UserStatus.mMyuser.status & UserStatus.ST_SPEAKER) == 0))
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetVoiceSpeak();
        else {
            if (m_userinfo.userID == UserStatus.mMyUserID)
                ActiveMeeting7Activity.m_ActiveMeeting7Activity
                        .SetVoiceSpeak();
            else {
                if ((m_userinfo.status & UserStatus.ST_VOICECAST) != 0) {
                    NativeFuncs.nativeCastUserVoice(m_userinfo.userID, false);
                } else {
                    NativeFuncs.nativeCastUserVoice(m_userinfo.userID,  true);
                }
            }
        }
    }

    /**
     * Shows a fresh kick-out confirmation for the target. Any earlier one that is still showing is
     * closed first, so only one is on screen, and tapping outside cancels it.
     */
    public void DelUserMeeting() {
        if (m_KickOutUserMeetingApp != null) {
            if (m_KickOutUserMeetingApp.isShowing())
                m_KickOutUserMeetingApp.dismiss();
        }

        m_KickOutUserMeetingApp = new KickOutUserMeetingApp(m_context,
                R.style.imm_FullHeightDialog1,
                m_userinfo);
        m_KickOutUserMeetingApp.setCanceledOnTouchOutside(true);
        m_KickOutUserMeetingApp.show();
    }
}
