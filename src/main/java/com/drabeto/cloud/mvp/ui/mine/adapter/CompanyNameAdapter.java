/*
 * Lists company rows by name only. When a row is tapped, it opens BusinessInfoActivity with the
 * whole tapped row attached under the extra key "CompanyInfo".
 */
package com.drabeto.cloud.mvp.ui.mine.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessInfoActivity;

/**
 * 企业名称列表
 */
public class CompanyNameAdapter extends BaseQuickAdapter<CorporateInfoEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {

    public CompanyNameAdapter() {
        // Reuses the item_resume_list layout, and only its item_resume_tv_text view is filled.
        super(R.layout.item_resume_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorporateInfoEntity.RowsBean item) {
        helper.setText(R.id.item_resume_tv_text , item.getName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CorporateInfoEntity.RowsBean rowsBean = getData().get(position);
        Intent intent = new Intent(getContext() , BusinessInfoActivity.class);
        // The cast requires RowsBean to implement Parcelable, otherwise the tap throws
        // ClassCastException.
        intent.putExtra("CompanyInfo" , (Parcelable) rowsBean);
        getContext().startActivity(intent);
    }
}
