/*
 * Lets the user send a contract template into an approval process or skip review altogether.
 * initData reads the template id and name from the intent, wires the radio group, the spinner and
 * the report button, then asks the presenter for the process list. Choosing yes enables the
 * spinner and shows the report row. Choosing no hides them and, once the user confirms, posts a
 * JSON body with auditStatus "2". Reporting asks the presenter for a page address, and a
 * successful reply opens that address in the web activity.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerContractTemplateReportComponent;
import com.drabeto.cloud.mvp.contract.ContractTemplateReportContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.presenter.ContractTemplateReportPresenter;
import com.drabeto.cloud.mvp.ui.contract.adapter.ReportProcessAdapter;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : 合同模板上报
 * </pre>
 */

public class ContractTemplateReportActivity extends CloudBaseActivity<ContractTemplateReportPresenter> implements ContractTemplateReportContract.View {

    @BindView(R.id.spinner_contract_process)
    Spinner spinnerContractProcess;
    @BindView(R.id.rg_choose_process)
    RadioGroup mChooseProcess;
    @BindView(R.id.btn_report)
    Button reportButton;
    @BindView(R.id.ll_report_button)
    LinearLayout llReport;
    /**
     * Template id taken from the "id" extra; it is sent as the skip request's id and as the
     * report's bizId.
     */
    private String id;
    /**
     * Process chosen for reporting. It is null until a non-empty list arrives, and the report
     * button refuses to send while it is null.
     */
    private ContractProcessEntity mContractProcessEntity;
    /**
     * Assigned only when the list has items. The spinner listener reads it, and selection events
     * can only happen once an adapter is set.
     */
    private ReportProcessAdapter mProcessAdapter;
    private String templateName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContractTemplateReportComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contract_template_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView topTitle = findViewById(R.id.top_tv_center_text);
        topTitle.setText("合同模板上报");
        id = getIntent().getStringExtra("id");
        templateName = getIntent().getStringExtra("name");
        // Checked ids other than the two radio buttons change nothing.
        mChooseProcess.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (checkId == R.id.rb_yes) {
                spinnerContractProcess.setEnabled(true);
                llReport.setVisibility(View.VISIBLE);
            } else if (checkId == R.id.rb_no) {
                llReport.setVisibility(View.INVISIBLE);
                spinnerContractProcess.setEnabled(false);
                // Cancelling leaves the report row hidden and the spinner disabled until yes is
                // picked again.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("跳过审核吗？")
                        .setPositiveButton("是", (dialog, which) -> {
                            // The body is JSON text holding the template id, auditStatus "2" and a
                            // fixed remark.
                            MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("id", id);
                            jsonObject.addProperty("auditStatus", "2");
                            jsonObject.addProperty("remark", "app跳过审核");
                            RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
                            if (mPresenter != null) {
                                mPresenter.skipTemplateAuth(requestBody);
                            }
                            dialog.dismiss();
                            // The indicator started here is hidden by skipTemplateAuthSuccess or
                            // skipTemplateAuFailed.
                            showLoading();
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });
        View back = findViewById(R.id.top_iv_left_img);
        back.setOnClickListener(v -> killMyself());


        spinnerContractProcess.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner position indexes the same list the adapter was built from, so it
                // replaces the preselected first process.
                mContractProcessEntity = (ContractProcessEntity) mProcessAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        reportButton.setOnClickListener(view -> {
            // The report map carries code = process id, name = template name and bizId = template
            // id.
            if (mContractProcessEntity != null) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();

                stringObjectHashMap.put("code", mContractProcessEntity.id);
                stringObjectHashMap.put("name", templateName);
                stringObjectHashMap.put("bizId", id);
                Timber.d("name:" + templateName + " \t code:" + mContractProcessEntity.id + "\tbizId:" + id);
                if (mPresenter != null) {
                    mPresenter.fetchTemplateReportH5Page(stringObjectHashMap);
                }
                showLoading();
            } else {
                Toast.makeText(this, "请先选择模板", Toast.LENGTH_SHORT)
                        .show();
            }
        });


        if (mPresenter != null) {
            mPresenter.getTemplateProcessList();
        }
    }

    @Override
    public void getTemplateProcessListSuccess(CloudApiListResult<ContractProcessEntity> result) {
        List<ContractProcessEntity> data = result.getData();
        // A null or empty list leaves the adapter unset and the chosen process null, so every
        // report tap shows the "choose first" toast.
        if (data != null && !data.isEmpty()) {
            mProcessAdapter = new ReportProcessAdapter(result.getData());
            spinnerContractProcess.setAdapter(mProcessAdapter);
            // Preselects the first process so reporting works without touching the spinner.
            mContractProcessEntity = data.get(0);
        } else {
            Toast.makeText(this, "模板流程为空", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void getTemplateProcessListFailed() {
        Toast.makeText(this, "获取模板流程失败", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void skipTemplateAuthSuccess(CloudApiResult result) {
        Toast.makeText(this, "跳过审核成功", Toast.LENGTH_SHORT).show();
        hideLoading();
        // Finishing after a successful skip returns to the previous screen. On failure the screen
        // stays open so the user can retry.
        finish();
    }

    @Override
    public void skipTemplateAuFailed() {
        Toast.makeText(this, "跳过审核失败，请重试", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void fetchTemplateReportH5PageSuccess(CloudApiResult result) {
        hideLoading();
        // This activity is finished before the web page starts, so pressing back on the page does
        // not return here.
        finish();
        Intent intent = new Intent(this, VertexCloundWebActivity.class);
        intent.putExtra("webTitle", "模板上报");
        // The response data is cast to String and used as the page address; any other type throws
        // ClassCastException.
        intent.putExtra("webUrl", (String) result.getData());
        // isWork is passed as the string "false", not as a boolean.
        intent.putExtra("isWork", false);
        startActivity(intent);
    }

    @Override
    public void fetchTemplateReportH5PageFailed() {
        hideLoading();
        Toast.makeText(this, "获取上报地址失败，请重试", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
