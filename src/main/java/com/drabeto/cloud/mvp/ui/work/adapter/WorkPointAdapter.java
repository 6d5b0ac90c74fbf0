/*
 * Lists work points, each with the first letter of its name, the full name, a station range and an
 * optional coloured audit badge. The adapter is its own item-click listener. A click opens
 * AddWorkPointActivity for that point and project, gated by PracticalUtil.isFastClick().
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddWorkPointActivity;

public class WorkPointAdapter extends BaseQuickAdapter<WorkPointEntity, BaseViewHolder> implements OnItemClickListener {

    public WorkPointAdapter() {
        super(R.layout.item_work_point);
        // Registers itself, so onItemClick below handles every row tap without an external
        // listener.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPointEntity item) {
        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_station = helper.getView(R.id.tv_station);
        TextView tv_audit_status = helper.getView(R.id.tv_audit_status);
        // Takes the first character of the name as the round label, so the point name must be
        // non-null and non-empty, or substring throws.
        tv_left.setText(item.getPointName().substring(0, 1));
        tv_name.setText(item.getPointName());
        // Joins the stations with a dash: start "A" and end "B" give "A-B", only an end gives "B",
        // and neither gives an empty line.
        String station = "";
        if (!TextUtils.isEmpty(item.getStartStation())) {
            station = item.getStartStation();
        }
        if (!TextUtils.isEmpty(item.getEndStation())) {
            if (!TextUtils.isEmpty(station)) {
                station = station + "-" + item.getEndStation();
            } else {
                station = item.getEndStation();
            }
        }
        tv_station.setText(station);
        if (!TextUtils.isEmpty(item.getAuditStatus())) {
            tv_audit_status.setVisibility(View.VISIBLE);
            // Status codes "0" to "3" map to new, under review, reviewed and rejected, each with
            // its own background and text colour. Any other non-empty code keeps the badge visible
            // with whatever text and style the recycled view last had.
            switch (item.getAuditStatus()) {
                case "0":
                    tv_audit_status.setText("新建");
                    tv_audit_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_primary));
                    tv_audit_status.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                    break;
                case "1":
                    tv_audit_status.setText("审核中");
                    tv_audit_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_orange));
                    tv_audit_status.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
                    break;
                case "2":
                    tv_audit_status.setText("已审核");
                    tv_audit_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_green));
                    tv_audit_status.setTextColor(getContext().getResources().getColor(R.color.colorGreen));
                    break;
                case "3":
                    tv_audit_status.setText("驳回");
                    tv_audit_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red));
                    tv_audit_status.setTextColor(getContext().getResources().getColor(R.color.red));
                    break;
            }
        } else {
            tv_audit_status.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The editor opens only when isFastClick returns true.
        if (PracticalUtil.isFastClick()) {
            Intent intent = new Intent(getContext(), AddWorkPointActivity.class);
            // Passes the tapped point's id and project id as extras.
            intent.putExtra("workPointId", getData().get(position).getId());
            intent.putExtra("projectId", getData().get(position).getProjectId());
            getContext().startActivity(intent);
        }

    }

    /**
     * Uses the position as the item id, so ids follow positions and change when rows are inserted
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
