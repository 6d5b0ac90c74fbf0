/*
 * Shows a plain list of strings for a popup, one text row per item.
 */
package com.drabeto.cloud.mvp.ui.meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;

import java.util.List;

public class PopupSimpleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopupSimpleListAdapter(List<String> items){
        // The given list becomes the adapter's initial data.
        super(R.layout.item_simple_text, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_text, item);
    }
}
