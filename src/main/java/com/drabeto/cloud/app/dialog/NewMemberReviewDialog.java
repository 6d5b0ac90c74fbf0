/*
 * Shows a full-screen review dialog for one pending member, filled from the entity passed in: real
 * name, phone, subject name and first department. The cancel and confirm buttons report a decision
 * to the listener as type 2 or 1 and do not close the dialog. The close icon dismisses without any
 * callback.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import com.drabeto.cloud.mvp.model.entity.NewMemberManageEntity;

public class NewMemberReviewDialog extends Dialog {
    private Context mContext;
    private OnDialogAgreeCallListener listener;
    private NewMemberManageEntity mData;
    @BindView(R.id.dialog_iv_del)
    ImageView dialogIvDel;
    @BindView(R.id.dialog_name)
    TextView dialogName;
    @BindView(R.id.dialog_tel)
    TextView dialogTel;
    @BindView(R.id.dialog_affiliates)
    TextView dialogAffiliates;
    @BindView(R.id.dialog_associated_department)
    TextView dialogAssociatedDepartment;
    @BindView(R.id.dialog_btn_cancel)
    Button dialogBtnCancel;
    @BindView(R.id.dialog_btn_confirm)
    Button dialogBtnConfirm;

    /**
     * mData must not be null, because initData reads from it as soon as the dialog is created.
     */
    public NewMemberReviewDialog(Context context, NewMemberManageEntity mData) {
        super(context, R.style.all_dialog);
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_member_review);
        ButterKnife.bind(this);


        //窗口铺满整个屏幕
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Matches the default display's pixel size, the same way MakeCallDialog does.
        p.height = (d.getHeight());
        p.width = (d.getWidth());
        getWindow().setAttributes(p);
        initData();
    }

    private void initData() {
        dialogName.setText(mData.getRealName());
        dialogTel.setText(mData.getPhone());
        dialogAffiliates.setText(mData.getSubjectName());
        // Only the first department is shown. A null or empty department list shows an empty
        // string.
        dialogAssociatedDepartment.setText((mData.getDepts()!=null&&mData.getDepts().size()>0?mData.getDepts().get(0).getDeptName():""));
    }

    public interface OnDialogAgreeCallListener {
        void onDialogAgreeClick(NewMemberManageEntity mData, int type);
    }

    public void setOnDialogAgreeCallListener(OnDialogAgreeCallListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.dialog_btn_cancel, R.id.dialog_btn_confirm, R.id.dialog_iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_btn_cancel:
                // Type 2 means the cancel button and type 1 means confirm. Neither branch
                // dismisses, so the caller must close the dialog. The listener must be set before
                // either button is tapped, since it is used without a null check.
                listener.onDialogAgreeClick(mData, 2);
                break;
            case R.id.dialog_btn_confirm:
                listener.onDialogAgreeClick(mData, 1);
                break;
            // Closing through the icon sends no decision to the listener.
            case R.id.dialog_iv_del:
                dismiss();
                break;
        }
    }
}
