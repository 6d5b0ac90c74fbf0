/*
 * Builds a date-only picker limited to 1900-01-01 through 3000-12-01 and opened at the current
 * time. Choosing a date writes its formatted text into the given TextView and recolors that view.
 * The caller receives the configured picker and decides when to show it.
 */
package com.drabeto.cloud.app.view.datepicker;

import android.content.Context;
import android.widget.TextView;

import com.drabeto.cloud.R;

public class InitDatePicker {

    public static CustomDatePicker initDatePicker(Context context, TextView targetView){
        String beginTime = "1900-01-01";
        long beginTimestamp = DateFormatUtils.str2Long(beginTime,false);

        long nowTimestamp = System.currentTimeMillis();

        String endTime = "3000-12-01";
        long endTimestamp = DateFormatUtils.str2Long(endTime,false);

        // 通过时间戳初始化日期，毫秒级别
        CustomDatePicker customDatePicker = new CustomDatePicker(context,
                new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // The color is set on every selection, so placeholder styling is replaced
                        // once a real date is picked.
                        targetView.setTextColor(context.getResources().getColor(R.color.colorBlack3));
                        targetView.setText(DateFormatUtils.long2Str(timestamp, false));

                    }
                }, beginTimestamp, endTimestamp);
        customDatePicker.setSelectedTime(nowTimestamp,true);
        customDatePicker.setCancelable(true);
        // 不显示时和分
        customDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        customDatePicker.setScrollLoop(false);
        // 允许滚动动画
        customDatePicker.setCanShowAnim(true);

        return customDatePicker;
    }


}
