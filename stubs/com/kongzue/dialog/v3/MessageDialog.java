/* Stand-in for DialogV3 (com.kongzue.dialog_v3:dialog:3.2.4): not served here; only the members this app calls. */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/** Title, message, an OK and an optional cancel button; a button closes the dialog unless its listener returns true. */
public class MessageDialog extends BaseDialog {

    private String mTitle;
    private String mMessage;
    private String mOkText = "确定";
    private String mCancelText;
    private OnDialogButtonClickListener mOkListener;
    private OnDialogButtonClickListener mCancelListener;

    private MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public MessageDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        mOkText = text;
        mOkListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        mCancelText = text;
        mCancelListener = listener;
        return this;
    }

    @Override
    protected Dialog createDialog() {
        // A platform AlertDialog in the light alert theme stands in for DialogV3's own iOS-style
        // layout, so DialogSettings.style has no effect on how the dialog looks.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, alertTheme())
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton(mOkText, null);
        if (mCancelText != null) {
            builder.setNegativeButton(mCancelText, null);
        }
        return builder.create();
    }

    public MessageDialog show() {
        showDialog();
        // The buttons only exist once the AlertDialog has been shown, so the click handlers are
        // set after showDialog. A null cancel listener still gets a handler that closes the
        // dialog.
        bindButton(AlertDialog.BUTTON_POSITIVE, mOkListener);
        bindButton(AlertDialog.BUTTON_NEGATIVE, mCancelListener);
        return this;
    }

    private void bindButton(int which, OnDialogButtonClickListener listener) {
        Button button = ((AlertDialog) mDialog).getButton(which);
        if (button != null) {
            button.setOnClickListener(v -> {
                if (listener == null || !listener.onClick(this, v)) {
                    doDismiss();
                }
            });
        }
    }
}
