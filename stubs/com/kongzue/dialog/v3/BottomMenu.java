/* Stand-in for DialogV3 (com.kongzue.dialog_v3:dialog:3.2.4): not served here; only the members this app calls. */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

/** A list at the bottom of the screen with a cancel button; tapping an entry closes it and reports text and index. */
public class BottomMenu extends BaseDialog {

    private final String[] mMenuList;
    private final OnMenuItemClickListener mListener;

    private BottomMenu(AppCompatActivity context, String[] menuList, OnMenuItemClickListener listener) {
        super(context);
        mMenuList = menuList;
        mListener = listener;
    }

    public static BottomMenu show(AppCompatActivity context, String[] menuList, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(context, menuList, listener);
        menu.showDialog();
        return menu;
    }

    @Override
    protected Dialog createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, alertTheme())
                .setItems(mMenuList, (d, which) -> {
                    if (mListener != null) {
                        mListener.onClick(mMenuList[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }
}
