/*
 * Shows a list of strings in a RecyclerView, where each row first displays its raw string. If
 * CommonUtils.residueTimeout turns that string into a positive number of milliseconds, the row
 * starts a timer that rewrites the text every second as days, hours, minutes and seconds. Each
 * started timer is stored in countDownMap, keyed by the row's TextView hashCode. cancelAllTimers
 * and startAllTimers walk that map to stop or restart every stored timer together.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.CommonUtils;
import com.drabeto.cloud.app.utils.CountDownTimerUtils;

import java.util.List;
import java.util.Locale;

public class ZtbgcAdapter extends RecyclerView.Adapter<ZtbgcAdapter.ViewHolder> {
    private Context mContext;
    private List<String> dataList;
    // 添加一个集合来保存每个 item 对应的倒计时器实例
    private SparseArray<CountDownTimerUtils> countDownMap = new SparseArray<>();

    public ZtbgcAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.dataList = data;
    }

    // 取消所有倒计时器
    public void cancelAllTimers() {
        if (countDownMap == null) return;

        // Entries are read by index and then looked up by key; cancel leaves every entry in the
        // map, so a later startAllTimers can reach the same timers.
        for (int i = 0; i < countDownMap.size(); i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimerUtils timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    // 启动所有倒计时器
    public void startAllTimers() {
        if (countDownMap == null) return;

        // Walks the same entries as cancelAllTimers; nothing is added or removed here.
        for (int i = 0; i < countDownMap.size(); i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimerUtils timer = countDownMap.get(key);
            if (timer != null) {
                timer.start();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ztbgc_index, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        // 复用的 holder 先停掉上一次绑定的倒计时器
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
            countDownMap.remove(holder.tvTime.hashCode());
        }

        // 填充普通文本
        holder.tvTime.setText(dataList.get(position));

        try {
            // 解析时间戳为毫秒数
            long startTime = CommonUtils.residueTimeout(dataList.get(position));
            // Only a remaining time above zero starts a timer; zero or negative leaves the raw
            // string shown.
            if (startTime > 0) {
                // The timer counts down from startTime in 1000 ms steps, and each tick formats the
                // remaining milliseconds as days, hours, minutes and seconds into this holder's
                // tvTime.
                holder.countDownTimer = CountDownTimerUtils.getCountDownTimer()
                        .setMillisInFuture(startTime)
                        .setCountDownInterval(1000)
                        .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                holder.tvTime.setText(formatRemaining(millisUntilFinished));
                            }
                        })
                        .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                            // The finish callback does nothing, so the text from the last tick
                            // stays on screen.
                            @Override
                            public void onFinish() {
                            }
                        });
                holder.countDownTimer.start();

                // 以 tvTime 的 hashCode 作为键保存该项的倒计时器
                int viewHashCode = holder.tvTime.hashCode();
                // The timer is saved after it starts, so the bulk cancel and start methods can
                // reach it.
                countDownMap.put(viewHashCode, holder.countDownTimer);
            }
        } catch (Exception e) {
            // An exception from parsing or timer setup is only printed, and the row keeps its raw
            // string.
            e.printStackTrace();
        }
    }


    private static String formatRemaining(long millis) {
        long totalSeconds = millis / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d天%02d小时%02d分%02d秒", days, hours, minutes, seconds);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the row's TextView and the timer started for its current bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTime;
        CountDownTimerUtils countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

}
