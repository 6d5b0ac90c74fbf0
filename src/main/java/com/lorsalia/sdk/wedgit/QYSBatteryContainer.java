/*
 * Shows a compact battery indicator: a layout with a QYSBatteryView icon and a text label. The
 * indicator stays hidden until the first setPower call. Each setPower call picks red, orange or
 * green for the label, icon and background from fixed charge thresholds.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.net.model.BatteryType;

public class QYSBatteryContainer extends LinearLayout {

    private QYSBatteryView batteryView;
    private TextView tvBatteryPower;
    private LinearLayout mRootView;

    public QYSBatteryContainer(Context context) {
        this(context, null);
    }

    public QYSBatteryContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYSBatteryContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated children here, so the ids looked up next
        // must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.item_battery_container,this);
        batteryView = findViewById(R.id.batteryview);
        tvBatteryPower = findViewById(R.id.tv_battery_power);
        mRootView = findViewById(R.id.root_view);
        setVisibility(GONE);
    }

    public void setPower(int power, BatteryType batteryType) {
        // Only PERCENT shows a number; LEVEL clears the label.
        tvBatteryPower.setText(batteryType == BatteryType.PERCENT ? (power + "%") : "");
        int powerColor;
        // PERCENT is red at 20 or below, orange at 40 or below and green above; LEVEL is red at 1
        // or below, orange at 2 and green from 3. For example, 35 percent gives orange and level 3
        // gives green.
        if ((power <=20 && batteryType == BatteryType.PERCENT) || (power <=1 && batteryType == BatteryType.LEVEL)){
            powerColor = getResources().getColor(R.color.qys_seal_theme_red);
            mRootView.setBackgroundResource(R.drawable.shape_battery_low);
        } else if ((power <=40 && batteryType == BatteryType.PERCENT) || (power <=2 && batteryType == BatteryType.LEVEL)) {
            powerColor = getResources().getColor(R.color.qys_seal_theme_orange);
            mRootView.setBackgroundResource(R.drawable.shape_battery_warning);
        } else {
            powerColor = getResources().getColor(R.color.qys_seal_theme_green);
            mRootView.setBackgroundResource(R.drawable.shape_battery_full);
        }
        tvBatteryPower.setTextColor(powerColor);
        // The raw power is passed on; QYSBatteryView clamps it into its own range.
        batteryView.setPower(power, powerColor, batteryType);
        setVisibility(VISIBLE);
    }
}
