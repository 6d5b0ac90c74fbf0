/*
 * Binds and toggles a top-level department row in a node tree list. Binding shows the node's name
 * and an arrow icon chosen by the node's expanded state, and a click on the row collapses or
 * expands that node through the owning adapter.
 */
package com.drabeto.cloud.mvp.ui.meeting.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserNode;

public class DeptUserFirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dept_user_first;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // A node that is not a DeptUserNode makes this cast throw ClassCastException.
        DeptUserNode entity = (DeptUserNode) baseNode;
        baseViewHolder.setText(R.id.tv_name, entity.getName());

        if (!entity.isExpanded()) {
            baseViewHolder.setImageResource(R.id.iv_expand, R.drawable.ic_list_next);
        } else {
            baseViewHolder.setImageResource(R.id.iv_expand, R.drawable.ic_list_expand_01);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        DeptUserNode entity = (DeptUserNode) data;

        // The click reads the node's current expanded flag, so a collapsed node is expanded and an
        // expanded one is collapsed, using the adapter position passed in for this row.
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expand(position);
        }
    }
}
