/*
 * Shows a bottom dialog of four radio buttons for the contract type and reports the user's choice.
 * mContractTypeParam holds the current type. It decides which button is checked when the dialog
 * opens. On confirm it is rewritten from the checked button and passed, with a display text, to
 * the listener. Because the field keeps the last confirmed value, showing the same instance again
 * preselects that value unless the two-argument show method passes a new one.
 */
package com.drabeto.cloud.mvp.ui.contract.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drabeto.cloud.R;

public class ShowChooseContractTypeUtil {

    /**
     * 劳务合同
     */
    private final String CONTRACT_TYPE_LAOWU = "劳务合同";
    /**
     * 租赁合同
     */
    private final String CONTRACT_TYPE_ZULING = "租赁合同";
    /**
     * 材料合同
     */
    private final String CONTRACT_TYPE_CAILIAO = "材料合同";
    /**
     * 其他合同
     */
    private final String CONTRACT_TYPE_OTHER = "其他合同";
    /**
     * Defaults to the first type, so the first button is checked when no type was given.
     */
    private String mContractTypeParam = CONTRACT_TYPE_LAOWU;


    public Context mContext;
    public OnContractTypeChoosedListener onContractTypeChoosedListener;

    public ShowChooseContractTypeUtil(Context context, OnContractTypeChoosedListener onContractTypeChoosedListener) {
        this.mContext = context;
        this.onContractTypeChoosedListener = onContractTypeChoosedListener;
    }

    public ShowChooseContractTypeUtil(String contractTypeParam, Context context) {
        this.mContractTypeParam = contractTypeParam;
        this.mContext = context;
    }

    public ShowChooseContractTypeUtil(String contractTypeParam, Context context, OnContractTypeChoosedListener onContractTypeChoosedListener) {
        this.mContractTypeParam = contractTypeParam;
        this.mContext = context;
        this.onContractTypeChoosedListener = onContractTypeChoosedListener;
    }

    /**
     * Replaces the stored type first, so the given value decides which button is preselected.
     */
    public void showChooseContractTypeDialog(Context context, String contractTypeParam) {
        this.mContractTypeParam = contractTypeParam;
        showChooseContractTypeDialog(context);
    }

    public void showChooseContractTypeDialog(Context context) {
        Dialog mDialogChooseContractType = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_contract_type, null);
        mDialogChooseContractType.setContentView(view);

        // Params are available only because setContentView has already attached the inflated view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //使弹框的宽度填满全屏。
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        Window window = mDialogChooseContractType.getWindow();
        // Window placement is skipped if the dialog has no window.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.date_picker_dialog);
        }

        mDialogChooseContractType.setCanceledOnTouchOutside(false);
        mDialogChooseContractType.create();

        //取消
        TextView tvCancel = mDialogChooseContractType.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> {
            if (mDialogChooseContractType.isShowing()) {
                mDialogChooseContractType.dismiss();
            }
        });

        //确认
        TextView tvConfirm = mDialogChooseContractType.findViewById(R.id.tv_confirm);
        // The constants are compile-time strings, so they can serve as case labels. Any value
        // other than the first three checks the fourth button. The field must not be null here,
        // because switching on a null string throws NullPointerException.
        switch (mContractTypeParam) {
            case CONTRACT_TYPE_LAOWU:
                RadioButton rbContractType1 = mDialogChooseContractType.findViewById(R.id.cb_contract_type1);
                rbContractType1.setChecked(true);
                break;
            case CONTRACT_TYPE_ZULING:
                RadioButton rbContractType2 = mDialogChooseContractType.findViewById(R.id.cb_contract_type2);
                rbContractType2.setChecked(true);
                break;
            case CONTRACT_TYPE_CAILIAO:
                RadioButton rbContractType3 = mDialogChooseContractType.findViewById(R.id.cb_contract_type3);
                rbContractType3.setChecked(true);
                break;
            case CONTRACT_TYPE_OTHER:
            default:
                RadioButton rbContractType4 = mDialogChooseContractType.findViewById(R.id.cb_contract_type4);
                rbContractType4.setChecked(true);
                break;
        }
        tvConfirm.setOnClickListener(v -> {
            RadioGroup rgContractType = mDialogChooseContractType.findViewById(R.id.rg_contract_type);
            int checkedRadioButtonId = rgContractType.getCheckedRadioButtonId();
            // The text starts as the other-type label and changes only for the first three
            // buttons. So the fourth button, and the no-selection id of -1 from
            // getCheckedRadioButtonId, both report the other type.
            String contractTypeText = "其他合同";
            switch (checkedRadioButtonId) {
                case R.id.cb_contract_type1:
                    mContractTypeParam = CONTRACT_TYPE_LAOWU;
                    contractTypeText = "劳务合同";
                    break;
                case R.id.cb_contract_type2:
                    mContractTypeParam = CONTRACT_TYPE_ZULING;
                    contractTypeText = "租赁合同";
                    break;
                case R.id.cb_contract_type3:
                    mContractTypeParam = CONTRACT_TYPE_CAILIAO;
                    contractTypeText = "材料合同";
                    break;
                case R.id.cb_contract_type4:
                default:
                    mContractTypeParam = CONTRACT_TYPE_OTHER;
                    break;
            }
            // The listener gets the stored type key and the display text. For the four built-in
            // types these two strings are identical, for example the first button yields the same
            // label for both.
            onContractTypeChoosedListener.onContractTypeChoosed(mContractTypeParam, contractTypeText);
            mDialogChooseContractType.dismiss();
        });


        mDialogChooseContractType.show();
    }

    /**
     * Receives the type key and its display text after confirm.
     */
    public interface OnContractTypeChoosedListener {
        void onContractTypeChoosed(String contractType, String contractTypeText);
    }
}
