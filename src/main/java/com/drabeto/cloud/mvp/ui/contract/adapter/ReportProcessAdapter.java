/*
 * Adapts a list of contract process entities to the platform's one-line list row, showing each
 * entity's label. The list is passed once in the constructor and never replaced; a null list
 * reports zero items.
 */
package com.drabeto.cloud.mvp.ui.contract.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;

import java.util.List;

public class ReportProcessAdapter extends BaseAdapter {

    private List<ContractProcessEntity> processEntities;

    public ReportProcessAdapter(List<ContractProcessEntity> processEntities) {
        this.processEntities = processEntities;
    }

    @Override
    public int getCount() {
        return processEntities == null ? 0 : processEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null check of its own; it is reached only for positions below getCount, which is
        // zero for a null list.
        return processEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates against the parent without attaching and reuses recycled rows; text1 is the
        // text view id inside simple_list_item_1.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);

        }
        TextView textView = convertView.findViewById(android.R.id.text1);
        ContractProcessEntity entity = (ContractProcessEntity) getItem(position);
        textView.setText(entity.label);
        return convertView;
    }
}
