/*
 * Backs a two-level expandable list in which each top-level construct entity is a group and its
 * getChildren list supplies the child rows; deeper levels are not displayed. Both levels show only
 * the structure name, using separate group and child layouts. Data comes from the constructor or
 * from setConstructEntities, which refreshes the view; a null list gives zero groups.
 */
package com.drabeto.cloud.mvp.ui.contract.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;

import java.util.List;

public class WorkPointContractTreeAdapter extends BaseExpandableListAdapter {

    List<ConstructEntity> constructEntities;

    public WorkPointContractTreeAdapter(){}

    public WorkPointContractTreeAdapter(List<ConstructEntity> constructEntities) {
        this.constructEntities = constructEntities;
    }

    public void setConstructEntities(List<ConstructEntity> constructEntities) {
        this.constructEntities = constructEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return constructEntities!=null?constructEntities.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having none, so expanding it shows
        // nothing.
        List<ConstructEntity> children = constructEntities.get(groupPosition).getChildren();
        return children!=null?children.size():0;
    }

    @Override
    public ConstructEntity getGroup(int groupPosition) {
        return constructEntities.get(groupPosition);
    }

    @Override
    public ConstructEntity getChild(int groupPosition, int childPosition) {
        // Indexes straight into the group's children; getChildrenCount bounds which child
        // positions the list asks for.
        return constructEntities.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, unique only within one group, and hasStableIds reports false so
        // the view does not rely on them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workpoint_tree_group, parent,false);
        }
        TextView tvExpandGroup = convertView.findViewById(R.id.tv_expand_group);
        ConstructEntity constructEntity = constructEntities.get(groupPosition);
        tvExpandGroup.setText(constructEntity.getStructureName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workpoint_tree_child, parent,false);
        }
        TextView tvExpandChild = convertView.findViewById(R.id.tv_expand_child);
        ConstructEntity constructEntity = getChild(groupPosition, childPosition);
        tvExpandChild.setText(constructEntity.getStructureName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts selection, so child clicks reach the list's click listener.
        return true;
    }
}
