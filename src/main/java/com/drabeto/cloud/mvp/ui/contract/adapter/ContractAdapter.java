/*
 * Binds each ContractOwnerEntity into an item_contract_list row showing the creation time, name, a
 * type label, a colored status line, a colored approval-process line, and action buttons chosen by
 * status. convert calls the three update methods on every bind. Because rows are recycled, each
 * method sets the visibility and text it needs rather than relying on layout defaults.
 * Show-detail, edit and delete go back to the ContractOperateInterface passed in, signing goes to
 * the optional OnGoQsListener, and report and comparison open activities directly.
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

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractReportPartActivityActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.HtbdActivity;

public class ContractAdapter extends BaseQuickAdapter<ContractOwnerEntity, BaseViewHolder> {

    /**
     * Receiver for show-detail, edit and delete; every call is null-checked, so with a null
     * receiver those buttons do nothing.
     */
    private ContractOperateInterface contractOperateInterface;

    /**
     * Only compared with 1: together with status 4 and a non-zero signType it shows the
     * contract-comparison button.
     */
    private int   flag;
    /**
     * Read once in the constructor, so the signer check uses the user stored when the adapter was
     * created; if it is null the sign button never appears.
     */
    private UserEntity userEntity;

    public ContractAdapter(ContractOperateInterface contractOperateInterface, int flag) {
        super(R.layout.item_contract_list);
        this.flag = flag;
        this.contractOperateInterface = contractOperateInterface;
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
    }


    /**
     * The creation time follows a five-character prefix, so for a createTime of length 10 the gray
     * span covers 5 to 15; a null createTime makes indexOf throw a NullPointerException. Each
     * update method parses item.status with Integer.parseInt, so a null or non-numeric status
     * throws.
     */
    @Override
    protected void convert(BaseViewHolder helper, ContractOwnerEntity item) {
        TextView      tvCreateTime   = helper.itemView.findViewById(R.id.tv_create_time);
        TextView      tvContractName = helper.itemView.findViewById(R.id.tv_contract_name);
        TextView      tvContractType = helper.itemView.findViewById(R.id.tv_contract_type);
        TextView      tvOperate      = helper.itemView.findViewById(R.id.tv_operate);
        TextView      tvShowDetails  = helper.itemView.findViewById(R.id.tv_show_details);
        String        start          = "创建时间：" + item.createTime;
        int           index          = start.indexOf(item.createTime);
        SpannableString spannableString = new SpannableString(start);
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), index, index + item.createTime.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvCreateTime.setText(spannableString);
        tvContractName.setText(item.contractName);
        tvShowDetails.setText("查看详情");
        updateStatusAndProcess(helper, item);
        updateProcess(helper, item);
        updateOperate(helper, item);

        // Codes 1 to 4 map to fixed labels; any other value is shown as returned by
        // StringUtil.getString.
        switch (StringUtil.getString(item.contractType)) {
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
                tvContractType.setText(StringUtil.getString(item.contractType));
        }
        // Rebound on every bind so the listener captures the current row's item, not a recycled
        // one.
        tvShowDetails.setOnClickListener((v) -> {
            if (contractOperateInterface != null) {
                contractOperateInterface.showDetail(item);
            }
        });
    }

    /**
     * 更新操作
     *
     * @param helper
     * @param item
     */
    private void updateOperate(BaseViewHolder helper, ContractOwnerEntity item) {
        // Status 0 or 5 shows delete and edit, plus report when contractAmount is non-zero. Every
        // other status hides all three with INVISIBLE, which keeps their space. The operate button
        // may then be shown again for comparison or, for status 2, for signing.
        TextView tvDelete  = helper.itemView.findViewById(R.id.tv_delete);
        TextView tvEdit    = helper.itemView.findViewById(R.id.tv_edit);
        TextView tvOperate = helper.itemView.findViewById(R.id.tv_operate);
        int      status    = Integer.parseInt(item.status);
        // Resets the label on every bind, since a recycled row may still carry the comparison or
        // signing text from another item.
        tvOperate.setText("上报");
        if (status == 0 || status == 5) {
            tvDelete.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            // An amount of exactly 0 hides the report button with GONE, not INVISIBLE.
            if (item.contractAmount != 0f) {
                tvOperate.setVisibility(View.VISIBLE);
            } else {
                tvOperate.setVisibility(View.GONE);
            }
            // Delete asks first: deleteContract runs only from the positive button, and both
            // buttons dismiss the dialog.
            tvDelete.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("提示")
                        .setMessage("删除该合同吗？")
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton("删除", (dialog, which) -> {
                            if (contractOperateInterface != null) {
                                contractOperateInterface.deleteContract(item);
                            }
                            dialog.dismiss();
                        }).show();
            });
            tvEdit.setOnClickListener(v -> {
                if (contractOperateInterface != null) {
                    contractOperateInterface.editContract(item);
                }
            });
            // The report screen gets the contract id and name as the "id" and "name" extras.
            tvOperate.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ContractReportPartActivityActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("name", item.contractName);
                v.getContext().startActivity(intent);
            });
        } else {
            tvDelete.setVisibility(View.INVISIBLE);
            tvEdit.setVisibility(View.INVISIBLE);
            tvOperate.setVisibility(View.INVISIBLE);
            if (flag == 1 && status == 4 && item.signType != 0) {
                tvOperate.setVisibility(View.VISIBLE);
                tvOperate.setText("合同比对");
                tvOperate.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.id);
                        Intent intent = new Intent(view.getContext(), HtbdActivity.class);
                        intent.putExtras(bundle);
                        view.getContext().startActivity(intent);
                    }
                });

            }
            if (status == 2) {
                // Signing is offered only when the stored user's phone number equals
                // currentSignPhone; the click passes the contract id to onGoQsListener and does
                // nothing if no listener is set.
                if (userEntity != null && StringUtil.getString(item.currentSignPhone).equals(userEntity.getPhonenumber())) {
                    tvOperate.setVisibility(View.VISIBLE);
                    tvOperate.setText("去签署");
                    tvOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onGoQsListener!=null){
                                onGoQsListener.goQs(item.id);
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * 更新流程名称
     *
     * @param helper
     * @param item
     */
    private void updateProcess(BaseViewHolder helper, ContractOwnerEntity item) {
        // Status 4 reads as ended and 0 as new; every other value up to 6, negatives included,
        // reads as in progress; above 6 the label depends on whether projectId is non-empty. For
        // status 7 with an empty projectId the text is "审批流程：流程已结束" and the span runs from 5 to
        // 10.
        TextView tvProcessName = helper.itemView.findViewById(R.id.tv_process_name);
        tvProcessName.setVisibility(View.VISIBLE);
        String endName  = "";
        int    status   = Integer.parseInt(item.status);
        String colorStr = "";
        if (status == 4) {
            endName = "流程已结束";
            colorStr = "#00CC4B";
        } else if (status == 0) {
            endName = "新建";
            colorStr = "#1389FF";
        } else if (status <= 6) {
            endName = "进行中";
            colorStr = "#FFA85B";
        } else {
            if(item.projectId!=null&&!"".equals(item.projectId)){
                endName = "未关联流程";
                colorStr = "#00CC4B";
            }else{
                endName = "流程已结束";
                colorStr = "#00CC4B";
            }


        }
        String start = "审批流程：" + endName;
        int indexEndName = start.indexOf(endName);
        SpannableString spannableString = new SpannableString(start);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), start.indexOf(endName), indexEndName + endName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvProcessName.setText(spannableString);
    }

    /**
     * 更新状态和流程
     *
     * @param helper
     * @param item
     */
    private void updateStatusAndProcess(BaseViewHolder helper, ContractOwnerEntity item) {
        // Gives statuses 0 to 6 one label and color each; for status 2 the text is "状态：待签署" and
        // the span covers 3 to 6. Any other status gets an empty label, and since indexOf("") is 0
        // the span is empty and only the prefix shows.
        TextView tvStatus = helper.itemView.findViewById(R.id.tv_status);
        String   endName;
        int    status   = Integer.parseInt(item.status);
        String colorStr = "#FF0000";
        switch (status) {
            case 0:
                endName = "新建";
                colorStr = "#1389FF";
                break;
            case 1:
                endName = "审核中";
                colorStr = "#FFA85B";
                break;
            case 2:
                endName = "待签署";
                colorStr = "#1389FF";
                break;
            case 3:
                endName = "待甲/乙方签署";
                colorStr = "#1389FF";
                break;
            case 4:
                endName = "已签署";
                colorStr = "#00CC4B";
                break;
            case 5:
                endName = "已驳回";
                colorStr = "#FF0000";
                break;
            case 6:
                endName = "拒接签署";
                colorStr = "#FF0000";
                break;
            default:
                endName = "";
                colorStr = "#1389FF";
                break;
        }
        String        start           = "状态：" + endName;
        int           indexEndName    = start.indexOf(endName);
        SpannableString spannableString = new SpannableString(start);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), start.indexOf(endName), indexEndName + endName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvStatus.setText(spannableString);

    }

    /**
     * Read at click time, so it may be set after rows are bound.
     */
    private OnGoQsListener onGoQsListener;

    public void setOnGoQsListener(OnGoQsListener onGoQsListener) {
        this.onGoQsListener = onGoQsListener;
    }

    /**
     * Receives the id of the contract the current user is asked to sign.
     */
    public interface OnGoQsListener {
        void goQs(String id);
    }
}
