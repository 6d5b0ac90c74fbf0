/*
 * Lists meetings with a checkbox on each row for multi-selection. Check state is stored in
 * checkArr, keyed by adapter position rather than by meeting, and both the checkbox listener and
 * checkAll write to it. getCheckedItem maps the checked positions back to entities. checkAll sends
 * a "check" payload so that the partial convert refreshes only the checkboxes, while uncheckAll
 * rebinds every row.
 */
package com.drabeto.cloud.mvp.ui.meeting.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingEntity;

import java.util.ArrayList;
import java.util.List;

public class MeetingRecordAdapter extends BaseQuickAdapter<MeetingEntity, BaseViewHolder> {

    /**
     * Positions absent from the array read as unchecked, because get defaults to false.
     */
    private SparseBooleanArray checkArr = new SparseBooleanArray();

    public MeetingRecordAdapter() {
        super(R.layout.item_meeting_record);
    }

    public List<MeetingEntity> getCheckedItem(){
        List<MeetingEntity> data = new ArrayList<>();
        // SparseBooleanArray keeps its keys sorted, so the result follows list order; entries
        // stored as false are skipped.
        for (int i = 0; i < checkArr.size(); i++) {
            if (checkArr.valueAt(i)) {
                int index = checkArr.keyAt(i);
                data.add(getData().get(index));
            }
        }
        return data;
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
        if(index < 0){
            return;
        }
        getData().remove(index);
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < checkArr.size(); i++) {
            int key = checkArr.keyAt(i);
            if (key < index) {
                shifted.put(key, checkArr.valueAt(i));
            } else if (key > index) {
                shifted.put(key - 1, checkArr.valueAt(i));
            }
        }
        checkArr = shifted;
        notifyItemRemoved(index);
    }

    public void checkAll() {
        for (int i = 0; i < getData().size(); i++) {
            checkArr.put(i, true);
            notifyItemChanged(i, "check");
        }
    }

    public void uncheckAll() {
        checkArr.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetingEntity item) {
        holder.setText(R.id.tv_meeting_code, String.format("会议编号: %s", item.getRoomId()));
        holder.setText(R.id.tv_state, "即将开始   ");
        holder.setText(R.id.tv_remark, item.getRoomName());
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        long sTime = TimeUtils.string2Millis(item.getValidStartTime());
        long eTime = TimeUtils.string2Millis(item.getValidEndTime());
        // Unlike the main meeting list, this time range includes the year.
        holder.setText(R.id.tv_time, String.format("%s 至 %s",
                TimeUtils.millis2String(sTime, "yyyy-MM-dd HH:mm"),
                TimeUtils.millis2String(eTime, "yyyy-MM-dd HH:mm")));
        long nowTime = TimeUtils.getNowMills();
        // Only a future start shows the label; a meeting that has already started or ended hides
        // it.
        if (sTime > nowTime) {
            tvState.setText("即将开始   ");
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
        }
        AppCompatCheckBox cb_check = (AppCompatCheckBox) holder.getView(R.id.cb_check);
        // The box is set from the stored state first, and the listener is attached afterwards, so
        // later user toggles are written back under this row's current adapter position.
        cb_check.setChecked(checkArr.get(holder.getAdapterPosition()));
        cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> checkArr.put(holder.getAdapterPosition(), isChecked));
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetingEntity item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // An empty payload list means a full rebind, so it is routed to the two-argument convert.
        if (payloads.isEmpty()) {
            convert(holder, item);
            return;
        }
        String flag = payloads.get(0).toString();
        if ("check".equals(flag)) {
            AppCompatCheckBox cb_check = (AppCompatCheckBox) holder.getView(R.id.cb_check);
            cb_check.setChecked(checkArr.get(holder.getAdapterPosition()));
        }
    }
}
