/*
 * Binds delivery-record rows, filling the position name, CV name and delivery time into three text
 * views of item_delivery_list.
 */
package com.drabeto.cloud.mvp.ui.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.DeliveryEntity;

/**
 * 投递记录列表
 */
public class DeliveryListAdapter extends BaseQuickAdapter<DeliveryEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {
    private OnSdListListener onSdListListener;

    public DeliveryListAdapter() {
        super(R.layout.item_delivery_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryEntity.RowsBean item) {
        // Values are shown exactly as they come from the entity, with no formatting, so
        // deliveryTime appears in whatever form the row holds.
        helper.setText(R.id.item_delivery_tv_position , item.getPositionName());
        helper.setText(R.id.item_delivery_tv_cv , item.getCvName());
        helper.setText(R.id.item_delivery_tv_time , item.getDeliveryTime());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void setOnSdListListener(OnSdListListener onSdListListener) {
        this.onSdListListener = onSdListListener;
    }

    /**
     * Callback that takes the tapped row's position. SdListAdapter declares an interface of the
     * same shape, but it is a separate type and the two cannot be swapped.
     */
    public interface OnSdListListener {
        void onSdListClick(int position);
    }
}
