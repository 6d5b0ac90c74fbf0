/*
 * Shows a flat list of construct entities by structure name, reusing the child row layout of the
 * tree adapter. The list may be supplied at construction or later through setEntities, which
 * refreshes the view; until then getCount reports zero.
 */
package com.drabeto.cloud.mvp.ui.contract.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;

import java.util.List;

public class WorkPointContructAdapter extends BaseAdapter {

    private List<ConstructEntity> entities;

    public WorkPointContructAdapter() {
    }

    public WorkPointContructAdapter(List<ConstructEntity> entities) {
        this.entities = entities;
    }

    public void setEntities(List<ConstructEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public ConstructEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only tv_expand_child is updated for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workpoint_tree_child, parent, false);
        }
        TextView tvChild = convertView.findViewById(R.id.tv_expand_child);
        ConstructEntity entity = getItem(position);
        tvChild.setText(entity.getStructureName());
        return convertView;

    }
}
