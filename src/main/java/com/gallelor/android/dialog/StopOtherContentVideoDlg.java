/*
 * Confirmation dialog shown before ActiveMeeting7Activity starts content sharing. OK dismisses
 * and, when bST_CLS_ContentLock is set, lets only admin-controlled users request capture
 * permission while others see a toast. With no lock, anyone proceeds. Cancel only dismisses.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

public class StopOtherContentVideoDlg extends Dialog {

    private final static String TAG=ExitDialog.class.getSimpleName();
    Button    speak_cancel;
    Button    speak_ok;
    private ActiveMeeting7Activity m_context;


    public StopOtherContentVideoDlg(Context context, int themeResId) {
        super(context, themeResId);
        // The cast requires an ActiveMeeting7Activity context and throws for any other kind.
        m_context=(ActiveMeeting7Activity)context;
        setContentView(R.layout.imm_stopothercontent);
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
        // Centred, content-sized window; the background and upward slide animation are set again
        // on every start.
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(R.style.imm_meeting_AnimUp);
    }

    private void initView() {

        speak_cancel=findViewById(R.id.speak_cancel);
        speak_ok=findViewById(R.id.speak_ok);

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
                // Locked and admin requests capture; locked and not admin shows only the
                // imm_meeting_only_admin_dshare toast; unlocked always requests capture.
                if(UserStatus.bST_CLS_ContentLock){
                    if(UserStatus.isAdminControl()){
                        m_context.requestCapturePermission();
                    }else{
                        m_context.initToast(m_context.getString(R.string.imm_meeting_only_admin_dshare));
                    }
                }else{
                    m_context.requestCapturePermission();
                }


            }
        });
    }
    private void initDatas() {

    }
}
