/*
 * Shows supply-and-demand entries with a title and a review-state badge. A tap opens
 * SdDetailActivity, which receives the whole entry as a Parcelable and a fixed ActivityType of 2.
 * The badge text and background are picked from the entry's status string.
 */
package com.drabeto.cloud.mvp.ui.mine.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.ui.mine.supplydemand.SdDetailActivity;

/**
 * 供需信息列表
 */
public class SdListAdapter extends BaseQuickAdapter<SDListEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {
    private OnSdListListener onSdListListener;

    public SdListAdapter() {
        super(R.layout.item_sd_list);
        setOnItemClickListener(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, SDListEntity.RowsBean item) {
        helper.setText(R.id.item_sd_title , item.getTitle());

        // The badge text and background both depend on the status string of this row.
        TextView status = helper.getView(R.id.item_sd_status);
        // Statuses other than "0", "1" and "2" match no case, so the badge keeps whatever text and
        // background the recycled view last had.
        switch (item.getStatus()){
            case "0":
                status.setText("待审核");
                status.setBackgroundResource(R.drawable.shape_orange_5);
                break;
            case "1":
                status.setText("审核通过");
                status.setBackgroundResource(R.drawable.shape_green_5);
                break;
            case "2":
                status.setText("审核驳回");
                status.setBackgroundResource(R.drawable.shape_grey_5);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen opens only when PracticalUtil.isFastClick() returns true. Otherwise
        // the tap is dropped.
        if (PracticalUtil.isFastClick()){
            Intent intent = new Intent(getContext() , SdDetailActivity.class);
            // Sends the tapped row under "SdData", so RowsBean must implement Parcelable.
            // ActivityType is always 2 from this list.
            intent.putExtra("SdData" , (Parcelable) getData().get(position));
            intent.putExtra("ActivityType" , 2);
            getContext().startActivity(intent);
        }

    }

    public void setOnSdListListener(OnSdListListener onSdListListener) {
        this.onSdListListener = onSdListListener;
    }

    public interface OnSdListListener {
        void onSdListClick(int position);
    }
}
