/*
 * Shows a bottom-anchored dialog of ContractUserEntity labels and reports the confirmed one to an
 * OnItemChooseListener. The selection is an index, choosedUserIndex. It is set by the constructor,
 * which uses -1 for none in the two-argument form, and updated by item clicks. The adapter reads
 * it to tick one row, and the confirm button uses it to fetch the entity from the list passed to
 * showChooseUserDialog. The index persists across calls on one instance, so a later show keeps the
 * earlier position even if the list passed in differs.
 */
package com.drabeto.cloud.mvp.ui.contract.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;

import java.util.List;

public class ShowChooseUserDialogUtil {

    /**
     * -1 means no choice; any other value is passed straight to List.get on confirm, so it must be
     * a valid index into the list shown.
     */
    private int choosedUserIndex;
    private Context context;
    private OnItemChooseListener onItemChooseListener;
    private Resources resources;

    /**
     * Preselects a row by position; for example, 2 ticks the third row and lets confirm return it
     * without a tap.
     */
    public ShowChooseUserDialogUtil(int choosedUserIndex, Context context, OnItemChooseListener onItemChooseListener) {
        this.choosedUserIndex = choosedUserIndex;
        this.context = context;
        this.resources = context.getResources();
        this.onItemChooseListener =  onItemChooseListener;
    }
    public ShowChooseUserDialogUtil(  Context context, OnItemChooseListener onItemChooseListener) {
        this.choosedUserIndex = -1;
        this.context = context;
        this.resources = context.getResources();
        this.onItemChooseListener =  onItemChooseListener;
    }

    public void showChooseUserDialog(List<ContractUserEntity> contractUserEntities) {
        Dialog dialog = new Dialog(context,R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_user, null);
        ListView lvChooseUser = view.findViewById(R.id.lv_choose_user);
        ChooseUserAdapter chooseUserAdapter = new ChooseUserAdapter(contractUserEntities);
        lvChooseUser.setAdapter(chooseUserAdapter);
        // Stores only the position; notifyDataSetChanged makes every visible row recompare against
        // it, moving the check mark.
        lvChooseUser.setOnItemClickListener((parent, view1, position, id) -> {
            choosedUserIndex = position;
            chooseUserAdapter.notifyDataSetChanged();
        });

        dialog.setContentView(view);
        // Layout params exist only after setContentView; setting the width to the display width
        // makes the content span the screen.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = resources.getDisplayMetrics().widthPixels;
        view.setLayoutParams(lp);
        Window window = dialog.getWindow();


        //底部显示
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.date_picker_dialog);   //添加动画
        }

        //点击窗口外不可取消
        dialog.setCanceledOnTouchOutside(false);
        // create() installs the content so the dialog's findViewById can return the cancel and
        // confirm views before show().
        dialog.create();
        TextView tvCancel  =  dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view12 -> {
            if (dialog .isShowing()){
                dialog.dismiss();
            }
        });
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // With -1 a toast is shown and the dialog stays open; otherwise the entity at that
            // index is read from the list captured by this call.
            if (choosedUserIndex == -1) {
                Toast.makeText(context, "请选择签署人", Toast.LENGTH_SHORT).show();
            }else {
                ContractUserEntity contractUserEntity = contractUserEntities.get(choosedUserIndex);
                // The listener may be null; a valid choice still dismisses the dialog.
                if (onItemChooseListener!=null){
                    onItemChooseListener.onItemChoosed(contractUserEntity);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    private class ChooseUserAdapter extends BaseAdapter {

        List<ContractUserEntity> contractUserEntities;

        public ChooseUserAdapter(List<ContractUserEntity> contractUserEntities) {
            this.contractUserEntities = contractUserEntities;
        }

        @Override
        public int getCount() {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_user, parent, false);
            }
            TextView cbType = convertView.findViewById(R.id.cb_contract_type1);
            ImageView ivChoosedUser = convertView.findViewById(R.id.iv_choose_user);
            ContractUserEntity contractUserEntity = contractUserEntities.get(position);
            cbType.setText(contractUserEntity.getLabel());
            // Only the row whose position equals choosedUserIndex gets the checked image; with -1
            // every row is unchecked, and recycled rows are reset in both cases.
            if (choosedUserIndex != position) {
                ivChoosedUser.setImageResource(R.drawable.ic_check_off);
            } else {
                ivChoosedUser.setImageResource(R.drawable.ic_check);
            }
            return convertView;
        }
    }


    public interface OnItemChooseListener {
        void onItemChoosed(ContractUserEntity contractUserEntity);
    }

}
