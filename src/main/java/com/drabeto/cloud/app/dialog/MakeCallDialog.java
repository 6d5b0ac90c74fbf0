/*
 * Shows a full-screen dialog holding the given phone text. The close icon and the cancel button
 * just dismiss. Confirm dismisses first and then hands the same text to the listener set through
 * setOnMakeCallListener.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;

public class MakeCallDialog extends Dialog {
    @BindView(R.id.dialog_make_call_iv_del)
    ImageView dialogMakeCallIvDel;
    @BindView(R.id.dialog_make_call_tv_phone)
    TextView dialogMakeCallTvPhone;
    @BindView(R.id.dialog_make_call_btn_cancel)
    Button dialogMakeCallBtnCancel;
    @BindView(R.id.dialog_make_call_btn_confirm)
    Button dialogMakeCallBtnConfirm;

    private Context mContext;
    private String text;
    private OnMakeCallListener makeCallListener;

    /**
     * text is both shown in the dialog and returned unchanged to the listener on confirm.
     */
    public MakeCallDialog(Context context,String text) {
        super(context, R.style.all_dialog);
        this.mContext = context;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_make_call);
        ButterKnife.bind(this);

        //窗口铺满整个屏幕
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Sizes the window to the default display's pixel width and height, whatever size the
        // layout itself asks for.
        p.height = (d.getHeight());
        p.width = (d.getWidth());
        getWindow().setAttributes(p);

        dialogMakeCallTvPhone.setText(text);
    }

    @OnClick({R.id.dialog_make_call_iv_del, R.id.dialog_make_call_btn_cancel, R.id.dialog_make_call_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_make_call_iv_del:
                dismiss();
                break;
            case R.id.dialog_make_call_btn_cancel:
                dismiss();
                break;
            case R.id.dialog_make_call_btn_confirm:
                // The dialog closes before the callback runs, so it is already gone even if the
                // callback fails.
                dismiss();
                // There is no null check here, so setOnMakeCallListener must be called before the
                // user can tap confirm.
                makeCallListener.onMakeCallConfirmClick(text);
                break;
        }
    }

    public interface OnMakeCallListener {
        void onMakeCallConfirmClick(String tel);
    }

    public void setOnMakeCallListener(OnMakeCallListener makeCallListener) {
        this.makeCallListener = makeCallListener;
    }
}
