/*
 * Shows a bottom-aligned dialog listing contract templates and reports the one the user confirms.
 * The show call seeds tempContractEntity. Each row tap replaces it and redraws the list so the
 * adapter moves the check mark. Confirm passes it to the listener and closes the dialog. This uses
 * a plain Dialog pinned to the bottom with its own window animation, and every tap redraws the
 * list, even when the same row is picked again.
 */
package com.drabeto.cloud.mvp.ui.contract.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;

import java.util.List;

public class ShowChooseContractTemplateUtil {
    private Context context;
    private OnChooseContractTemplateInterface onChooseContractTemplateInterface;
    /**
     * Pending choice read by the adapter and the confirm button. Each show call and each row tap
     * replaces it.
     */
    private ContractEntity tempContractEntity;

    public ShowChooseContractTemplateUtil(Context context, OnChooseContractTemplateInterface onChooseContractTemplateInterface) {
        this.context = context;
        this.onChooseContractTemplateInterface = onChooseContractTemplateInterface;
    }

    public void showChooseContractTemplate(ContractEntity selectedContractEntity, List<ContractEntity> mContractList) {
        this.tempContractEntity = selectedContractEntity;
        Dialog mDialogChooseContractTemplate = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_user, null);
        ListView lvChooseUser = (ListView) view.findViewById(R.id.lv_choose_user);
        ChooseContractTemplateAdapter adapter = new ChooseContractTemplateAdapter(mContractList);
        lvChooseUser.setAdapter(adapter);

        lvChooseUser.setOnItemClickListener((parent, view1, position, id) -> {
            // There is no same-item check, so tapping the selected row again still refreshes all
            // rows.
            tempContractEntity = mContractList.get(position);
            adapter.notifyDataSetChanged();
        });

        mDialogChooseContractTemplate.setContentView(view);
        // Layout params exist only once setContentView has attached the inflated view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //使弹框的宽度填满全屏。
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        // A plain Dialog has no bottom-sheet behavior, so its window is pinned to the bottom of
        // the screen and given an animation style explicitly.
        mDialogChooseContractTemplate.getWindow().setGravity(Gravity.BOTTOM);
        mDialogChooseContractTemplate.getWindow().setWindowAnimations(R.style.date_picker_dialog);

        mDialogChooseContractTemplate.setCanceledOnTouchOutside(false);
        mDialogChooseContractTemplate.create();

        TextView tvCancel = mDialogChooseContractTemplate.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> {
            if (mDialogChooseContractTemplate.isShowing()) {
                mDialogChooseContractTemplate.dismiss();
            }
        });

        TextView tvConfirm = mDialogChooseContractTemplate.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // Without a pending template, only a toast is shown and the dialog stays open.
            if (tempContractEntity == null) {
                Toast.makeText(context, "请选择模板", Toast.LENGTH_SHORT).show();
            } else {
                if (onChooseContractTemplateInterface != null) {
                    onChooseContractTemplateInterface.onChooseContractTemplate(tempContractEntity);
                }
                if (mDialogChooseContractTemplate.isShowing()) {
                    mDialogChooseContractTemplate.dismiss();
                }
            }
        });

        mDialogChooseContractTemplate.show();
    }

    private class ChooseContractTemplateAdapter extends BaseAdapter {

        List<ContractEntity> mContractEntities;

        public ChooseContractTemplateAdapter(List<ContractEntity> mContractEntities) {
            this.mContractEntities = mContractEntities;
        }

        @Override
        public int getCount() {
            // A null list shows as no rows.
            return mContractEntities == null ? 0 : mContractEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return mContractEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the row id; selection is tracked by entity id instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_user, parent, false);
            }
            TextView cbContractType1 = convertView.findViewById(R.id.cb_contract_type1);
            ImageView ivChooseUser = convertView.findViewById(R.id.iv_choose_user);
            ContractEntity contractEntity = mContractEntities.get(position);
            cbContractType1.setText(contractEntity.getContractName());
            // Rows match by getId().equals, so a row is checked when its id equals the pending
            // entity's id, even when the two objects differ.
            if (tempContractEntity != null && tempContractEntity.getId().equals(contractEntity.getId())) {
                ivChooseUser.setImageResource(R.drawable.ic_check);
            } else {
                ivChooseUser.setImageResource(R.drawable.ic_check_off);
            }
            return convertView;
        }
    }

    public interface OnChooseContractTemplateInterface {
        void onChooseContractTemplate(ContractEntity contractEntity);
    }
}
