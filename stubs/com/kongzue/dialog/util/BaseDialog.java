/* Stand-in for DialogV3 (com.kongzue.dialog_v3:dialog:3.2.4): not served here; only the members this app calls. */
package com.kongzue.dialog.util;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/** Common part of the dialogs: builds an android Dialog on show and keeps track of the open ones. */
public abstract class BaseDialog {

    public enum ALIGN {
        DEFAULT
    }

    private static final List<BaseDialog> sShowing = new ArrayList<>();

    protected final AppCompatActivity mContext;
    protected Dialog mDialog;
    protected boolean mCancelable = true;

    protected BaseDialog(AppCompatActivity context) {
        mContext = context;
    }

    protected abstract Dialog createDialog();

    /** The android dialog theme for DialogSettings.theme (LIGHT is the only one). */
    protected static int alertTheme() {
        return android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }

    protected void showDialog() {
        mDialog = createDialog();
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(d -> sShowing.remove(this));
        sShowing.add(this);
        mDialog.show();
    }

    public void doDismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** Closes every dialog still open. */
    public static void unload() {
        for (BaseDialog dialog : new ArrayList<>(sShowing)) {
            dialog.doDismiss();
        }
        sShowing.clear();
    }
}
