/*
 * This fragment runs step three of adding an owner contract. It gathers the contract amount, which
 * comes back from a work-point list screen, and a sign date from a date picker. Depending on the
 * radio group, it also gathers either online-edited contract text or an uploaded attachment URL.
 * Click handlers set up in initData start activities for results. onActivityResult stores what
 * they return in fields. File uploads go through the presenter, which reports back through
 * uploadSuccess or uploadFailed. getData does no checks of its own, so isStepThreeParamData is the
 * gate before its payload is used.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.app.view.datepicker.CustomDatePicker;
import com.drabeto.cloud.app.view.datepicker.InitDatePicker;
import com.drabeto.cloud.di.component.DaggerAddOwnerContractStep3Component;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep3Contract;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.presenter.AddOwnerContractStep3Presenter;
import com.drabeto.cloud.mvp.ui.contract.activity.EditContractActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.WorkPointListActivity;

import timber.log.Timber;

public class AddOwnerContractStep3Fragment extends CloudBaseFragment<AddOwnerContractStep3Presenter> implements AddOwnerContractStep3Contract.View
{
    /**
     * This code is used only for the storage permission request; the file picker that follows
     * returns under request code 101.
     */
    private final int FILE_REQ_CODE = 100;

    private RadioGroup rbSignType;
    private OnCheckListener onCheckListener;
    private TextView tvContractDetail;
    private RelativeLayout rl_add_contract_list;
    private TextView tv_contract_money;
    private TextView tv_sign_timer;
    /**
     * Created in initData, so the sign-date click handler relies on initData having run.
     */
    private CustomDatePicker startDatePicker;



    /**
     * Read from the "infoId" argument; it is forwarded to WorkPointListActivity and returned as
     * the payload id.
     */
    private String infoId;
    /**
     * Text returned by EditContractActivity; it is sent back on the next edit so the editor starts
     * from the previous text.
     */
    private String contractDetailContent;
    /**
     * URL from the last successful upload; null or empty means no attachment.
     */
    private String alreadyUploadFile;

    /**
     * 创建fragment
     *
     * @return fragment
     */
    public static AddOwnerContractStep3Fragment newInstance()
    {
        // No argument bundle is attached here; initData reads infoId only if arguments have been
        // set on the fragment.
        AddOwnerContractStep3Fragment fragment = new AddOwnerContractStep3Fragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        // Binds this fragment as the contract view before injecting, so the presenter can call
        // back into uploadSuccess and uploadFailed.
        DaggerAddOwnerContractStep3Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_add_owner_contract_step3, container, false);

        rbSignType = (RadioGroup) view.findViewById(R.id.rg_signType);
        tvContractDetail = (TextView) view.findViewById(R.id.tv_contract_detail);
        tv_contract_money = (TextView) view.findViewById(R.id.tv_contract_money);
        rl_add_contract_list = (RelativeLayout) view.findViewById(R.id.rl_add_contract_list);
        tv_sign_timer = (TextView) view.findViewById(R.id.tv_sign_timer);
        return view;
    }


    @Override
    public void initData(Bundle savedInstanceState)
    {
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            infoId = arguments.getString("infoId");
        }

        // 设置签订时间
        startDatePicker = InitDatePicker.initDatePicker(getContext(), tv_sign_timer);
        // The picker always opens at the current time, not at a previously chosen date.
        tv_sign_timer.setOnClickListener(v -> startDatePicker.show(System.currentTimeMillis()));

        // 设置按钮的提示文本
        if (rbSignType.getCheckedRadioButtonId() == R.id.rb_signType_online)
            tvContractDetail.setText("编辑合同");
        else if (rbSignType.getCheckedRadioButtonId() == R.id.rb_signType_file)
            tvContractDetail.setText("上传附件");

        // 设置rl_add_contract_list 的点击事件

        rl_add_contract_list.setOnClickListener(v -> {
            // The amount picked there comes back under request code 1001 and is written into
            // tv_contract_money.
            Intent intent = new Intent(getContext(), WorkPointListActivity.class);
            intent.putExtra("infoId", infoId);
            startActivityForResult(intent, 1001);
        });

        // 设置按钮的点击事件
        onCheckListener = new OnCheckListener();
        // The action is chosen from the radio selection at click time, so one button serves both
        // sign modes.
        tvContractDetail.setOnClickListener(v -> {

            int id = rbSignType.getCheckedRadioButtonId();
            if (id == R.id.rb_signType_online)
            {
                Intent intent = new Intent();
                intent.setClass(getContext(), EditContractActivity.class);
                intent.putExtra("content", contractDetailContent);
                // Request code 102; the returned "content" extra replaces contractDetailContent.
                startActivityForResult(intent, 102);
            }
            else if (id == R.id.rb_signType_file)
            {
                // The file picker is opened from onRequestPermissionsResult once this request
                // completes.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_REQ_CODE);
            }
        });

        // 设置选择的事件
        rbSignType.setOnCheckedChangeListener(onCheckListener);
    }

    /**
     * Returns false and shows a toast when online mode has no contract text or file mode has no
     * uploaded URL; amount and sign date are not checked.
     */
    public boolean isStepThreeParamData()
    {
        String moneyString = tv_contract_money.getText().toString();
        String signTime = tv_sign_timer.getText().toString();


        // getCheckedRadioButtonId gives -1 when nothing is checked, which matches neither branch
        // and returns true.
        int id = rbSignType.getCheckedRadioButtonId();

        if (id == R.id.rb_signType_online)
        {
            if(contractDetailContent == null || "".equals(contractDetailContent))
            {
                Toast.makeText(mContext, "请填加合同详情", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        else if (id == R.id.rb_signType_file)
        {
            if(alreadyUploadFile == null || "".equals(alreadyUploadFile))
            {
                Toast.makeText(mContext, "请上传合同附件", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取数据
     */
    public StepThreeParamData getData()
    {
        // The amount is the label text as set from a float, for example "1500.0".
        String moneyString = tv_contract_money.getText().toString();
        String signTime = tv_sign_timer.getText().toString();

        StepThreeParamData paramData = new StepThreeParamData();
        paramData.id = infoId;
        paramData.contractAmount = moneyString;
        // An empty sign date leaves contractSignDate null rather than empty.
        if(!"".equals(signTime))
            paramData.contractSignDate = signTime;


        // Set before the mode check, so in file mode this carries any text still held; the switch
        // dialog clears that text on confirm.
        paramData.contractContent = contractDetailContent;
        int id = rbSignType.getCheckedRadioButtonId();

        if (id == R.id.rb_signType_online)
        {
            // "0" marks online signing and "1" marks attachment signing; with neither checked,
            // signType stays null.
            paramData.signType = "0";
            paramData.contractContent = contractDetailContent;

        }
        else if (id == R.id.rb_signType_file)
        {
            paramData.signType = "1";
            paramData.ownerAttrUrl = alreadyUploadFile;
        }

        return paramData;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so earlier text, amount or upload state is kept.
        if(resultCode == Activity.RESULT_OK)
        {
            if(requestCode == 102)
            {
                if(data != null)
                {
                    // Overwritten even when the extra is missing, but the label changes only for
                    // non-empty text.
                    contractDetailContent = data.getStringExtra("content");
                    if(contractDetailContent != null && !"".equals(contractDetailContent))
                    {
                        tvContractDetail.setText("已添加合同详情");
                    }

                }
            }
            else if(requestCode == 1001)
            {
                if(data != null)
                {
                    // A missing "money" extra yields 0f, shown as "0.0"; float concatenation turns
                    // 1500 into "1500.0".
                    float money = data.getFloatExtra("money", 0f);
                    tv_contract_money.setText(money+"");
                }
            }
            else if (requestCode == 101)
            {
                if (data != null)
                {
                    try
                    {
                        Uri uri = data.getData();
                        // Resolves the picked content URI to a file path; any failure is only
                        // logged, and no loading indicator has been shown yet.
                        String path = FileUtils.getRealPath(getContext(), uri);
                        if (mPresenter != null)
                        {
                            // The loading indicator is hidden in both uploadSuccess and
                            // uploadFailed.
                            showLoading();
                            mPresenter.upload(path);
                        }
                    }
                    catch (Exception e)
                    {
                        Timber.i("文件选择错误-%s", e.toString());
                    }
                }
            }
        }
    }

    /**
     * 权限获取结果  目前只有文件选择获取系统文件的读权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Builds a single-file, openable-content picker filtered to Word and PDF types; its result
        // arrives under request code 101.
        if (requestCode == FILE_REQ_CODE)
        {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] mimeTypes = {"application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/pdf"
            };
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void setData(Object data)
    {

    }

    @Override
    public void uploadSuccess(FileEntity data)
    {
        hideLoading();
        // This URL is what isStepThreeParamData checks in file mode and what getData sends as
        // ownerAttrUrl.
        alreadyUploadFile = data.getUrl();
        tvContractDetail.setText("已上传附件");
    }

    @Override
    public void uploadFailed()
    {
        hideLoading();
        // alreadyUploadFile is left unchanged, so a URL from an earlier successful upload still
        // counts.
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        // Throws on null before showing the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
    
    /**
     * Asks the user to confirm mode switches that would discard already entered data, and reverts
     * the radio selection on cancel.
     */
    private class OnCheckListener implements RadioGroup.OnCheckedChangeListener
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            if (checkedId == R.id.rb_signType_online)
            {
                // Switching to online while an attachment URL exists asks first; confirming clears
                // the URL, and switching with no upload needs no prompt.
                if(alreadyUploadFile != null && !"".equals(alreadyUploadFile))
                {
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("您已经上传附件，确定改为在线签署吗？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                alreadyUploadFile = null;
                                tvContractDetail.setText("编辑合同");
                            })
                            .setNegativeButton("取消", (dialog, which) -> {

                                // The listener is detached while reverting so that check() does
                                // not fire this handler again and reopen a dialog.
                                rbSignType.setOnCheckedChangeListener(null);
                                rbSignType.check(R.id.rb_signType_file);
                                rbSignType.setOnCheckedChangeListener(onCheckListener);
                                dialog.dismiss();
                            })
                            .show();
                }

            }
            else if (checkedId == R.id.rb_signType_file)
            {
                // Confirming clears both the contract text and any upload URL, leaving file mode
                // empty.
                if(contractDetailContent != null && !"".equals(contractDetailContent))
                {
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("您已经添加合同详情，确定改为附件签署吗？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                contractDetailContent = null;
                                alreadyUploadFile = null;
                                tvContractDetail.setText("上传附件");
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                                rbSignType.setOnCheckedChangeListener(null);
                                rbSignType.check(R.id.rb_signType_online);
                                rbSignType.setOnCheckedChangeListener(onCheckListener);
                            })
                            .show();
                }
            }
        }
    }

    /**
     * The payload from getData; fields left unset stay null, and signType is "0" for online or "1"
     * for attachment.
     */
    public static class StepThreeParamData
    {
        public String id;
        public String contractContent;
        public String contractSignDate;
        public String contractAmount;
        public String ownerAttrUrl;
        public String signType;
    }
}
