/*
 * Lists projects with a check mark for the selected one and filters them by search text. Once
 * refreshLayout has been called, the adapter stays in search mode. In search mode, rows whose
 * label lacks the text are collapsed, and the first match in the rest is coloured. Dividers are
 * hidden after the last data position.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;

public class WorkSelectCompanyAdapter extends BaseQuickAdapter<WorkUserSelect, BaseViewHolder> {

    public WorkSelectCompanyAdapter() {
        super(R.layout.item_work_select_company_list);
    }

    private boolean isSearch = false;
    private String searchStr;

    /**
     * searchStr must be non-null, since convert calls contains and indexOf with it; every row is
     * rebound to apply the filter.
     */
    public void refreshLayout(String searchStr) {
        this.searchStr = searchStr;
        isSearch = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkUserSelect item) {
        TextView tv_text = helper.getView(R.id.tv_name);
        RelativeLayout main_view = helper.getView(R.id.main_view);
        View line = helper.getView(R.id.line);
        helper.setVisible(R.id.iv_gx, item.isSelect());
        String project = item.getLabel();
        if (isSearch) {
            if (project.contains(searchStr)) {
                main_view.setVisibility(View.VISIBLE);
                // Compares with the last data position, not the last visible match, so when the
                // final item is filtered out the last shown row keeps its divider.
                if (helper.getPosition() == getData().size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                // Highlight the matched part of the label
                int start = project.indexOf(searchStr);
                int end = start + (searchStr.length());
                SpannableString msp = new SpannableString(project);
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#1389ff")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_text.setText(msp);
            } else {
                // Non-matching rows stay in the data at their positions; only their views
                // collapse.
                main_view.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        } else {
            tv_text.setText(project);
            if (helper.getPosition() == getData().size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
