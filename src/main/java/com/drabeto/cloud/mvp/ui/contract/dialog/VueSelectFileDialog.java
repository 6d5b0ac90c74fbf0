/*
 * Offers a bottom-sheet choice between a picture source and a file source and reports it to a
 * listener as a number. onCreate binds views and docks the full-width window at the bottom. Each
 * of the four handled views calls the listener once and then dismisses: tvPic reports 1,
 * tvSelectFile reports 2, and Cancel or a tap on viewBac reports 3.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;

/**
 * 选择文件类型 Dialog
 */
public class VueSelectFileDialog extends Dialog {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.viewBac)
    View viewBac;
    @BindView(R.id.tvPic)
    TextView tvPic;
    @BindView(R.id.tvSelectFile)
    TextView tvSelectFile;

    private Context context;
    private ClickListener clickListener;

    public VueSelectFileDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the four views exist when they are looked
        // up.
        setContentView(R.layout.dialog_vue_select_file_);
        ButterKnife.bind(this);
        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLayoutParams);
    }


    /**
     * The class does not implement View.OnClickListener, so this method is reached only through
     * the click listeners attached by the binding.
     */
    @OnClick({R.id.tvCancel, R.id.viewBac, R.id.tvPic, R.id.tvSelectFile})
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel and viewBac share code 3, so the listener cannot tell them apart; the
            // callback is skipped when the listener is null, but the dialog still closes.
            case R.id.tvCancel:
            case R.id.viewBac:
                if (clickListener != null) {
                    clickListener.click(3);
                }
                this.dismiss();
                break;
            case R.id.tvPic:
                if (clickListener != null) {
                    clickListener.click(1);
                }
                this.dismiss();
                break;
            case R.id.tvSelectFile:
                if (clickListener != null) {
                    clickListener.click(2);
                }
                this.dismiss();
                break;
        }
    }


    public interface ClickListener {
        void click(int type);
    }

}
