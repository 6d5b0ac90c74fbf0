/* Stand-in for DialogV3 (com.kongzue.dialog_v3:dialog:3.2.4): not served here; only the members this app calls. */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/** A centred dialog showing an inflated layout; onBind gets the layout's root before it is shown. */
public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int mLayoutId;
    private final OnBindView mOnBindView;

    private CustomDialog(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        super(context);
        mLayoutId = layoutId;
        mOnBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(context, layoutResId, onBindView);
    }

    /** DEFAULT, the only alignment here, centres the dialog. */
    public CustomDialog setAlign(ALIGN align) {
        // The alignment argument is ignored, and the dialog is always centred by createDialog.
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    @Override
    protected Dialog createDialog() {
        // Builds a plain android Dialog with no title and a see-through window, then hands the
        // inflated root to onBind before setContentView. DialogV3 draws this dialog with its own
        // layout and its own enter animation, and this stub does neither.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        if (mOnBindView != null) {
            mOnBindView.onBind(this, view);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        dialog.setCanceledOnTouchOutside(mCancelable);
        return dialog;
    }

    public CustomDialog show() {
        showDialog();
        return this;
    }
}
