/*
 * Binds ContractEntity template records into the item_contract_list row layout: a gray creation
 * time, the name, a type label and a colored status line driven by getAuditStatus. Only audit
 * status 0 sets the report button visible. The detail link opens AddHtmbActivity with the whole
 * item as a Parcelable, and the operate button opens ContractTemplateReportActivity with the id
 * and name.
 */
package com.drabeto.cloud.mvp.ui.contract.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.ui.contract.activity.AddHtmbActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractTemplateReportActivity;

public class ContractTemplateAdapter extends BaseQuickAdapter<ContractEntity, BaseViewHolder> {

    public ContractTemplateAdapter() {
        super(R.layout.item_contract_list);
    }

    /**
     * Every bind rebuilds each span, since the row may be recycled from another item. A null
     * createTime makes indexOf throw, and a null or non-numeric audit status makes
     * Integer.parseInt throw.
     */
    @Override
    protected void convert(BaseViewHolder helper, ContractEntity item) {
        TextView      tvCreateTime   = helper.itemView.findViewById(R.id.tv_create_time);
        TextView      tvContractName = helper.itemView.findViewById(R.id.tv_contract_name);
        TextView      tvContractType = helper.itemView.findViewById(R.id.tv_contract_type);
        TextView      tvStatus       = helper.itemView.findViewById(R.id.tv_status);
        TextView      tvOperate      = helper.itemView.findViewById(R.id.tv_operate);
        TextView      tvShowDetails  = helper.itemView.findViewById(R.id.tv_show_details);
        String        start          = "创建时间：" + item.getCreateTime();
        int           index          = start.indexOf(item.getCreateTime());
        SpannableString spannableString = new SpannableString(start);
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), index, index + item.getCreateTime().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvCreateTime.setText(spannableString);
        tvContractName.setText(item.getContractName());
        tvShowDetails.setText("查看详情");
        // Each case colors a label after the three-character prefix, and the span end is written
        // as index plus the label's length; for "状态：新建" the span is 3 to 5. Changing a label means
        // changing that number as well.
        switch (Integer.parseInt(item.getAuditStatus())) {
            case 0:
                tvOperate.setText("上报");
                tvOperate.setVisibility(View.VISIBLE);
                start = "状态：" + "新建";
                index = start.indexOf("新建");
                spannableString = new SpannableString(start);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1389FF")), index, index + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvStatus.setText(spannableString);
                break;
            case 1:
                tvOperate.setText("审核");
                tvOperate.setVisibility(View.INVISIBLE);
                start = "状态：" + "审核中";
                index = start.indexOf("审核中");
                spannableString = new SpannableString(start);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00CC4B")), index, index + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvStatus.setText(spannableString);
                break;
            case 2:
                tvOperate.setVisibility(View.INVISIBLE);
                start = "状态：" + "已审核";
                index = start.indexOf("已审核");
                spannableString = new SpannableString(start);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA85B")), index, index + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvStatus.setText(spannableString);
                break;
            case 3:
                tvOperate.setText("驳回");
                tvOperate.setVisibility(View.INVISIBLE);
                start = "状态：" + "驳回";
                index = start.indexOf("驳回");
                spannableString = new SpannableString(start);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA85B")), index, index + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvStatus.setText(spannableString);
                break;
            // An unknown status shows only the prefix, because indexOf("") is 0 and the span is
            // empty. It also leaves the operate button's text and visibility as the previous bind
            // set them.
            default:
                start = "状态：" + "";
                index = start.indexOf("");
                spannableString = new SpannableString(start);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1389FF")), index, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvStatus.setText(spannableString);
                break;
        }
        // Codes 1 to 4 become fixed labels; other values are shown as returned by
        // StringUtil.getString.
        switch (StringUtil.getString(item.getContractType())) {
            case "1":
                tvContractType.setText("劳务合同");
                break;
            case "2":
                tvContractType.setText("租赁合同");
                break;
            case "3":
                tvContractType.setText("材料合同");
                break;
            case "4":
                tvContractType.setText("其他合同");
                break;
            default:
                tvContractType.setText(StringUtil.getString(item.getContractType()));
        }
        // Passes the entity itself under "item", which requires ContractEntity to be Parcelable.
        tvShowDetails.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("item", item);
            Intent intent = new Intent(v.getContext(), AddHtmbActivity.class);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        });
        // Bound for every row; the report screen gets the template id and name as the "id" and
        // "name" extras.
        tvOperate.setOnClickListener((v) -> {
            Intent intent = new Intent(v.getContext(), ContractTemplateReportActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getContractName());
            v.getContext().startActivity(intent);
        });
    }
}
