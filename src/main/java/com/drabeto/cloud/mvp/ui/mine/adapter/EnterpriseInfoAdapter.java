/*
 * Lists WorkUserSelect entries by their label. Tapping a row opens CorporateDetailsActivity and
 * passes that entry's id under the extra "id".
 */
package com.drabeto.cloud.mvp.ui.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.infomation.activity.CorporateDetailsActivity;

public class EnterpriseInfoAdapter extends BaseQuickAdapter<WorkUserSelect, BaseViewHolder> implements OnItemClickListener {

    public EnterpriseInfoAdapter() {
        // Reuses the item_resume_list layout, so only item_resume_tv_text is filled and the
        // layout's other views keep their defaults.
        super(R.layout.item_resume_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkUserSelect item) {
        helper.setText(R.id.item_resume_tv_text , item.getLabel());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position from the click callback indexes getData() directly.
        WorkUserSelect select = getData().get(position);
        Intent intent = new Intent(getContext() , CorporateDetailsActivity.class);
        intent.putExtra("id" , select.getId());
        getContext().startActivity(intent);
    }
}
