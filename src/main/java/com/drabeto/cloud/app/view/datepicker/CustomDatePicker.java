/*
 * Holds three calendars (range start, range end, current selection) and a lazily built dialog with
 * five NumberPicker wheels. show builds the dialog on first use, clamps the requested time into
 * the range and loads it into the wheels. Each wheel change reads all wheels back into the
 * selection, then narrows every wheel's bounds from it. Without precise time the selection is held
 * at midnight, and seconds and milliseconds are dropped whenever a time is set or read. The
 * animation flag is read only when the dialog is built.
 */
package com.drabeto.cloud.app.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabeto.cloud.R;

import java.util.Calendar;

/**
 * Bottom sheet with year / month / day wheels (and hour / minute with setCanShowPreciseTime),
 * limited to the range given at construction. 确定 hands the chosen time to the callback.
 */
public class CustomDatePicker {
    private final Context mContext;
    private final Callback mCallback;
    /**
     * Bounds of the range; every selection is clamped between their millisecond values.
     */
    private final Calendar mBeginTime = Calendar.getInstance();
    private final Calendar mEndTime = Calendar.getInstance();
    private final Calendar mSelectedTime = Calendar.getInstance();
    private boolean mCanShowPreciseTime;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;
    private boolean mCancelable = true;
    /**
     * Built on first show and dropped by onDestroy, so a later show builds it again.
     */
    private Dialog mPickerDialog;
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMinute;

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime.setTimeInMillis(endTimestamp);
        mSelectedTime.setTimeInMillis(beginTimestamp);
    }

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this(context, callback, DateFormatUtils.str2Long(beginDateStr, true), DateFormatUtils.str2Long(endDateStr, true));
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mPickerDialog != null) {
            mPickerDialog.setCancelable(cancelable);
        }
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        if (!canShowPreciseTime) {
            // Only changes the stored selection; the wheels pick it up on the next show.
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * Presets the wheels; a time outside the range is moved to its nearest end.
     */
    public boolean setSelectedTime(long timestamp, boolean showAnim) {
        // For example, a range of 1 to 5 March with a request for 9 March selects 5 March and
        // returns false.
        long clamped = Math.max(mBeginTime.getTimeInMillis(), Math.min(mEndTime.getTimeInMillis(), timestamp));
        mSelectedTime.setTimeInMillis(clamped);
        if (!mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
        // Wheels exist only after the first show, so before that only the stored time changes.
        if (mYear != null) {
            updateWheels();
        }
        // Compares with the clamped value before hours and minutes were zeroed, so only a time out
        // of range gives false.
        return clamped == timestamp;
    }

    public void show(String dateStr) {
        show(DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime));
    }

    public void show(long timestamp) {
        if (mPickerDialog == null) {
            initView();
        }
        setSelectedTime(timestamp, false);
        // Hour and minute wheels always exist and hold values; only their visibility follows the
        // precise-time flag.
        mHour.setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        mMinute.setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        for (NumberPicker p : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            p.setWrapSelectorWheel(mScrollLoop);
        }
        updateWheels();
        mPickerDialog.setCancelable(mCancelable);
        mPickerDialog.show();
    }

    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
        }
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.BaseDialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        // Cancel closes without reporting; the stored selection keeps the last wheel state until
        // the next show overwrites it.
        cancel.setOnClickListener(v -> mPickerDialog.dismiss());
        TextView confirm = new TextView(mContext);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#1389FF"));
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> {
            // Reads the wheels again before reporting, so the callback gets the clamped,
            // normalised time.
            readWheels();
            if (mCallback != null) {
                mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
            }
            mPickerDialog.dismiss();
        });
        bar.addView(cancel);
        // A zero-width weighted spacer pushes the confirm button to the right end.
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mYear = addWheel(wheels);
        mMonth = addWheel(wheels);
        mDay = addWheel(wheels);
        mHour = addWheel(wheels);
        mMinute = addWheel(wheels);
        // One listener for all wheels: a move reads every wheel, clamps into the range, then
        // rebuilds the bounds, so e.g. moving the year off the range's end year widens the month
        // wheel back to 1-12.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            readWheels();
            updateWheels();
        };
        for (NumberPicker p : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            p.setOnValueChangedListener(listener);
        }
        root.addView(wheels);

        mPickerDialog.setContentView(root);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            if (mCanShowAnim) {
                window.setWindowAnimations(R.style.date_picker_dialog);
            }
        }
    }

    private NumberPicker addWheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(mContext);
        // Keeps the wheel's inner text field from taking focus, so values change by scrolling
        // rather than typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void readWheels() {
        Calendar c = Calendar.getInstance();
        // clear zeroes every field, so unset hour and minute start at 0 and no part of the current
        // time leaks in.
        c.clear();
        c.set(Calendar.YEAR, mYear.getValue());
        c.set(Calendar.MONTH, mMonth.getValue() - 1);
        // The day is capped by the month length so a day wheel at 31 does not roll into the next
        // month; e.g. 31 with February 2023 becomes 28.
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), maxDay));
        if (mCanShowPreciseTime) {
            c.set(Calendar.HOUR_OF_DAY, mHour.getValue());
            c.set(Calendar.MINUTE, mMinute.getValue());
        }
        // Bounds were set for the previous selection, so the read value is clamped again; e.g.
        // with the range ending 15 June 2024, moving the year from 2023 to 2024 while 20 December
        // is shown reads 20 December 2024 and becomes the range end.
        long t = Math.max(mBeginTime.getTimeInMillis(), Math.min(mEndTime.getTimeInMillis(), c.getTimeInMillis()));
        mSelectedTime.setTimeInMillis(t);
        if (!mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Sets each wheel's bounds from the range and the wheels before it, then its value.
     */
    private void updateWheels() {
        int year = mSelectedTime.get(Calendar.YEAR);
        int month = mSelectedTime.get(Calendar.MONTH) + 1;
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        int hour = mSelectedTime.get(Calendar.HOUR_OF_DAY);
        int minute = mSelectedTime.get(Calendar.MINUTE);
        int bY = mBeginTime.get(Calendar.YEAR), eY = mEndTime.get(Calendar.YEAR);
        setRange(mYear, bY, eY, year);
        // Each wheel's limits tighten only while every earlier wheel sits on the range's own
        // value; e.g. with a begin of 10 March 2024, in 2024 the months run 3-12, in March the
        // days run 10-31, and in other months the days start at 1.
        boolean atBeginY = year == bY, atEndY = year == eY;
        int bM = mBeginTime.get(Calendar.MONTH) + 1, eM = mEndTime.get(Calendar.MONTH) + 1;
        setRange(mMonth, atBeginY ? bM : 1, atEndY ? eM : 12, month);
        boolean atBeginM = atBeginY && month == bM, atEndM = atEndY && month == eM;
        // Month length comes from the selection itself, so February 2024 allows 29.
        int maxDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        int bD = mBeginTime.get(Calendar.DAY_OF_MONTH), eD = mEndTime.get(Calendar.DAY_OF_MONTH);
        setRange(mDay, atBeginM ? bD : 1, atEndM ? eD : maxDay, day);
        boolean atBeginD = atBeginM && day == bD, atEndD = atEndM && day == eD;
        int bH = mBeginTime.get(Calendar.HOUR_OF_DAY), eH = mEndTime.get(Calendar.HOUR_OF_DAY);
        setRange(mHour, atBeginD ? bH : 0, atEndD ? eH : 23, hour);
        boolean atBeginH = atBeginD && hour == bH, atEndH = atEndD && hour == eH;
        setRange(mMinute, atBeginH ? mBeginTime.get(Calendar.MINUTE) : 0, atEndH ? mEndTime.get(Calendar.MINUTE) : 59, minute);
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        // Raising max to min keeps the wheel to one value when the limits cross.
        if (max < min) {
            max = min;
        }
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }
}
