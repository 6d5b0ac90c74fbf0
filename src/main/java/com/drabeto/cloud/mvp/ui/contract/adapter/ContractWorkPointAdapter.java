/*
 * Supplies work-point rows to a list through BaseAdapter, inflating item_work_point only when no
 * recycled view is given. The list comes from the constructor or from setWorkPointEntities, which
 * also refreshes the list. With the no-argument constructor and no setter call the count is 0.
 * Each row shows the first character of the point name, the name, a start-end station range and,
 * when present, an audit-status badge.
 */
package com.drabeto.cloud.mvp.ui.contract.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import java.util.List;

/**
 * 工点列表
 */
public class ContractWorkPointAdapter extends BaseAdapter implements OnItemClickListener {


    /**
     * Holds the caller's list itself, not a copy, so changes made to it appear after the next
     * refresh.
     */
    List<WorkPointEntity> workPointEntities;

    public ContractWorkPointAdapter(List<WorkPointEntity> workPointEntities) {
        this.workPointEntities = workPointEntities;
    }

    public ContractWorkPointAdapter() {
        super();
    }

    public void setWorkPointEntities(List<WorkPointEntity> workPointEntities) {
        this.workPointEntities = workPointEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return workPointEntities == null ? 0 : workPointEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects the list to be set and position to be below getCount; otherwise get throws.
        return workPointEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes when it moves.
        return position;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_point, parent, false);

        }

        TextView tvLeft        = convertView.findViewById(R.id.tv_left);
        TextView tvName        = convertView.findViewById(R.id.tv_name);
        TextView tvStation     = convertView.findViewById(R.id.tv_station);
        TextView tvAuditStatus = convertView.findViewById(R.id.tv_audit_status);

        WorkPointEntity item = workPointEntities.get(position);
        // The leading badge is the first character of the name; a null or empty point name makes
        // this throw.
        tvLeft.setText(item.getPointName().substring(0, 1));
        tvName.setText(item.getPointName());

        // Joins the stations: start "A" and end "B" give "A-B", either one alone gives just that
        // one, and neither gives an empty string.
        String station = "";

        if (!TextUtils.isEmpty(item.getStartStation())) {
            station = item.getStartStation();
        }
        if (!TextUtils.isEmpty(item.getEndStation())) {
            if (!TextUtils.isEmpty(station)) {
                station += "-" + item.getEndStation();
            } else {
                station = item.getEndStation();
            }
        }
        tvStation.setText(station);
        // An empty status hides the badge. Codes 0 to 3 set text, background and text color, and
        // any other code shows the badge with whatever text and style the recycled view last held.
        if (!TextUtils.isEmpty(item.getAuditStatus())) {
            tvAuditStatus.setVisibility(View.VISIBLE);
            switch (item.getAuditStatus()) {
                case "0":
                    tvAuditStatus.setText("新建");
                    tvAuditStatus.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_primary));

                    tvAuditStatus.setTextColor(parent.getContext().getResources().getColor(R.color.colorAccent));
                    break;
                case "1":
                    tvAuditStatus.setText("审核中");
                    tvAuditStatus.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_orange));
                    tvAuditStatus.setTextColor(parent.getContext().getResources().getColor(R.color.colorOrange));
                    break;
                case "2":
                    tvAuditStatus.setText("已审核");
                    tvAuditStatus.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_green));
                    tvAuditStatus.setTextColor(parent.getContext().getResources().getColor(R.color.colorGreen));
                    break;
                case "3":
                    tvAuditStatus.setText("驳回");
                    tvAuditStatus.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_red));
                    tvAuditStatus.setTextColor(parent.getContext().getResources().getColor(R.color.red));
                    break;
            }
        } else {
            tvAuditStatus.setVisibility(View.GONE);
        }
        return convertView;
    }
}
