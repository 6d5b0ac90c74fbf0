/*
 * Shows the breadcrumb trail of names for the organisation being browsed. removeFrom cuts the
 * trail back to a chosen crumb and rebinds the list.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;

import java.util.List;

public class WorkCompanyTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WorkCompanyTopAdapter(List<String> data) {
        super(R.layout.item_adress_company_organi_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_right);
        // The first crumb has nothing before it, so its separator arrow is hidden.
        if (helper.getPosition() == 0) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_name, item);

    }

    /**
     * Mutates the caller's list in place through subList. i must be in 0..size-1: for example, [A,
     * B, C, D] with i = 1 leaves [A, B], and i = size-1 changes nothing.
     */
    public void removeFrom(List<String> mTopList, int i) {
        // Drop every entry after position i
        mTopList.subList(i + 1, mTopList.size()).clear();
        setNewData(mTopList);
        notifyDataSetChanged();
    }
}
