/*
 * Shows SDListEntity.RowsBean records through BaseQuickAdapter with the single item_sd_center
 * layout, and handles its own row taps. convert copies the title, creation time and content into
 * each row and shows the address block only for records that have an address. onItemClick opens
 * SdDetailActivity with the tapped record taken from getData().
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.ui.mine.supplydemand.SdDetailActivity;

public class SDCenterAdapter extends BaseQuickAdapter<SDListEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {

    public SDCenterAdapter() {
        super(R.layout.item_sd_center);
        // Registers itself as the item click listener, so constructing the adapter is enough for
        // taps to reach onItemClick.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SDListEntity.RowsBean item) {
        helper.setText(R.id.item_sd_center_name, item.getTitle());
        helper.setText(R.id.item_sd_center_time, item.getCreateTime());
        helper.setText(R.id.item_sd_center_synopsis, item.getContent());
        LinearLayout linearLayout = helper.getView(R.id.item_sd_center_ll);
        // The address and distance block shows only for a non-null, non-empty address. Both
        // branches set visibility because a recycled row keeps the state it had for its previous
        // record.
        if (item.getAddress() != null && !item.getAddress().equals("")) {
            linearLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_sd_center_area, item.getAddress());
            helper.setText(R.id.item_sd_center_distance, item.getDistance());
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), SdDetailActivity.class);
        // The record is passed under SdData as a Parcelable, so RowsBean must implement Parcelable
        // or this cast throws. ActivityType is always 1 from this adapter.
        intent.putExtra("SdData", (Parcelable) getData().get(position));
        intent.putExtra("ActivityType", 1);
        getContext().startActivity(intent);
    }
}
