/*
 * Shows a bottom-sheet dialog with three radio options and reports the chosen one when Confirm is
 * tapped. onCreate inflates the layout, binds the views, then stretches the window to full width
 * at the bottom of the screen. Taps on all five bound views go to one onClick, which either
 * records a choice in selectType and selectString or closes the dialog. The listener is called
 * only from Confirm, and the dialog then dismisses itself; Cancel dismisses without calling it.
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

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;

/**
 * 选择合同来源 Dialog
 */
public class SelectQylyDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.rbType1)
    AppCompatRadioButton rbType1;

    @BindView(R.id.rbType2)
    AppCompatRadioButton rbType2;

    @BindView(R.id.rbType3)
    AppCompatRadioButton rbType3;


    /**
     * Option number reported to the listener: 1, 2 or 3, matching rbType1 to rbType3. It starts at
     * 1, so tapping Confirm without touching any radio button still reports the first option.
     */
    private int selectType = 1;
    private String selectString;
    private ClickListener clickListener;


    public SelectQylyDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.clickListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_qyly);
        ButterKnife.bind(this);
        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLayoutParams);


        // Must run after ButterKnife.bind, which fills rbType1. It seeds the label so that it
        // agrees with the default selectType of 1.
        selectString = rbType1.getText().toString();
    }


    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.rbType1, R.id.rbType2, R.id.rbType3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                this.dismiss();
                break;
            // Passes the last recorded label and number; for example, after a tap on rbType3 the
            // listener gets that button's text and 3. A null listener only skips the callback, and
            // the dialog still closes.
            case R.id.tvConfirm:
                if (clickListener != null) {
                    clickListener.click(selectString, selectType);
                }
                this.dismiss();
                break;
            // Radio taps only record the choice; nothing is reported until Confirm.
            case R.id.rbType1:
                selectType = 1;
                selectString = rbType1.getText().toString();
                break;
            case R.id.rbType2:
                selectType = 2;
                selectString = rbType2.getText().toString();
                break;
            case R.id.rbType3:
                selectType = 3;
                selectString = rbType3.getText().toString();
                break;
        }
    }


    public interface ClickListener {
        void click(String string, int type);

    }
}
