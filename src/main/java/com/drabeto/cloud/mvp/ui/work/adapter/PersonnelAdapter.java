/*
 * Lists people by real name using the item_resume_list layout, with item_view hidden. Rows have no
 * click handling of their own. The listener interface stored here takes a NewMemberManageEntity,
 * not the PersonnelInfoEntity this list holds.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.NewMemberManageEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;

public class PersonnelAdapter extends BaseQuickAdapter<PersonnelInfoEntity, BaseViewHolder> implements OnItemClickListener {
    private OnNewMemberManageListener listener;

    public PersonnelAdapter() {
        super(R.layout.item_resume_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelInfoEntity entity) {
        helper.setText(R.id.item_resume_tv_text, entity.getRealName());
        // The view is hidden on every bind, so recycled rows never show it.
        helper.getView(R.id.item_view).setVisibility(View.GONE);
    }

    public void setOnNewMemberManageListener(OnNewMemberManageListener listener) {
        this.listener = listener;
    }

    public interface OnNewMemberManageListener {
        void onNewMemberManageClick(NewMemberManageEntity memberEntity);
    }

    /**
     * The position is returned as the id, so ids follow indexes, not people.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Item clicks registered in the constructor arrive here, and the empty body makes row taps do
     * nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
