/*
 * Binds each string in the list to the text view of an item_select_sdcard row.
 */
package com.drabeto.cloud.app.view.fileselectutil.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;

import java.util.List;

public class SelectSdcardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SelectSdcardAdapter(List<String> data) {
        super(R.layout.item_select_sdcard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string is shown exactly as given.
        helper.setText(R.id.tv_item_select_sdcard, item);
    }
}
