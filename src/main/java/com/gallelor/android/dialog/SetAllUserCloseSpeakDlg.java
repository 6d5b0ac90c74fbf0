/*
 * Confirmation dialog that switches the class between admin mode and speak-free mode. A checkbox
 * picks the mode. OK pushes the choice to the native layer, turning TUT_ADMIN_MODE and
 * TUT_SPEAKFREE_MODE in opposite directions, and then to ActiveMeeting7Activity. Cancel only
 * dismisses.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

public class SetAllUserCloseSpeakDlg extends Dialog {

    private TextView all_msg_title_tv=null;
    private final static String TAG=ExitDialog.class.getSimpleName();
    CheckBox tv_dialog_user_can_speak;
    Button    speak_cancel;
    Button    speak_ok;
    /**
     * Host activity; the constructor's context must be an ActiveMeeting7Activity or the cast
     * throws.
     */
    private ActiveMeeting7Activity m_context;


    public SetAllUserCloseSpeakDlg(Context context, int themeResId) {
        super(context, themeResId);
        m_context=(ActiveMeeting7Activity)context;
        setContentView(R.layout.imm_all_close_speak_dlg);
        // Transparent background at construction; onStart later replaces it with an empty
        // BitmapDrawable each time the dialog starts.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
        initDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height =WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(R.style.imm_meeting_AnimUp);
    }

    private void initView() {

       all_msg_title_tv=(TextView)findViewById(R.id.all_msg_title_tv);

        // Room type 0 swaps in imm_room_mode_master as the title; other room types keep the
        // layout's text.
        if(m_context.m_roomtype==0){
            all_msg_title_tv.setText(m_context.getString(R.string.imm_room_mode_master));
        }

        tv_dialog_user_can_speak=findViewById(R.id.tv_dialog_user_can_speak);
        speak_cancel=findViewById(R.id.speak_cancel);
        speak_ok=findViewById(R.id.speak_ok);

        // Shows the checked or unchecked state by swapping the checkbox's left compound drawable.
        tv_dialog_user_can_speak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    Drawable drawable= m_context.getResources().getDrawable(R.drawable.imm_checkbox_select);
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to its minimum size first; without them it would have no size.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());

                    tv_dialog_user_can_speak.setCompoundDrawables(drawable,null,null,null);

                }else{
                    Drawable drawable= m_context.getResources().getDrawable(R.drawable.imm_checkbox_undo);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());

                    tv_dialog_user_can_speak.setCompoundDrawables(drawable,null,null,null);
                }
            }
        });

        speak_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        speak_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // is_speak_open is read before the mode calls below, so SpeakOpen is re-invoked
                // only if speaking was open beforehand.
                boolean is_speakopen=m_context.is_speak_open;
                // Checked turns admin mode off and speak-free on, then calls CloseAdminMode;
                // unchecked does the reverse, then calls OpenbAdminMode(true). The native status
                // changes always come before the activity call.
                if(tv_dialog_user_can_speak.isChecked()){
                    NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE,false);
                    NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_SPEAKFREE_MODE,true);
                    m_context.CloseAdminMode();
                    if(is_speakopen){
                        m_context.SpeakOpen();
                    }
                }else{
                    NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE,true);
                    NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_SPEAKFREE_MODE,false);
                    m_context.OpenbAdminMode(true);
                    if(is_speakopen){
                        m_context.SpeakOpen();
                    }

                }
            }
        });
    }
    private void initDatas() {

    }
}
