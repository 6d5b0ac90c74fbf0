/*
 * Shows a full-screen message dialog with a single confirm text. It displays the hint given at
 * construction, can be updated later through setResult, and on confirm calls OnSuccessListener and
 * then dismisses. Back presses and outside touches cannot close it, so the confirm tap or code
 * that calls dismiss() are the only ways out.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.StringUtil;

public class SmHintDialog extends Dialog {

    private Context mContext;
    private String hint;
    private OnSuccessListener onSuccessListener;

    public SmHintDialog(Context context, String hint, OnSuccessListener onSuccessListener) {
        // Built on the BottomDialog style, although onCreate centres the window and makes it full
        // size.
        super(context, R.style.BottomDialog);
        this.hint = hint;
        this.onSuccessListener = onSuccessListener;
    }

    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvQueDing)
    TextView tvQueDing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sm_hint);
        ButterKnife.bind(this);

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        // The constructor hint is shown as given, while setResult passes its text through
        // StringUtil.getString first.
        tvResult.setText(hint);
        setCanceledOnTouchOutside(false);//外部点击是否可以消失dialog
        setCancelable(false);//是否可以被回退按钮取消
    }


    /**
     * Before onCreate, tvResult is null, so the call is ignored. It does not change the stored
     * hint, so the constructor text still appears once the dialog is created.
     */
    public void setResult(String hint) {
        if (tvResult != null) tvResult.setText(StringUtil.getString(hint));
    }

    @OnClick({R.id.tvQueDing})
    public void onClick(View view) {
        int i = view.getId();
        // Only tvQueDing is wired to this handler, so the id check always passes for clicks sent
        // by the binding.
        if (i == R.id.tvQueDing) {// 确定
            // The listener runs before dismiss(), while the dialog is still showing.
            if (onSuccessListener != null)
                onSuccessListener.success();
            dismiss();
        }
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        // Replaces the constructor's listener. Setting null makes confirm only dismiss the dialog.
        this.onSuccessListener = onSuccessListener;
    }

    public interface OnSuccessListener {
        void success();
    }

}
