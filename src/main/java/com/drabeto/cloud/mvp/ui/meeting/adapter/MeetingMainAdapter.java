/*
 * Shows meetings with their code, name, time window, a start-state label and a recording badge.
 * Rows are found by room id through a linear scan, and removeByCode drops a single row with a
 * removal notification so that only that row animates out.
 */
package com.drabeto.cloud.mvp.ui.meeting.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingEntity;

public class MeetingMainAdapter extends BaseQuickAdapter<MeetingEntity, BaseViewHolder> {
    public MeetingMainAdapter(){
        super(R.layout.item_meeting_main);
    }

    public int getIndexByCode(int code){
        for (int i = 0; i < getData().size(); i++) {
            if(code == getData().get(i).getRoomId()){
                return i;
            }
        }
        return -1;
    }

    public void removeByCode(int code){
        int index = getIndexByCode(code);
        // An unknown code has no effect, so calling this for a meeting that is already gone does
        // nothing.
        if(index < 0){
            return;
        }
        getData().remove(index);
        notifyItemRemoved(index);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetingEntity item) {
        holder.setText(R.id.tv_meeting_code, String.format("会议编号: %s", item.getRoomId()));
        holder.setText(R.id.tv_state, "即将开始   ");
        holder.setText(R.id.tv_remark, item.getRoomName());
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        TextView tvLiveState = (TextView) holder.getView(R.id.tv_live_state);
        long sTime = TimeUtils.string2Millis(item.getValidStartTime());
        long eTime = TimeUtils.string2Millis(item.getValidEndTime());
        holder.setText(R.id.tv_time, String.format("%s 至 %s",
                TimeUtils.millis2String(sTime, "MM-dd HH:mm"),
                TimeUtils.millis2String(eTime, "MM-dd HH:mm")));
        long nowTime = TimeUtils.getNowMills();
        // With start 10:00 and end 11:00, the label reads starting soon at 09:50, reads started at
        // 10:30, and is hidden at 11:30; a current time exactly equal to the start or the end also
        // falls to the hidden branch.
        if (sTime > nowTime) {
            tvState.setText("即将开始   ");
            tvState.setVisibility(View.VISIBLE);
        } else if (sTime < nowTime && nowTime < eTime) {
            tvState.setText("已开始   ");
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
        }
        tvLiveState.setText("录制中");
        // The badge text is fixed, and only its visibility follows isLuzhiing.
        tvLiveState.setVisibility(item.isLuzhiing() ? View.VISIBLE : View.GONE);
    }
}
