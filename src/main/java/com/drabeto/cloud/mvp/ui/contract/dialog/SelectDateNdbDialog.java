/*
 * Bottom dialog that picks a start and end date with a DateSelectView and reports both to a
 * listener. A range set through initTime before the dialog is shown is handed to the view once in
 * onCreate; setTime works only after that, when the view exists. Confirm requires both dates and
 * rejects a start later than the end, then returns the values to the listener.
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

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.TimeUtil;
import com.drabeto.cloud.app.view.DateSelectView;

/**
 * 选择时间
 */

public class SelectDateNdbDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.dateSelectView)
    DateSelectView dateSelectView;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private String mSelectStartDete, mSelectEndDete;
    private ClickListener clickListener;

    /**
     * A pending range that onCreate reads once and then clears.
     */
    private String mBeginTime, mEndTime;

    public interface ClickListener {
        /**
         * 确认
         */
        void click(String startTime, String endTime);
    }

    public SelectDateNdbDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date_ndb);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // Clearing after use means a later onCreate does not restore a stale range.
        if (dateSelectView != null){
            dateSelectView.initTime(mBeginTime,mEndTime);
            mBeginTime = "";
            mEndTime = "";
        }
    }


    @Override
    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                mSelectStartDete = dateSelectView.getBeginTime();
                mSelectEndDete = dateSelectView.getEndTime();
                // If either date is empty, the dialog shows a toast and stays open.
                if (StringUtil.isEmpty(mSelectStartDete) || StringUtil.isEmpty(mSelectEndDete)) {
                    ToastUtils.showShort("请选择时间");
                    return;
                }
                // Equal strings skip the comparison, so a one-day range is always accepted;
                // otherwise a true result from TimeUtil.TimeBj rejects the range.
                if (!mSelectStartDete.equals(mSelectEndDete)) {
                    boolean isEnd = TimeUtil.TimeBj(mSelectStartDete, mSelectEndDete);
                    if (isEnd) {
                        ToastUtils.showShort("开始时间不能大于结束时间");
                        return;
                    }
                }
                if (clickListener != null) {
                    // Reads the view again instead of using the checked fields; both hold the same
                    // values at this point.
                    clickListener.click(dateSelectView.getBeginTime(), dateSelectView.getEndTime());
                }
                dismiss();
                break;
        }
    }


    /**
     * Does nothing until onCreate has bound dateSelectView.
     */
    public void setTime(String startDete, String endDete) {
        if (dateSelectView != null){
            dateSelectView.initTime(startDete, endDete);
        }
    }

    /**
     * Use before show; the values only take effect in onCreate.
     */
    public void initTime(String startDete, String endDete) {
        mBeginTime = startDete;
        mEndTime = endDete;
    }
}
