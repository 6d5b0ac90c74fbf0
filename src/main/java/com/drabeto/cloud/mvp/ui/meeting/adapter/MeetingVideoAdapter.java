/*
 * Lists recorded video clips, naming each by its 1-based position and showing its duration and its
 * start-to-end time.
 */
package com.drabeto.cloud.mvp.ui.meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.TimeUtils;
import com.drabeto.cloud.mvp.model.entity.meeting.VideoEntity;

public class MeetingVideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    public MeetingVideoAdapter(){
        super(R.layout.item_meeting_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEntity item) {
        holder.setText(R.id.tv_name, String.format("视频%s", holder.getAdapterPosition() + 1));
        // The duration is divided by 1000 with integer division before formatting, so 65400
        // becomes 65 and any sub-second remainder is dropped.
        holder.setText(R.id.tv_duration, TimeUtils.second2fString(item.getDuration() / 1000));
        holder.setText(R.id.tv_time, String.format("%s - %s",
                com.blankj.utilcode.util.TimeUtils.millis2String(item.getsTime()),
                com.blankj.utilcode.util.TimeUtils.millis2String(item.geteTime())));
    }
}
