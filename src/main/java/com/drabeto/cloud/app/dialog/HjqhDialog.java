/*
 * Shows a centered, wrap-content dialog with a single confirm button. Back presses and outside
 * touches are disabled, so the button is the only way to close it. A tap runs the optional
 * listener and then dismisses.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drabeto.cloud.R;

public class HjqhDialog extends Dialog {

    private TextView tvQueDing;
    private Activity context;
    private ClickListener clickListener;

    private void findViews() {
        tvQueDing = (TextView) findViewById(R.id.tvQueDing);
    }

    public HjqhDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        // The cast throws ClassCastException unless the context passed in is an Activity.
        this.context = (Activity) context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hjqh);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Must run after setContentView, or findViewById cannot find the button.
        findViews();

        //确定
        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is skipped, and the dialog still closes.
                if (clickListener != null)
                    clickListener.click();
                dismiss();
            }
        });
    }


    /**
     * 点击监听
     */
    public interface ClickListener {
        void click();
    }
}
