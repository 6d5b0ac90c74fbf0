/*
 * Binds selectable user rows, each with a name and a check box, and keeps the owning
 * DeptUserAdapter's selection in step with them. When a row is bound, its box is set from the
 * adapter's previously checked list or its current checked map. A new listener then sends later
 * taps to addChecked or unCheck on the adapter.
 */
package com.drabeto.cloud.mvp.ui.meeting.adapter.provider;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserNode;
import com.drabeto.cloud.mvp.ui.meeting.adapter.DeptUserAdapter;

public class DeptUserFooterProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dept_user_footer;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        DeptUserNode entity = (DeptUserNode) baseNode;
        baseViewHolder.setText(R.id.tv_name, entity.getName());

        baseViewHolder.setVisible(R.id.tv_code, false);

        AppCompatCheckBox checkBox = baseViewHolder.getView(R.id.cb_check);
        // Clearing the listener first stops setChecked below from firing a listener left by an
        // earlier binding of this recycled view, which would add or uncheck the wrong node.
        checkBox.setOnCheckedChangeListener(null);

        // Ids in oldChecked start checked and are added to the checked list when the row is bound;
        // any other row shows whether its id is in the checked list.
        if (isChecked(entity.getId())) {
            checkBox.setChecked(true);
            getThisAdapter().addChecked(entity);
        } else {
            checkBox.setChecked(getThisAdapter().getCheckNodeMap().containsKey(entity.getId()));
        }

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                getThisAdapter().addChecked(entity);
            } else {
                getThisAdapter().unCheck(entity);
            }
        });
    }

    private DeptUserAdapter getThisAdapter() {
        return (DeptUserAdapter) getAdapter();
    }

    /**
     * A linear scan that compares ids with equals; an empty old list gives false for every row.
     */
    private boolean isChecked(String userId) {
        for (DeptUserNode node : getThisAdapter().getOldChecked()) {
            if (node.getId().equals(userId)) {
                return true;
            }
        }
        return false;
    }
}
