/*
 * Shows a bottom-sheet list of ContractUserEntity labels, lets the user mark one row, and hands
 * that entity to the callback given at construction when confirm is pressed. The selection lives
 * in mTempPartyBiddingEntity. showChoosePartyBiddingDialog seeds it from its entity argument, item
 * clicks overwrite it, the adapter reads it to draw check marks, and the confirm handler reads it
 * to choose between a toast and the callback. Because the field belongs to this object rather than
 * to the dialog, each call to the show method resets it.
 */
package com.drabeto.cloud.mvp.ui.contract.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;

import java.util.List;

public class ShowChoosePartyBiddingDialogUtil {

    /**
     * The current pick, matched to rows by getId() through TextUtils.equals, so a preselected
     * entity ticks the list row with the same id even when it is a different object; null means
     * nothing is picked.
     */
    private ContractUserEntity mTempPartyBiddingEntity;

    private Context context;
    private OnPartyBiddingChoosedInterface onPartyBiddingChoosedInterface;

    public ShowChoosePartyBiddingDialogUtil( Context context, OnPartyBiddingChoosedInterface onPartyBiddingChoosedInterface) {
        this.context =  context;
        this.onPartyBiddingChoosedInterface = onPartyBiddingChoosedInterface;
    }

    public void showChoosePartyBiddingDialog(ContractUserEntity entity, List<ContractUserEntity> contractUserEntities ) {
        mTempPartyBiddingEntity = entity;
        BottomSheetDialog dialog = new BottomSheetDialog(context,R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_user, null);
        ListView lvChooseUser = view.findViewById(R.id.lv_choose_user);

        // While the list can still scroll up it keeps the touch stream; at the top it lets its
        // parents intercept, so a downward drag can move the sheet instead of the list. Returning
        // false leaves normal list scrolling and clicks intact.
        lvChooseUser.setOnTouchListener((v, event) -> {
            if (!lvChooseUser.canScrollVertically(-1)) {
                lvChooseUser.requestDisallowInterceptTouchEvent(false);
            }else {
                lvChooseUser.requestDisallowInterceptTouchEvent(true);
            }
            return  false;
        });

        ChoosePartyBiddingAdapter choosePartyBiddingAdapter = new ChoosePartyBiddingAdapter(contractUserEntities);
        lvChooseUser.setAdapter(choosePartyBiddingAdapter);
        lvChooseUser.setOnItemClickListener((parent, view1, position, id) -> {
            // The position indexes the same list the adapter shows; notifyDataSetChanged redraws
            // every visible row so the old check clears and the new one appears.
            mTempPartyBiddingEntity = contractUserEntities.get(position);
            choosePartyBiddingAdapter.notifyDataSetChanged();
        });

        dialog.setContentView(view);
        // Layout params exist only once setContentView has attached the view; setting the width to
        // the display width makes the sheet span the full screen.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(lp);
        // create() installs the content before show(), so the dialog's findViewById can reach the
        // buttons; when the layout lacks one, its listener is simply not set.
        dialog.create();
        TextView tvCancel  =  dialog.findViewById(R.id.tv_cancel);
        if (tvCancel !=null){
            tvCancel.setOnClickListener(view12 -> {
                if (dialog .isShowing()){
                    dialog.dismiss();
                }
            });
        }
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(v -> {
                // Read at click time, so it holds the last row tapped, or the preselected entity
                // if none was tapped; null shows a toast and leaves the dialog open.
                ContractUserEntity contractUserEntity = mTempPartyBiddingEntity;
                if (contractUserEntity == null) {
                    Toast.makeText(context, "请选择招标名称", Toast.LENGTH_SHORT).show();
                }else {
                    onPartyBiddingChoosedInterface.onPartyBiddingChoosed(contractUserEntity);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }

        dialog.show();
    }

    private class ChoosePartyBiddingAdapter extends BaseAdapter {

        private List<ContractUserEntity> contractUserEntities;
        ChoosePartyBiddingAdapter(List<ContractUserEntity> contractUserEntities) {
            this.contractUserEntities = contractUserEntities;
        }

        @Override
        public int getCount() {
            // A null list is shown as an empty list, so getItem and getView are not asked for any
            // position.
            return contractUserEntities == null ? 0 : contractUserEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return contractUserEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row may arrive with either image set, which is why both branches below
            // set the image explicitly.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_user, parent, false);
            }
            TextView cbType = convertView.findViewById(R.id.cb_contract_type1);
            ImageView ivChoosedUser = convertView.findViewById(R.id.iv_choose_user);
            ContractUserEntity contractUserEntity = contractUserEntities.get(position);
            cbType.setText(contractUserEntity.getLabel());
            // Matching on id rather than position makes the check follow the entity; if two rows
            // share an id, both show as checked.
            if (mTempPartyBiddingEntity != null && TextUtils.equals(mTempPartyBiddingEntity.getId(), contractUserEntity.getId())) {
                ivChoosedUser.setImageResource(R.drawable.ic_check);
            } else {
                ivChoosedUser.setImageResource(R.drawable.ic_check_off);
            }
            return convertView;
        }
    }


    public interface OnPartyBiddingChoosedInterface{
        void onPartyBiddingChoosed(ContractUserEntity contractUserEntity);
    }

}
