/*
 * Adapter for a list that can mix several row layouts, choosing one per item by its view type, and
 * that also takes taps on child views inside rows.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.mvp.model.entity.AllNewsEntity;

import java.util.List;

public class AllNewsAdapter extends BaseMultiItemQuickAdapter<AllNewsEntity, BaseViewHolder> implements OnItemChildClickListener {

    public AllNewsAdapter(List<AllNewsEntity> data) {
        super(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, AllNewsEntity item) {
        // Any exception thrown while binding a row is caught and logged under the tag "TAG", so a
        // bad item leaves its row unbound instead of crashing the list.
        try {
            switch (viewHolder.getItemViewType()) {
            }
        } catch (Exception e) {
            LogUtil.e("TAG", e.toString());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
