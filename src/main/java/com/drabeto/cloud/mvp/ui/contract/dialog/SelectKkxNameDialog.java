/*
 * Lets the user pick one of four deduction names from radio options and returns the chosen text on
 * Confirm. Tapping an option only records its string in selectString. Confirm passes that string
 * to the ClickListener and closes the dialog; Cancel closes it without a callback.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;

public class SelectKkxNameDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private ClickListener clickListener;
    /**
     * Starts as the first option's text, so Confirm with no tap returns the first option; it is
     * not reset on dismiss, so showing the same instance again keeps the last pick.
     */
    private String selectString = "质量保证金";



    public SelectKkxNameDialog(@NonNull Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_kkx);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ActionBar.LayoutParams.MATCH_PARENT;
        // Full width, content height, anchored at the bottom.
        layoutParams.height = ActionBar.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
    }



    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.rbType1, R.id.rbType2, R.id.rbType3, R.id.rbType4})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            // A null listener still lets Confirm close the dialog.
            case R.id.tvConfirm:
                if (clickListener != null)
                    clickListener.click(selectString);
                dismiss();
                break;
            case R.id.rbType1:
                selectString = "质量保证金";
                break;
            case R.id.rbType2:
                selectString = "农民工工资保证金";
                break;
            case R.id.rbType3:
                selectString = "安全生产投入保证金";
                break;
            case R.id.rbType4:
                selectString = "其他扣款";
                break;
        }
    }

    /**
     * Receives the selected option's text.
     */
    public interface ClickListener {
        void click(String diaLogKKX);
    }

}
