/*
 * Edits company details in a dialog sized to the whole display. onCreate applies the size, then
 * initData prefills five fields from the given rowsBean and builds a date picker for the
 * validity-period text. Confirm trims the five current values and passes them to the listener set
 * with setOnMakeCallListener, leaving the dialog open. The close icon and the cancel button
 * dismiss, and tapping the period text opens the picker.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.datepicker.CustomDatePicker;
import com.drabeto.cloud.app.view.datepicker.InitDatePicker;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;

/**
 * describe 修改工程企业信息
 */
public class EditEnterpriseDialog extends Dialog {
    @BindView(R.id.dialog_iv_del)
    ImageView dialogIvDel;
    @BindView(R.id.dialog_name)
    ClearEditText dialogName;
    @BindView(R.id.dialog_legal_person)
    ClearEditText dialogLegalPerson;
    @BindView(R.id.dialog_address)
    ClearEditText dialogAddress;
    @BindView(R.id.dialog_valid_period)
    TextView dialogValidPeriod;
    @BindView(R.id.dialog_business_scope)
    ClearEditText dialogBusinessScope;
    @BindView(R.id.dialog_btn_cancel)
    Button dialogBtnCancel;
    @BindView(R.id.dialog_btn_confirm)
    Button dialogBtnConfirm;
    private Context mContext;
    // 日期滚轮配置
    private CustomDatePicker mCustomDatePicker;
    private CorporateInfoEntity.RowsBean rowsBean;

    /**
     * 修改工程企业信息
     *
     * @param context   上下文
     * @param rowsBean  当前的企业信息
     */
    public EditEnterpriseDialog(Context context, CorporateInfoEntity.RowsBean rowsBean) {
        // rowsBean must be non-null, since initData reads its fields without a check.
        super(context, R.style.all_dialog);
        mContext = context;
        this.rowsBean = rowsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_enterprise);
        ButterKnife.bind(this);
        //设置全屏
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes the default display's pixel height and width, so it fills the screen on
        // both axes.
        lp.height = display.getHeight();    //设置高度
        lp.width = display.getWidth();    //设置宽度
        getWindow().setAttributes(lp);
        // This runs after binding because it writes into the bound views.
        initData();
    }

    private void initData() {
        // 滚轮
        mCustomDatePicker = InitDatePicker.initDatePicker(mContext, dialogValidPeriod);

        // Each field falls back to an empty string when the stored value is null or empty, as
        // TextUtils.isEmpty treats both alike.
        dialogName.setText(!TextUtils.isEmpty(rowsBean.getName()) ? rowsBean.getName() : "");
        dialogLegalPerson.setText(!TextUtils.isEmpty(rowsBean.getLegalPerson()) ? rowsBean.getLegalPerson() : "");
        dialogAddress.setText(!TextUtils.isEmpty(rowsBean.getAddress()) ? rowsBean.getAddress() : "");
        dialogValidPeriod.setText(!TextUtils.isEmpty(rowsBean.getEffDate()) ? rowsBean.getEffDate() : "");
        dialogBusinessScope.setText(!TextUtils.isEmpty(rowsBean.getBusinessScope()) ? rowsBean.getBusinessScope() : "");
    }


    @OnClick({R.id.dialog_iv_del, R.id.dialog_btn_cancel, R.id.dialog_btn_confirm, R.id.dialog_valid_period})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon falls through to cancel: both only dismiss and discard the edits.
            case R.id.dialog_iv_del:
            case R.id.dialog_btn_cancel:
                dismiss();
                break;
            case R.id.dialog_btn_confirm:
                // Values are read only on confirm and trimmed, so an untouched field yields its
                // prefilled text and a cleared one an empty string.
                String dName = dialogName.getText().toString().trim();
                String dLegalPerson = dialogLegalPerson.getText().toString().trim();
                String dAddress = dialogAddress.getText().toString().trim();
                String dValidPeriod = dialogValidPeriod.getText().toString().trim();
                String dBusinessScope = dialogBusinessScope.getText().toString().trim();

                // No dismiss follows, so the listener decides whether to close the dialog; a
                // listener must be set before confirm is tapped.
                listener.onEditEnterpriseConfirmClick(dName, dLegalPerson, dAddress, dValidPeriod, dBusinessScope);
                break;
            case R.id.dialog_valid_period:
                // 点击输入日期
                mCustomDatePicker.show(System.currentTimeMillis());
                break;
        }
    }


    private OnEditEnterpriseCallListener listener;

    public void setOnMakeCallListener(OnEditEnterpriseCallListener listener) {
        this.listener = listener;
    }

    public interface OnEditEnterpriseCallListener {
        /**
         * 提交按钮响应
         *
         * @param name    名称
         * @param representative    代表人
         * @param addr    地址
         * @param validPeriod    有效期
         * @param businessScope    经营范围
         */
        void onEditEnterpriseConfirmClick(String name, String representative, String addr, String validPeriod, String businessScope);
    }

}
