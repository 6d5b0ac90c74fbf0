/*
 * Shows a bottom-sheet list of contract subjects and reports the one the user confirms. The show
 * method seeds the pending selection and wires a ListView whose adapter checks the row whose id
 * matches it. Tapping a row only changes that pending selection. The listener is called only when
 * confirm is pressed while a selection exists, after which the sheet closes. Cancel closes it
 * without a callback, and tapping outside does not close it.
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
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;

import java.util.List;

public class ShowChooseContractSubjectDialogUtil {

    private Context context;
    private OnChooseContractSubjectInterface onChooseContractSubjectInterface;
    /**
     * Pending choice shared by the item-click handler, the adapter's check marks and the confirm
     * button. Every show call overwrites it, so a value passed to a constructor lasts only until
     * then.
     */
    private ContractSubjectEntity tempSelectedSubject;

    public ShowChooseContractSubjectDialogUtil(Context context, OnChooseContractSubjectInterface onChooseContractSubjectInterface) {
        this.context = context;
        this.onChooseContractSubjectInterface = onChooseContractSubjectInterface;
    }

    public ShowChooseContractSubjectDialogUtil(Context context, ContractSubjectEntity selectedSubject, OnChooseContractSubjectInterface onChooseContractSubjectInterface) {
        this.context = context;
        this.tempSelectedSubject = selectedSubject;
        this.onChooseContractSubjectInterface = onChooseContractSubjectInterface;
    }

    /**
     * With no listener, confirm only closes the sheet once a selection is made.
     */
    public ShowChooseContractSubjectDialogUtil(Context context, ContractSubjectEntity selectedSubject) {
        this.context = context;
        this.tempSelectedSubject = selectedSubject;
    }

    public void showChooseContractSubjectDialog(ContractSubjectEntity selectedSubject, List<ContractSubjectEntity> mContractSubjects) {
        this.tempSelectedSubject = selectedSubject;
        BottomSheetDialog mDialogChooseContractSubject = new BottomSheetDialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_user, null);
        ListView lvChooseUser = (ListView) view.findViewById(R.id.lv_choose_user);
        // Hands touches back to the sheet while the list is at its top (canScrollVertically(-1) is
        // false), so a downward drag there moves the sheet; otherwise the list keeps the gesture.
        // Returning false leaves normal list handling in place.
        lvChooseUser.setOnTouchListener((v, event) -> {
            // listview在滚动的时候,会禁止父控件拦截,会导致BottomSheetDialog无法拖动消失
            if (!lvChooseUser.canScrollVertically(-1)) {
                lvChooseUser.requestDisallowInterceptTouchEvent(false);
            } else {
                lvChooseUser.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        ChooseUserAdapter adapter = new ChooseUserAdapter(mContractSubjects);
        lvChooseUser.setAdapter(adapter);
        lvChooseUser.setOnItemClickListener((parent, view1, position, id) -> {
            ContractSubjectEntity contractSubject = mContractSubjects.get(position);
            // The tapped entity is stored before the same-id check, so confirm sees it even when
            // the list is not redrawn. TextUtils.equals counts two null ids as equal.
            ContractSubjectEntity previousSubject = tempSelectedSubject;
            tempSelectedSubject = contractSubject;
            // 选中项未变化时无需刷新列表
            if (contractSubject != null && previousSubject != null &&
                    TextUtils.equals(contractSubject.id, previousSubject.id)) {
                return;
            }
            // Redraws every row so the old check mark clears and the new one shows.
            adapter.notifyDataSetChanged();
        });

        mDialogChooseContractSubject.setContentView(view);
        // Read only after setContentView, because the view was inflated without a parent and has
        // no layout params until it is attached.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //使弹框的宽度填满全屏。
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        mDialogChooseContractSubject.setCanceledOnTouchOutside(false);
        mDialogChooseContractSubject.create();

        TextView tvCancel = mDialogChooseContractSubject.findViewById(R.id.tv_cancel);
        // Buttons are looked up through the dialog; if the layout lacks one, that button simply
        // gets no handler.
        if (null != tvCancel) {
            tvCancel.setOnClickListener(v -> {
                if (mDialogChooseContractSubject.isShowing()) {
                    mDialogChooseContractSubject.dismiss();
                }
            });
        }

        TextView tvConfirm = mDialogChooseContractSubject.findViewById(R.id.tv_confirm);
        if (null != tvConfirm) {
            tvConfirm.setOnClickListener(v -> {
                // With no pending choice, a toast asks for a selection and the sheet stays open.
                if (tempSelectedSubject == null) {
                    Toast.makeText(context, "请选择乙方公司", Toast.LENGTH_SHORT).show();
                } else {
                    if (onChooseContractSubjectInterface != null) {
                        onChooseContractSubjectInterface.onChooseContractSubject(tempSelectedSubject);
                    }
                    if (mDialogChooseContractSubject.isShowing()) {
                        mDialogChooseContractSubject.dismiss();
                    }
                }
            });
        }

        mDialogChooseContractSubject.show();
    }

    private class ChooseUserAdapter extends BaseAdapter {
        List<ContractSubjectEntity> mContractSubjects;

        public ChooseUserAdapter(List<ContractSubjectEntity> mContractEntities) {
            this.mContractSubjects = mContractEntities;
        }

        @Override
        public int getCount() {
            // A null list shows as empty, so getItem and getView are never reached for it.
            return mContractSubjects == null ? 0 : mContractSubjects.size();
        }

        @Override
        public Object getItem(int position) {
            return mContractSubjects.get(position);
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
            TextView cbContractType1 = convertView.findViewById(R.id.cb_contract_type1);
            ImageView ivChooseUser = convertView.findViewById(R.id.iv_choose_user);
            ContractSubjectEntity contractSubject = mContractSubjects.get(position);
            cbContractType1.setText(contractSubject.getName());
            // Reads the outer class's pending selection at draw time, so only rows redrawn after a
            // change show the new state.
            if (tempSelectedSubject != null &&
                    TextUtils.equals(tempSelectedSubject.id, contractSubject.id)) {
                ivChooseUser.setImageResource(R.drawable.ic_check);
            } else {
                ivChooseUser.setImageResource(R.drawable.ic_check_off);
            }
            return convertView;
        }
    }

    public interface OnChooseContractSubjectInterface {
        void onChooseContractSubject(ContractSubjectEntity contractSubjectEntity);
    }
}
