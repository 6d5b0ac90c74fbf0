/*
 * Shows a list of company rows, each with a name and a review-state badge, and opens a screen
 * chosen by that state when a row is tapped. The pageType field decides which fields are read: 0
 * reads auditStatus and subjectId, and any other value reads status and id. convert reads pageType
 * for every row it binds, so setPageType should be called before data is shown. Rows already drawn
 * keep their old badge until they are bound again.
 */
package com.drabeto.cloud.mvp.ui.mine.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.ui.mine.business.CreateQyActivity;
import com.drabeto.cloud.mvp.ui.mine.business.GlqyActivity;
import com.drabeto.cloud.mvp.ui.mine.business.QyDelActivity;

/**
 * 创建的/关联的企业适配器
 */
public class AssOrCreCompanyAdapter extends BaseQuickAdapter<CorporateInfoEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * Defaults to 0, so without a call to setPageType the adapter reads auditStatus and subjectId.
     */
    private int pageType;

    public AssOrCreCompanyAdapter() {
        super(R.layout.item_qy_list);
        // The adapter is its own item click listener, so row taps reach onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorporateInfoEntity.RowsBean item) {
        TextView tvState = helper.getView(R.id.tvState);
        helper.setText(R.id.tvName , item.getName());
        tvState.setVisibility(View.VISIBLE);
        String status = "";
        if (pageType == 0) {
            status = StringUtil.getString(item.getAuditStatus());
        } else {
            status = StringUtil.getString(item.getStatus());
        }
        // Codes are compared as strings: "0" pending, "1" passed, "2" rejected. Any other value
        // shows the unknown label in the pending style.
        if (status.equals("0")) {
            //待审核
            tvState.setText("审核中");
            tvState.setTextColor(Color.parseColor("#1389FF"));
            tvState.setBackgroundResource(R.drawable.shape_bg_e8f3ff_5);
        } else if (status.equals("1")) {
            //审核通过
            tvState.setText("审核通过");
            tvState.setTextColor(Color.parseColor("#09B843"));
            tvState.setBackgroundResource(R.drawable.shape_bg_d4f5df_5);
        } else if (status.equals("2")) {
            //审核驳回
            tvState.setText("审核驳回");
            tvState.setTextColor(Color.parseColor("#F33939"));
            tvState.setBackgroundResource(R.drawable.shape_bg_ffeeee_5);
        } else {
            tvState.setText("未知");
            tvState.setTextColor(Color.parseColor("#1389FF"));
            tvState.setBackgroundResource(R.drawable.shape_bg_e8f3ff_5);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CorporateInfoEntity.RowsBean bean = getData().get(position);
        Intent intent = null;
        String status = "";
        Bundle bundle = new Bundle();
        if (pageType == 0) {
            // Both branches store under the same "id" key, but the value comes from subjectId here
            // and from id in the other branch.
            bundle.putString("id", bean.getSubjectId());
            status = StringUtil.getString(bean.getAuditStatus());
        } else {
            bundle.putString("id", bean.getId());
            status = StringUtil.getString(bean.getStatus());
        }

        // Pending ("0") and rejected ("2") rows open GlqyActivity when pageType is 0 and
        // CreateQyActivity otherwise. Passed ("1") rows open QyDelActivity whatever the pageType.
        // Any other status leaves intent null, and the tap does nothing.
        if ("0".equals(status) || "2".equals(status)) {
            // 0审核中 2驳回
            if (pageType == 0) {
                intent = new Intent(getContext(), GlqyActivity.class);
            } else {
                intent = new Intent(getContext() , CreateQyActivity.class);
            }

        } else if (status.equals("1")) {
            //1审核通过
            intent = new Intent(getContext(), QyDelActivity.class);
        }
        if (intent != null) {
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }

    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
