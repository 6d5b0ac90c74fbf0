/*
 * Two-level list of structures: each ConstructEntity in mData is a group, and its getChildren()
 * list supplies the child rows. Both levels show getStructureName. Group and child rows reuse
 * recycled views through a holder stored in the view tag. reFreshData replaces the list and
 * redraws. A null list gives zero groups, but every group must have a non-null children list,
 * because the child count, child lookup and child views all call into it without a check.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;

import java.util.List;

/**
 * description：构建管理展示数据模型
 **/
public class ConstructManageExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<ConstructEntity> mData;

    public ConstructManageExpandableAdapter(Context mContext, List<ConstructEntity> data) {
        this.mContext = mContext;
        mData = data;
    }

    @Override
    public int getGroupCount() {
        // This is the only null check on mData; every other method assumes the list is set.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a group's getChildren() is null.
        return mData.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's children list, not the ConstructEntity itself.
        return mData.get(groupPosition).getChildren();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are group positions and child ids are child positions, so child ids repeat
        // across groups, e.g. the first child of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder parentHolder;
        // A view is inflated only when there is nothing to recycle; the holder goes in its tag so
        // later binds can skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_construct_father, null);
            parentHolder = new ParentHolder();
            parentHolder.tvParent = convertView.findViewById(R.id.item_father_tv_text);
            parentHolder.ivRight = convertView.findViewById(R.id.item_father_iv_arrow);
            convertView.setTag(parentHolder);
        } else {
            parentHolder = (ParentHolder) convertView.getTag();
        }
        // Only the text changes on each bind; ivRight is looked up but never set here.
        parentHolder.tvParent.setText(mData.get(groupPosition).getStructureName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder childrenHolder;
        // Same holder pattern as the group view, using the child layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_construct_child, null);
            childrenHolder = new ChildrenHolder();
            childrenHolder.tvChild = (TextView) convertView.findViewById(R.id.item_child_tv_text);
            convertView.setTag(childrenHolder);
        } else {
            childrenHolder = (ChildrenHolder) convertView.getTag();
        }
        // The text is read from the group's children list by both positions.
        childrenHolder.tvChild.setText(mData.get(groupPosition).getChildren().get(childPosition).getStructureName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 刷新数据
     */
    public void reFreshData(List<ConstructEntity> data) {
        // The list is kept by reference, so later changes the caller makes to it appear on the
        // next redraw.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Caches the group row's views in the tag of the recycled view.
     */
    class ParentHolder {
        TextView tvParent;
        ImageView ivRight;
    }

    /**
     * Caches the child row's text view in the tag of the recycled view.
     */
    class ChildrenHolder {
        TextView tvChild;
    }
}
