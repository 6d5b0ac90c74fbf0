/*
 * Shows a full-width bottom sheet popup with a list area and a text view that dismisses it; the
 * constructor builds and configures the sheet once, and show() displays it at the screen bottom.
 */
package com.drabeto.cloud.mvp.ui.meeting.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;

public class ActionMeetingPopup extends PopupWindow {
    private Context mContext;
    private View rootView;
    private RecyclerView rvList;
    private TextView tvCancel;


    public ActionMeetingPopup(Context context) {
        super(context);
        this.mContext = context;
        // Inflated without a parent, so the layout root's own size attributes are ignored and the
        // size set below applies instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_action_narmal, null);
        setContentView(rootView);
        rvList = rootView.findViewById(R.id.rv_list);
        tvCancel = rootView.findViewById(R.id.tv_text);
        tvCancel.setOnClickListener(v -> dismiss());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        // A non-null transparent background lets outside touches dismiss the popup on older
        // Android releases.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
    }


    public void show(int layoutId) {
        // The view from layoutId is only the parent passed to showAtLocation; the popup's content
        // stays rootView.
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }


}
