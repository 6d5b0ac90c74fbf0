/*
 * Shows a full-width sheet pinned to the bottom of the screen with three entries. The first two
 * entries dismiss it and report a numeric choice to the caller's listener. The third entry only
 * dismisses it.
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

import com.drabeto.cloud.R;

/**
 * 网页"更多"菜单: 1 刷新, 2 复制链接.
 */
public class H5GdDialog extends Dialog {

    /**
     * May be null; clicks then only close the dialog.
     */
    private ClickListener clickListener;

    public H5GdDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_h5_gd);

        // Window attributes are set after setContentView; they widen the dialog to the screen,
        // give it the height of its content and anchor it to the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        TextView tvSx = findViewById(R.id.tvSx);
        TextView tvFzlj = findViewById(R.id.tvFzlj);
        TextView tvQx = findViewById(R.id.tvQx);
        tvSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the callback, so the listener runs with the sheet
                // already closing.
                if (clickListener != null) clickListener.click(1);
            }
        });
        tvFzlj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) clickListener.click(2);
            }
        });
        tvQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports nothing to the listener.
                dismiss();
            }
        });
    }

    public interface ClickListener {
        void click(int type);
    }
}
