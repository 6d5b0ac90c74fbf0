/*
 * Shows a full-screen, centered prompt dialog whose title and name are fixed at construction and
 * applied in onCreate; tapping either the confirm text or the frame layout closes it.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;

/**
 * describe 提示弹窗
 */
public class BgjlDialog extends Dialog {

    @BindView(R.id.flLayout)
    FrameLayout flLayout;

    @BindView(R.id.tvQd)
    TextView tvQd;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvName)
    TextView tvName;

    private Context mContext;
    private String title;
    private String name;

    /**
     * @param context
     * @param title   标题
     * @param name    姓名
     */
    public BgjlDialog(Context context, String title, String name) {
        // The values are only stored here because the bound TextViews do not exist until onCreate
        // inflates the layout.
        super(context, R.style.BottomDialog);
        mContext = context;
        this.title = title;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bgjl);
        // Binding has to follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        //全屏居中显示
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // MATCH_PARENT on both axes makes the window fill the screen instead of wrapping its
        // content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        tvTitle.setText(title);
        tvName.setText(name);

    }


    /**
     * Both views lead to the same dismiss, so the confirm text and a tap on the frame layout
     * behave alike, and no result reaches the caller.
     */
    @OnClick({R.id.tvQd , R.id.flLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvQd:
                dismiss();
                break;
            case R.id.flLayout:
                dismiss();
                break;
        }
    }


}
