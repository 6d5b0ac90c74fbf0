/*
 * Shows a bottom-anchored action sheet for one meeting participant and turns taps into native
 * status calls. The constructor stores the target user and the host activity, inflates the layout
 * and runs init. init decides each button's visibility and label from the local user's rights
 * (admin control, or holding the speaker flag) and from the target's status bits. onClick then
 * dispatches by view ID to NativeFuncs calls that set or clear flags such as hand-up, speaker,
 * voice cast and banned playback, or opens a confirmation dialog before kicking the user out. Most
 * actions dismiss the sheet afterwards.
 */
package com.gallelor.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.List;

import org.json.JSONArray;

public class ControlUserDialog extends Dialog implements View.OnClickListener {
    private SharedPreferences sp;
    List<UserList.UserInfo> mappingList = null;
    Button btn_imm_set_speaker_name = null;
    Button btn_imm_control_user_handup = null;
    Button btn_imm_control_user_norecoder = null;
    Button btn_imm_control_user_exituser = null;
    Button btn_cancel = null;
    Button btn_imm_set_play_voice = null;
    ActiveMeeting7Activity m_context;
    UserList.UserInfo m_user = null;
    TextView caozuo_title = null;
    Change_UserNameDlg m_Change_UserName = null;

    /**
     * The context must be an ActiveMeeting7Activity or the cast throws ClassCastException. user
     * must be non-null because init reads its status and ID straight away. The content view is set
     * before init so that init's findViewById calls find the buttons.
     */
    public ControlUserDialog(final Context context, int theme, UserList.UserInfo user) {
        super(context, theme);
        m_user = user;
        m_context = (ActiveMeeting7Activity) context;
        setContentView(R.layout.imm_control_user_dlg);
        init();
    }


    /**
     * Runs each time the dialog is shown. It stretches the window to full width, sizes it to its
     * content and pins it to the bottom. It also swaps the default frame for an empty
     * BitmapDrawable, so only the layout's own background shows, and applies the slide animation
     * style.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(R.style.imm_meeting_AnimUp);
    }

    /**
     * A privileged local user (admin control, or holding the speaker flag) sees the hand-up,
     * microphone and kick buttons. When the target is themself, hand-up and kick are hidden, and
     * the speaker button is shown only to an admin or assistant who is not already speaker and
     * hidden from one who is; for anyone else its visibility stays as the layout sets it. For
     * another target, hand-up stays only while that user's hand is raised. A non-privileged user
     * loses the speaker, playback and kick buttons and keeps hand-up, with a label chosen from the
     * target's hand-up bit.
     */
    public void init() {
        caozuo_title = (TextView) findViewById(R.id.caozuo_title);
        btn_imm_set_speaker_name = (Button) findViewById(R.id.btn_imm_set_speaker_name);
        btn_imm_set_play_voice = (Button) findViewById(R.id.btn_imm_set_play_voice);
        btn_imm_control_user_handup = (Button) findViewById(R.id.btn_imm_control_user_handup);
        btn_imm_control_user_norecoder = (Button) findViewById(R.id.btn_imm_control_user_norecoder);
        btn_imm_control_user_exituser = (Button) findViewById(R.id.btn_imm_control_user_exituser);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_imm_control_user_handup.setOnClickListener(this);
        btn_imm_control_user_norecoder.setOnClickListener(this);
        btn_imm_control_user_exituser.setOnClickListener(this);
        btn_imm_set_speaker_name.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        if (UserStatus.isAdminControl() || (UserStatus.mMyuser.status & UserStatus.ST_SPEAKER) != 0) {
            btn_imm_control_user_handup.setVisibility(View.VISIBLE);
            btn_imm_control_user_norecoder.setVisibility(View.VISIBLE);
            btn_imm_control_user_exituser.setVisibility(View.VISIBLE);
            if (m_user.userID == UserStatus.mMyUserID) {
                btn_imm_control_user_handup.setVisibility(View.GONE);
                btn_imm_control_user_exituser.setVisibility(View.GONE);
                btn_imm_set_play_voice.setVisibility(View.VISIBLE);
                if (UserStatus.bIsAdmin || UserStatus.bIsAssistant) {
                    if ((UserStatus.mMyuser.status & UserStatus.ST_SPEAKER) == 0) {
                        btn_imm_set_speaker_name.setVisibility(View.VISIBLE);
                    } else {
                        btn_imm_set_speaker_name.setVisibility(View.GONE);
                    }
                }
            } else {
                btn_imm_set_speaker_name.setVisibility(View.VISIBLE);
                btn_imm_set_play_voice.setVisibility(View.VISIBLE);
                if ((m_user.status & UserStatus.ST_HANDUP) != 0) {
                    btn_imm_control_user_handup.setText(R.string.imm_control_user_handup);
                } else {
                    btn_imm_control_user_handup.setVisibility(View.GONE);
                }
            }
        } else {
            btn_imm_set_speaker_name.setVisibility(View.GONE);
            btn_imm_set_play_voice.setVisibility(View.GONE);
            btn_imm_control_user_exituser.setVisibility(View.GONE);
            if ((m_user.status & UserStatus.ST_HANDUP) != 0) {
                btn_imm_control_user_handup.setText(R.string.imm_control_user_handup);
            } else {
                btn_imm_control_user_handup.setText(R.string.imm_control_user_handupordown);
            }
        }

        // The title names the target; for the local user, the localized "me" string is inserted in
        // parentheses between the nickname and the operation text.
        if (m_user.userID == UserStatus.mMyUserID) {
            caozuo_title.setText(m_context.getString(R.string.imm_ctrl_me)
                    + m_user.nickName
                    + "(" + m_context.getString(R.string.imm_message_me) + ")" + m_context.getString(R.string.imm_ctrl_me_operation));
        } else {
            caozuo_title.setText(m_context.getString(R.string.imm_ctrl_me)
                    + m_user.nickName
                    + m_context.getString(R.string.imm_ctrl_me_operation));
        }
        // 麦克风
        if ((m_user.status & UserStatus.ST_VOICECAST) != 0) {
            // The microphone label is picked from the target's voice-cast bit, and onClick reads
            // the same bit to decide whether to start or stop the cast.
            btn_imm_control_user_norecoder.setText(m_context.getString(R.string.imm_ctrl_user_speak_open));
        } else {
            btn_imm_control_user_norecoder.setText(m_context.getString(R.string.imm_ctrl_user_speak_close));
        }

        // Both helpers only set text from m_user.status, so calling them again after the status
        // changes refreshes the labels.
        SetSpeakerText();
        Setbtn_imm_set_play_voice();

        btn_imm_set_play_voice.setOnClickListener(this);
    }

    /**
     * Chooses the playback label from the target's ST_BAN_PLAYVOC bit; the click handler inverts
     * that same bit.
     */
    public void Setbtn_imm_set_play_voice() {
        if ((m_user.status & UserStatus.ST_BAN_PLAYVOC) != 0) {// 禁止播放声音
            btn_imm_set_play_voice.setText(m_context.getString(R.string.imm_set_playvoice_open));
        } else {
            btn_imm_set_play_voice.setText(m_context.getString(R.string.imm_set_playvoice_close));
        }
    }

    /**
     * Labels the speaker button as cancel when the target already holds ST_SPEAKER and as grant
     * otherwise, matching the branch that setSpeaker will take.
     */
    public void SetSpeakerText() {
        if ((m_user.status & UserStatus.ST_SPEAKER) != 0) {
            btn_imm_set_speaker_name.setText(R.string.imm_set_speakercancel);
        } else {
            btn_imm_set_speaker_name.setText(R.string.imm_set_speaker);
        }
    }

    /**
     * Every branch keys on the clicked view's ID. Status changes are sent through NativeFuncs and
     * m_user itself is never modified here, so the flags read by these branches stay as they were
     * when the dialog was built.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_imm_set_play_voice) {// 播放声音
            // Toggles banned playback: if the bit is clear it is set, otherwise it is cleared.
            if ((m_user.status & UserStatus.ST_BAN_PLAYVOC) == 0) {
                NativeFuncs.nativeUserStatus(m_user.userID, UserStatus.ST_BAN_PLAYVOC, true);


            } else {
                NativeFuncs.nativeUserStatus(m_user.userID, UserStatus.ST_BAN_PLAYVOC, false);
            }
            dismiss();
        } else if (v.getId() == R.id.btn_imm_set_speaker_name) {
            setSpeaker(m_user);
            dismiss();
        } else if (v.getId() == R.id.btn_imm_control_user_handup) {
            // A privileged user can only lower the target's raised hand; when that hand is down,
            // nothing is sent. Any other user toggles their own hand-up flag, and their own bit
            // decides the direction: a set bit clears the local user's flag, a clear bit sets it.
            if (UserStatus.isAdminControl() || (UserStatus.mMyuser.status & UserStatus.ST_SPEAKER) != 0) {
                if ((m_user.status & UserStatus.ST_HANDUP) != 0) {
                    NativeFuncs.nativeUserStatus(m_user.userID, UserStatus.ST_HANDUP, false);
                }
            } else {

                if ((UserStatus.mMyuser.status & UserStatus.ST_HANDUP) != 0) {
                    btn_imm_control_user_handup.setText(R.string.imm_control_user_handup);
                    NativeFuncs.nativeUserStatus(UserStatus.mMyUserID, UserStatus.ST_HANDUP, false);
                } else {
                    btn_imm_control_user_handup.setText(R.string.imm_control_user_handupordown);
                    NativeFuncs.nativeUserStatus(UserStatus.mMyUserID, UserStatus.ST_HANDUP, true);
                }
            }
            dismiss();
        } else if (v.getId() == R.id.btn_imm_control_user_norecoder) {
            // A privileged user acting on someone else flips that user's voice cast based on its
            // ST_VOICECAST bit. When the privileged user acts on themself, or for any
            // non-privileged user, control passes to the activity's SetVoiceSpeak instead.
            if (UserStatus.isAdminControl() || (UserStatus.mMyuser.status & UserStatus.ST_SPEAKER) != 0) {
                if (m_user.userID == UserStatus.mMyUserID) {
                    m_context.SetVoiceSpeak();
                    dismiss();
                } else {
                    if ((m_user.status & UserStatus.ST_VOICECAST) != 0) {
                        btn_imm_control_user_norecoder.setText(m_context.getString(R.string.imm_ctrl_user_speak_close));
                        NativeFuncs.nativeCastUserVoice(m_user.userID, false);
                    } else {
                        btn_imm_control_user_norecoder.setText(m_context.getString(R.string.imm_ctrl_user_speak_open));
                        NativeFuncs.nativeCastUserVoice(m_user.userID, true);
                    }
                    dismiss();
                }
            } else {
                m_context.SetVoiceSpeak();
                dismiss();
            }

        } else if (v.getId() == R.id.btn_imm_control_user_exituser) {
            // The AlertDialog is shown before its window content is replaced, because AlertDialog
            // installs its own content view when first shown and would overwrite a layout set
            // earlier.
            final AlertDialog dlg = new AlertDialog.Builder(m_context).create();
            dlg.show();
            Window window = dlg.getWindow();
            window.setContentView(R.layout.imm_dialog_meeting_exit1);
            TextView tv_dialog_exit_content = (TextView) window.findViewById(R.id.tv_dialog_exit_content);
            tv_dialog_exit_content.setText(m_context.getString(R.string.imm_forceKickoutuser)
                    + m_user.nickName + m_context.getString(R.string.imm_forceKickoutuser1));
            Button btn_exitok = (Button) window.findViewById(R.id.exitok);
            btn_exitok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                    // The kick call takes a JSON array of user IDs. Here it holds just the target,
                    // so a user ID of 42 is sent as [42].
                    JSONArray array = new JSONArray();
                    array.put(m_user.userID);
                    NativeFuncs.nativeKickOutUser(array.toString());
                }
            });
            Button btn_exitclose = (Button) window.findViewById(R.id.exitcancel);
            btn_exitclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
        }
    }

    /**
     * Flips the given user's speaker flag. In room type 0 with admin mode on, it also calls
     * nativeCastUserVideo, with delete true when granting and false when revoking. It then reports
     * the result with a toast naming the user.
     */
    public void setSpeaker(UserList.UserInfo user) {
        if ((user.status & UserStatus.ST_SPEAKER) == 0) {
            NativeFuncs.nativeUserStatus(user.userID, UserStatus.ST_SPEAKER, true);
            if (m_context.m_roomtype == 0 && UserStatus.bAdminMode == true) {
                boolean delete;
                delete = true;
                NativeFuncs.nativeCastUserVideo(user.userID, 0, delete);
            }

            m_context.initToast(m_context.getString(R.string.imm_set_speaker_success1)
                    + " "
                    + user.nickName
                    + " "
                    + m_context
                    .getString(R.string.imm_set_speaker_success2));
        } else {
            NativeFuncs.nativeUserStatus(user.userID, UserStatus.ST_SPEAKER, false);
            if (m_context.m_roomtype == 0 && UserStatus.bAdminMode == true) {
                boolean delete;
                delete = false;
                NativeFuncs.nativeCastUserVideo(user.userID, 0, delete);
            }
            m_context.initToast(m_context
                    .getString(R.string.imm_off_set_speaker_success1) + user.nickName + m_context.getString(R.string.imm_off_set_speaker_success2));
        }
    }

    /**
     * Walks m_usermap and acts on the first non-null entry holding ST_SPEAKER, skipping
     * type 1 and type 3 entries unless hasupdatePosition is true. That user's voice cast is
     * stopped, and in room type 0 its video too, then the loop breaks, so at most one user is
     * affected per call.
     */
    public void recycleSpeakerVideoAudio(boolean hasupdatePosition) {
        for (UserList.UserInfo info : m_context.mUserList.m_usermap.values()) {
            if (info != null) {
                if ((info.status & UserStatus.ST_SPEAKER) != 0) {
                    if (!hasupdatePosition && (info.type == 1 || info.type == 3)) {
                        continue;
                    }
                    NativeFuncs.nativeCastUserVoice(info.userID, false);
                    if (m_context.m_roomtype == 0) {
                        NativeFuncs.nativeCastUserVideo(info.userID, 0, false);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Dismisses any rename dialog this sheet opened before creating a new one, so at most one is
     * shown at a time.
     */
    private void showChange_UserName() {
        if (m_Change_UserName != null) {
            m_Change_UserName.dismiss();
        }

        m_Change_UserName = new Change_UserNameDlg(m_context, R.style.imm_FullHeightDialog1, m_user);
        m_Change_UserName.setCanceledOnTouchOutside(true);
        m_Change_UserName.show();
    }
}
