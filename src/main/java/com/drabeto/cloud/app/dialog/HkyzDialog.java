/*
 * Hosts a Captcha view in a centered dialog sized from the stored screen width. When the captcha
 * reports success, the optional listener runs and the dialog closes. The close icon dismisses
 * without a callback, and the title does nothing when tapped. reset() re-arms the captcha so the
 * same dialog can be shown again.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.captcha.Captcha;

public class HkyzDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.captCha)
    Captcha captCha;
    private OnSuccessListener onSuccessListener;
    private Context mContext;

    public HkyzDialog(Context context, OnSuccessListener onSuccessListener) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.onSuccessListener = onSuccessListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hkyz);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is the screen width stored in MMKV minus the dp_60 dimension. If no width is
        // stored, the default of 0 makes the result negative. For example, a stored 1080 minus 180
        // gives 900.
        lp.width = (int) (MMKVUtil.getInstance().getValue(Constant.screenWidth, 0).intValue() - mContext.getResources().getDimension(R.dimen.dp_60));
        // Height is 83% of width and truncated by the cast: a width of 900 gives 747.
        lp.height = (int) (lp.width * 0.83);
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        captCha.setSuccessListener(new Captcha.SuccessListener() {
            @Override
            public void success() {
                // The field is read at the moment of success, so a listener set later through
                // setOnSuccessListener takes effect.
                if (onSuccessListener != null)
                    onSuccessListener.success();
                dismiss();
            }
        });
    }

    public void reset() {
        // captCha is bound only in onCreate, so calling this before the first show does nothing.
        if (captCha != null)
            captCha.reset(true);
    }

    @OnClick({R.id.tvTitle, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTitle:
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    public interface OnSuccessListener {
        void success();
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }
}
