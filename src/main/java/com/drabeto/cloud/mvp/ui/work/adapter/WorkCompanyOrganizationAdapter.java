/*
 * Binds one level of a department tree as a mixed list. Type 0 rows are departments, showing the
 * name and head count. Type 1 rows are people, showing their real name and avatar. The multi-item
 * base class picks the layout registered in the constructor from each entity's item type.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;

import java.util.List;

public class WorkCompanyOrganizationAdapter extends BaseMultiItemQuickAdapter<DeptTreeEntity.DataBean, BaseViewHolder> {

    public WorkCompanyOrganizationAdapter(List<DeptTreeEntity.DataBean> data) {
        super(data);
        // 0: department, 1: person
        addItemType(0, R.layout.item_adress_company_bumen);
        addItemType(1, R.layout.item_adress_company_bumen_person);
        // Child-click ids are wired when a row's holder is created, so the arrow is registered here.
        addChildClickViewIds(R.id.ll_next);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptTreeEntity.DataBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                TextView tv_name = helper.getView(R.id.tv_name);
                // Wraps the head count in parentheses after the name, so a department "Sales" with
                // 12 users shows "Sales(12)".
                String number = "(" + item.getTotalUser() + ")";
                tv_name.setText(item.getDeptName() + number);
                // The next-level arrow appears only for departments that have children; a null or
                // empty children list hides it.
                if (item.getChildren() == null || item.getChildren().size() == 0) {
                    helper.setVisible(R.id.ll_next, false);
                } else {
                    helper.setVisible(R.id.ll_next, true);
                }


                break;
            case 1:
                tv_name = helper.getView(R.id.tv_name);
                tv_name.setText(item.getRealName());
                ImageView item_iv_avatar = helper.getView(R.id.item_iv_avatar);
                // A null or empty avatar falls back to the bundled default image with corner
                // radius 5; otherwise the remote avatar is loaded with the same radius.
                if (TextUtils.isEmpty(item.getAvatar())) {
                    GlideUtil.loadLocalFilletImage(getContext(), R.mipmap.ic_default_avatar, item_iv_avatar, 5);
                } else {
                    GlideUtil.loadRectImage(getContext(), item.getAvatar(), item_iv_avatar, 5.0F);
                }


                break;
        }
    }


}
